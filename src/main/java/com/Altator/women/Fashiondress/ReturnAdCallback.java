/*
 * Ad callbacks installed by ReturnAdTimer. After dismissal or a failed show the user goes to
 * Getphoto.openImagePicker, and failure or a successful show calls loadInterstitial.
 */
package com.Altator.women.Fashiondress;

/**
 * onAdDismissedFullScreenContent() opens the image picker, the same target as the timer's direct path.
 */
public final class ReturnAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final ReturnAdTimer timer;

    public ReturnAdCallback(ReturnAdTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Getphoto.openImagePicker(timer.clickListener.getphoto);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        timer.clickListener.getphoto.loadInterstitial();
        // Calls the picker directly instead of the dismissal method, which gives the same result.
        Getphoto.openImagePicker(timer.clickListener.getphoto);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        timer.clickListener.getphoto.loadInterstitial();
    }
}
