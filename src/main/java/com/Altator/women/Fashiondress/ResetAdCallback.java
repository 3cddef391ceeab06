/*
 * Ad callbacks installed by ResetAdTimer. Dismissal or a failed show opens Getphoto's gallery, and
 * failure or a successful show calls loadInterstitial.
 */
package com.Altator.women.Fashiondress;

/**
 * onAdDismissedFullScreenContent() opens the gallery, the same target as ResetAdTimer's direct path.
 */
public final class ResetAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final ResetAdTimer timer;

    public ResetAdCallback(ResetAdTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Getphoto.showGallery(timer.clickListener.getphoto);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        timer.clickListener.getphoto.loadInterstitial();
        // Reusing the dismissal path keeps the destination the same whether or not the ad appears.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        timer.clickListener.getphoto.loadInterstitial();
    }
}
