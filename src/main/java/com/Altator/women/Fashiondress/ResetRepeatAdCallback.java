/*
 * Ad callbacks installed by ResetRepeatAdTimer, which reach Getphoto through timer.clickListener.
 * Dismissal or a failed show ends in Getphoto.showGallery.
 */
package com.Altator.women.Fashiondress;

/**
 * onAdDismissedFullScreenContent() opens the gallery, the same target as ResetRepeatAdTimer's direct path.
 */
public final class ResetRepeatAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final ResetRepeatAdTimer timer;

    public ResetRepeatAdCallback(ResetRepeatAdTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Getphoto.showGallery(timer.clickListener.getphoto);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        // Calls loadInterstitial, then falls through to the dismissal path so the gallery still
        // opens when the ad cannot be shown.
        timer.clickListener.getphoto.loadInterstitial();
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        timer.clickListener.getphoto.loadInterstitial();
    }
}
