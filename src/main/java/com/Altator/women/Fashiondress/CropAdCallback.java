/*
 * Ad callbacks installed by CropAdTimer once its interstitial is on screen; each outcome that ends
 * the ad leads on to CropActivity1.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;

/**
 * onAdDismissedFullScreenContent() opens CropActivity1, using Getphoto as the context, as CropAdTimer's direct path does.
 */
public final class CropAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final CropAdTimer timer;

    public CropAdCallback(CropAdTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        timer.getphoto.startActivity(new Intent(timer.getphoto, CropActivity1.class));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        timer.getphoto.loadInterstitial();
        // A failed show falls through to the dismissal path, so the crop screen opens with or
        // without the ad.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        timer.getphoto.loadInterstitial();
    }
}
