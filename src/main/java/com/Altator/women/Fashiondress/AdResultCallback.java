package com.Altator.women.Fashiondress;

import android.content.Intent;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import app.ui.AppState;

public final class AdResultCallback extends androidx.activity.result.c_2 {
    public final AdCountDownTimer timer;
    public AdResultCallback(AdCountDownTimer paramAdCountDownTimer) {
        this.timer = paramAdCountDownTimer;
    }
    /**
     * Opens PhotoEditorActivity and closes the erase screen. d does the same, so the user reaches
     * the editor whichever way the ad ends.
     */
    @Override
    public final void c() {

        Intent i = new Intent(timer.activity.getApplicationContext(), PhotoEditorActivity.class);
        timer.activity.startActivity(i);
        if (AppState.frameBitmap != null) {
        }
        timer.activity.finish();
    }


    @Override
    public final void d(j6.b_2 paramAdError) {
        Intent i = new Intent(timer.activity.getApplicationContext(), PhotoEditorActivity.class);
        timer.activity.startActivity(i);
        if (AppState.frameBitmap != null) {
        }
        timer.activity.finish();
    }

    /**
     * Requests a new interstitial so that a later save has one ready.
     */
    @Override
    public final void e() {
        if (StickerEraseActivity1.savedBitmap != null) {
        }
        this.timer.activity.loadInterstitialAd();
    }
}
