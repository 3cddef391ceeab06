/*
 * Waits out the loading dialog, then finishes a crop save. With an interstitial loaded, it shows
 * the ad, closes the dialog and leaves `SaveCropTask` to `SaveAdCallback`. Without one, it runs
 * `SaveCropTask` at once and requests the next ad.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.os.CountDownTimer;

import java.util.Objects;

public final class SaveCountdownTimer extends CountDownTimer {

    public final SaveClickListener clickListener;
    public final Dialog dialog;

    public SaveCountdownTimer(SaveClickListener clickListener, long millisInFuture, Dialog dialog) {
        super(millisInFuture, 50);
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        if (clickListener.fragment.interstitialAd != null) {
            clickListener.fragment.interstitialAd.show(
                    Objects.requireNonNull(clickListener.fragment.getActivity()));
            dialog.cancel();
            clickListener.fragment.interstitialAd.setFullScreenContentCallback(
                    new SaveAdCallback(this));
        } else {
            clickListener.fragment.new SaveCropTask().execute();
            dialog.cancel();
            clickListener.fragment.loadInterstitialAd();
        }
    }

    @Override
    public void onTick(final long l) {

    }
}
