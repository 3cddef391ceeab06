/*
 * Countdown started by PhotoEditorAdClickListener behind the loading dialog; when it ends, the
 * dialog is cancelled and the user is sent on to PhotoEditorActivity. If Getphoto holds a loaded
 * interstitial, it is shown first and PhotoEditorAdCallback finishes the trip. Otherwise the timer
 * copies AppState.stickerBitmap into frameBitmap, opens the editor and calls loadInterstitial.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

public final class PhotoEditorAdTimer extends CountDownTimer {
    public final Dialog dialog;
    public final PhotoEditorAdClickListener clickListener;

    public PhotoEditorAdTimer(
            PhotoEditorAdClickListener clickListener,
            long millisInFuture,
            Dialog dialog) {

        // The delay comes from Getphoto.delayMillis through the listener; the 50 ms ticks do
        // nothing.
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
            p.interstitialAd.setFullScreenContentCallback(new PhotoEditorAdCallback(this));
        } else {
            AppState.frameBitmap = AppState.stickerBitmap;
            p.startActivity(new Intent(clickListener.getphoto.getApplicationContext(), PhotoEditorActivity.class));
            dialog.cancel();

            clickListener.getphoto.loadInterstitial();
        }
    }
}
