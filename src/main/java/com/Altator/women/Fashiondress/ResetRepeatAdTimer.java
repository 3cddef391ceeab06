/*
 * Countdown behind the loading dialog of ResetRepeatClickListener. When it ends, the dialog is
 * cancelled. Getphoto's loaded interstitial is shown if there is one, with ResetRepeatAdCallback
 * opening the gallery afterwards. Otherwise the gallery opens at once and loadInterstitial is
 * called.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.os.CountDownTimer;

public final class ResetRepeatAdTimer extends CountDownTimer {
    public final Dialog dialog;
    public final ResetRepeatClickListener clickListener;

    public ResetRepeatAdTimer(
            ResetRepeatClickListener clickListener,
            long millisInFuture,
            Dialog dialog) {

        // onTick is empty, so only the total delay from Getphoto.delayMillis matters.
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
            p.interstitialAd.setFullScreenContentCallback(new ResetRepeatAdCallback(this));
        } else {
            Getphoto.showGallery(p);
            dialog.cancel();

            clickListener.getphoto.loadInterstitial();
        }
    }
}
