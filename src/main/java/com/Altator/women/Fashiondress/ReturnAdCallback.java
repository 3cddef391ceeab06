package com.Altator.women.Fashiondress;

/**
 * c() opens the image picker, the same target as the timer's direct path.
 */
public final class ReturnAdCallback extends androidx.activity.result.c_2 {
    public final ReturnAdTimer timer;

    public ReturnAdCallback(ReturnAdTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public void c() {
        Getphoto.openImagePicker(timer.clickListener.getphoto);
    }

    @Override
    public void d(j6.b_2 adError) {
    }

    @Override
    public void e() {
        timer.clickListener.getphoto.loadInterstitial();
    }
}
