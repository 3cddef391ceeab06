/*
 * Counts down the given delay behind a loading dialog, then either shows Getphoto's interstitial
 * or, when none is loaded, opens CropActivity1 at once. The dialog is cancelled in both cases, and
 * on the ad path navigation is handed to CropAdCallback.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

public final class CropAdTimer extends CountDownTimer {
    public final Dialog dialog;
    public final Getphoto getphoto;

    public CropAdTimer(
            Getphoto getphoto,
            long millisInFuture,
            Dialog dialog) {

        // Ticks every 50 ms, but onTick does nothing, so only the total delay and onFinish matter.
        super(millisInFuture, 50);

        this.getphoto = getphoto;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = getphoto.interstitialAd;

        if (interstitialAd != null) {
            interstitialAd.show(getphoto);
            dialog.cancel();
            getphoto.interstitialAd.setFullScreenContentCallback(new CropAdCallback(this));
        } else {
            Getphoto p = getphoto;
            p.startActivity(new Intent(p, CropActivity1.class));
            dialog.cancel();

            getphoto.loadInterstitial();
        }
    }
}
