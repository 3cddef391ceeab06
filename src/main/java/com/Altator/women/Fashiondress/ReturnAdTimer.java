/*
 * Countdown behind the loading dialog of ReturnClickListener. When it finishes, the dialog is
 * cancelled. A loaded interstitial in Getphoto is shown, with ReturnAdCallback sending the user to
 * the image picker afterwards. With no ad loaded, the picker opens at once and loadInterstitial is
 * called.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.os.CountDownTimer;

public final class ReturnAdTimer extends CountDownTimer {
    public final Dialog dialog;
    public final ReturnClickListener clickListener;

    public ReturnAdTimer(
            ReturnClickListener clickListener,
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
            // The callback keeps this timer so it can reach Getphoto through clickListener.
            p.interstitialAd.setFullScreenContentCallback(new ReturnAdCallback(this));
        } else {
            Getphoto.openImagePicker(p);
            dialog.cancel();

            clickListener.getphoto.loadInterstitial();
        }
    }
}
