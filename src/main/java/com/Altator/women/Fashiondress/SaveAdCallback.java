package com.Altator.women.Fashiondress;

public final class SaveAdCallback extends androidx.activity.result.c_2 {

    public final SaveCountdownTimer countdown;

    public SaveAdCallback(final SaveCountdownTimer countdown) {
        this.countdown = countdown;
    }

    @Override
    public void c() {
        // Both c and d start the save, so the crop is saved whichever one is called; e only loads
        // the next ad.
        countdown.clickListener.fragment.new SaveCropTask().execute();
    }

    @Override
    public void d(final j6.b_2 adError) {
        countdown.clickListener.fragment.new SaveCropTask().execute();

    }

    @Override
    public void e() {
        countdown.clickListener.fragment.loadInterstitialAd();
    }
}
