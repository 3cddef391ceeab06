/*
 * Countdown behind the loading dialog of PhotoEditorRepeatClickListener. When it finishes, it
 * cancels the dialog and takes one of two routes. With a loaded interstitial in Getphoto, it shows
 * the ad and leaves navigation to PhotoEditorRepeatAdCallback. With no ad loaded, it copies
 * AppState.stickerBitmap into frameBitmap, opens PhotoEditorActivity and calls loadInterstitial.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

public final class PhotoEditorRepeatAdTimer extends CountDownTimer {
    public final Dialog dialog;
    public final PhotoEditorRepeatClickListener clickListener;

    public PhotoEditorRepeatAdTimer(
            PhotoEditorRepeatClickListener clickListener,
            long millisInFuture,
            Dialog dialog) {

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
            // The callback holds this timer, which is how it reaches clickListener and Getphoto
            // after the ad closes.
            p.interstitialAd.setFullScreenContentCallback(new PhotoEditorRepeatAdCallback(this));
        } else {
            AppState.frameBitmap = AppState.stickerBitmap;
            p.startActivity(new Intent(clickListener.getphoto.getApplicationContext(), PhotoEditorActivity.class));
            dialog.cancel();

            clickListener.getphoto.loadInterstitial();
        }
    }
}
