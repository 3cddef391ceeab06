/*
 * Waits out a countdown while a dialog is up, then moves on from the eraser screen. If the
 * screen's interstitial is loaded, it shows the ad, closes the dialog and hands the rest to
 * AdResultCallback. Otherwise it closes the dialog, opens PhotoEditorActivity, finishes the eraser
 * and starts loading a new ad.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import java.util.Objects;

import app.ui.AppState;

public final class AdCountDownTimerEraser extends CountDownTimer {
    public final StickerEraseActivity1 activity;
    public final Dialog dialog;
    public AdCountDownTimerEraser(StickerEraseActivity1 activity, long millisInFuture, Dialog dialog) {
        // Ticks every 50 ms, but onTick does nothing, so only the end of the countdown acts.
        super(millisInFuture, 50);
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onFinish() {
        StickerEraseActivity1 activity = this.activity;
        if (activity.interstitialAd != null) {
            Objects.requireNonNull(activity);
            activity.interstitialAd.show(activity);
            this.dialog.cancel();
            this.activity.interstitialAd.setFullScreenContentCallback(new AdResultCallback(this));
        } else {
            // With no ad, the editor opens at once.
            this.dialog.cancel();
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PhotoEditorActivity.class));
            if (AppState.frameBitmap != null) {
            }
            this.activity.finish();
            this.activity.loadInterstitialAd();
        }
    }
    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
