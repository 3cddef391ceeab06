// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls.
package com.google.android.gms.ads;

/** Banner events; a no-op unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
