package com.Altator.women.Fashiondress;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SaveAdCallback extends FullScreenContentCallback {

    public final SaveCountdownTimer countdown;

    public SaveAdCallback(final SaveCountdownTimer countdown) {
        this.countdown = countdown;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Both dismissal and failure start the save, so the crop is saved whichever one is called; showing only loads
        // the next ad.
        countdown.clickListener.fragment.new SaveCropTask().execute();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        countdown.clickListener.fragment.new SaveCropTask().execute();

    }

    @Override
    public void onAdShowedFullScreenContent() {
        countdown.clickListener.fragment.loadInterstitialAd();
    }
}
