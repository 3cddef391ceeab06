package com.Altator.women.Fashiondress;

/**
 * c() opens the gallery, the same target as ResetRepeatAdTimer's direct path.
 */
public final class ResetRepeatAdCallback extends androidx.activity.result.c_2 {
    public final ResetRepeatAdTimer timer;

    public ResetRepeatAdCallback(ResetRepeatAdTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public void c() {
        Getphoto.showGallery(timer.clickListener.getphoto);
    }

    @Override
    public void d(j6.b_2 adError) {
    }

    @Override
    public void e() {
        timer.clickListener.getphoto.loadInterstitial();
    }
}
