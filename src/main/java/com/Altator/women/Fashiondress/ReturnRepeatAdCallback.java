/*
 * Ad callbacks installed by ReturnRepeatAdTimer, which reach Getphoto through timer.clickListener.
 * A failed show and a dismissal both end in the image picker.
 */
package com.Altator.women.Fashiondress;

/**
 * onAdDismissedFullScreenContent() opens the image picker, the same target as ReturnRepeatAdTimer's direct path.
 */
public final class ReturnRepeatAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final ReturnRepeatAdTimer timer;

    public ReturnRepeatAdCallback(ReturnRepeatAdTimer timer) {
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
        // Opens the picker directly after loadInterstitial, so a failed ad leads to the same place
        // as a dismissed one.
        Getphoto.openImagePicker(timer.clickListener.getphoto);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        timer.clickListener.getphoto.loadInterstitial();
    }
}
