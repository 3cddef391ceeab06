package com.Altator.women.Fashiondress;

import android.content.Intent;

/**
 * c() opens CropActivity1, using Getphoto as the context, as CropAdTimer's direct path does.
 */
public final class CropAdCallback extends androidx.activity.result.c_2 {
    public final CropAdTimer timer;

    public CropAdCallback(CropAdTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public void c() {
        timer.getphoto.startActivity(new Intent(timer.getphoto, CropActivity1.class));
    }

    @Override
    public void d(j6.b_2 adError) {
    }

    @Override
    public void e() {
        timer.getphoto.loadInterstitial();
    }
}
