/*
 * Countdown behind the loading dialog of ResetClickListener. When it finishes, the dialog is
 * cancelled and Getphoto's interstitial is shown if one is loaded, with ResetAdCallback opening
 * the gallery afterwards. Otherwise Getphoto.showGallery runs at once and loadInterstitial is
 * called.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.os.CountDownTimer;

public final class ResetAdTimer extends CountDownTimer {
    public final Dialog dialog;
    public final ResetClickListener clickListener;

    public ResetAdTimer(
            ResetClickListener clickListener,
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
        // Read once into a local; the null check chooses between the ad path and the direct
        // gallery path.
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = p.interstitialAd;

        if (interstitialAd != null) {
            interstitialAd.show(p);
            dialog.cancel();
            p.interstitialAd.setFullScreenContentCallback(new ResetAdCallback(this));
        } else {
            Getphoto.showGallery(p);
            dialog.cancel();

            clickListener.getphoto.loadInterstitial();
        }
    }
}
