/*
 * Countdown behind the loading dialog of ReturnRepeatClickListener. When it finishes, it cancels
 * the dialog and either shows Getphoto's loaded interstitial, leaving ReturnRepeatAdCallback to
 * open the image picker, or opens the picker at once and then calls loadInterstitial.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.os.CountDownTimer;

public final class ReturnRepeatAdTimer extends CountDownTimer {
    public final Dialog dialog;
    public final ReturnRepeatClickListener clickListener;

    public ReturnRepeatAdTimer(
            ReturnRepeatClickListener clickListener,
            long millisInFuture,
            Dialog dialog) {

        // The 50 ms tick interval has no effect because onTick is empty.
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
            p.interstitialAd.setFullScreenContentCallback(new ReturnRepeatAdCallback(this));
        } else {
            Getphoto.openImagePicker(p);
            dialog.cancel();

            clickListener.getphoto.loadInterstitial();
        }
    }
}
