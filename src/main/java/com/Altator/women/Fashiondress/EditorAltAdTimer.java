/*
 * Countdown that closes a loading dialog and then routes to the photo editor, showing Getphoto's
 * interstitial first when one is loaded. With an ad, navigation waits for EditorAltAdCallback.
 * Without one, the timer copies AppState.stickerBitmap to frameBitmap, opens PhotoEditorActivity
 * and calls loadInterstitial itself.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

public final class EditorAltAdTimer extends CountDownTimer {
    public final Dialog dialog;
    public final EditorAltClickListener clickListener;

    public EditorAltAdTimer(
            EditorAltClickListener clickListener,
            long millisInFuture,
            Dialog dialog) {

        // onTick is empty, so the 50 ms interval matters only to CountDownTimer; the work happens
        // once, in onFinish.
        super(millisInFuture, 50);

        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Getphoto p = clickListener.getphoto;
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = p.interstitialAd;

        if (interstitialAd != null) {
            interstitialAd.show(p);
            dialog.cancel();
            p.interstitialAd.setFullScreenContentCallback(new EditorAltAdCallback(this));
        } else {
            AppState.frameBitmap = AppState.stickerBitmap;
            p.startActivity(new Intent(clickListener.getphoto.getApplicationContext(), PhotoEditorActivity.class));
            dialog.cancel();

            clickListener.getphoto.loadInterstitial();
        }
    }
}
