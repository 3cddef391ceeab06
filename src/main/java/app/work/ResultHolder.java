/*
 * Adds nothing to FullScreenContentCallback and only carries its inherited callbacks.
 */
package app.work;

public final class ResultHolder extends com.google.android.gms.ads.FullScreenContentCallback {
}
