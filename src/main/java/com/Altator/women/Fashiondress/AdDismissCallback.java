package com.Altator.women.Fashiondress;

import android.content.Intent;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import ads.AdError;
import app.ui.AppState;

/**
 * Attached to the interstitial in AdCountDownTimer.onFinish. c() opens the editor and e() requests
 * a new interstitial.
 */
public final class AdDismissCallback extends androidx.activity.result.c_2 {
    public final AdCountDownTimer timer;
    public AdDismissCallback(AdCountDownTimer timer) {
        this.timer = timer;
    }
    @Override
    public final void c() {
        // As on every other path into PhotoEditorActivity here, frameBitmap is copied from
        // stickerBitmap first.
        AppState.frameBitmap = AppState.stickerBitmap;
        Intent intent = new Intent(
                timer.listener.photo.getApplicationContext(),
                PhotoEditorActivity.class
        );
        timer.listener.photo.startActivity(intent);
    }
    @Override
    public final void e() {
        timer.listener.photo.loadInterstitial();
    }
    @Override
    public final void d(AdError error) {
    }
}
