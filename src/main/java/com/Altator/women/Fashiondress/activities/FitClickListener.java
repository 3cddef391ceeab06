/*
 * Resets the shared splash view to unit scale, sets brush size from the size slider (progress plus
 * 10), then refits the view and reapplies the brush.
 */
package com.Altator.women.Fashiondress.activities;

import android.view.View;

public final class FitClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        SplashActivity.splashView.scale = 1.0f;
        SplashActivity.splashView.brushSize = (float) (SplashActivity.sizeSeekBar.getProgress() + 10) / SplashActivity.splashView.scale;
        SplashActivity.splashView.fit();
        SplashActivity.splashView.applyBrush();
    }
}
