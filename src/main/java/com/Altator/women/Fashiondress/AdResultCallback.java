/*
 * Handles the end of the interstitial shown after a save on the erase screen. Whether the ad is
 * dismissed or fails to show, it opens PhotoEditorActivity and finishes the activity held by the
 * timer. A successful show starts loading the next interstitial.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import app.ui.AppState;

public final class AdResultCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    /**
     * Source of the activity that every callback starts from, finishes, or asks for a new ad.
     */
    public final AdCountDownTimerEraser timer;
    public AdResultCallback(AdCountDownTimerEraser paramAdCountDownTimer) {
        this.timer = paramAdCountDownTimer;
    }
    /**
     * Opens PhotoEditorActivity and closes the erase screen. A failed show does the same, so the user reaches
     * the editor whichever way the ad ends.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {

        Intent i = new Intent(timer.activity.getApplicationContext(), PhotoEditorActivity.class);
        timer.activity.startActivity(i);
        if (AppState.frameBitmap != null) {
        }
        timer.activity.finish();
    }


    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError paramAdError) {
        // Runs when the ad could not be shown, so saving still leads on to the editor.
        Intent i = new Intent(timer.activity.getApplicationContext(), PhotoEditorActivity.class);
        timer.activity.startActivity(i);
        if (AppState.frameBitmap != null) {
        }
        timer.activity.finish();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        if (StickerEraseActivity1.savedBitmap != null) {
        }
        // Loads the next ad while this one is on screen, so the activity's interstitialAd field is
        // refilled for a later save.
        this.timer.activity.loadInterstitialAd();
    }
}
