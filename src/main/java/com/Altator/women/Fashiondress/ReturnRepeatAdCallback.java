package com.Altator.women.Fashiondress;

/**
 * c() opens the image picker, the same target as ReturnRepeatAdTimer's direct path.
 */
public final class ReturnRepeatAdCallback extends androidx.activity.result.c_2 {
    public final ReturnRepeatAdTimer timer;

    public ReturnRepeatAdCallback(ReturnRepeatAdTimer timer) {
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
