package com.Altator.women.Fashiondress;

/**
 * c() opens the gallery, the same target as ResetAdTimer's direct path.
 */
public final class ResetAdCallback extends androidx.activity.result.c_2 {
    public final ResetAdTimer timer;

    public ResetAdCallback(ResetAdTimer timer) {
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
