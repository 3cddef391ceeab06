// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls.
package com.google.android.gms.ads;

/** Events of a full-screen ad; all no-ops unless overridden. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
