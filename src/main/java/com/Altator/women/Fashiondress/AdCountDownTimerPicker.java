/*
 * Counts down while a waiting dialog shows after the picker's exit choice, then leaves the picker.
 * With the picker's interstitial loaded, it shows the ad, closes the wait dialog and leaves the
 * rest to AdCallback. Otherwise it closes both dialogs, deletes the cache directory, asks for
 * garbage collection and finishes the picker, starting a new ad load.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdCountDownTimerPicker extends CountDownTimer {
    public final Dialog dialog;
    public final ExitDialogClickListener listener;

    @Override
    public final void onFinish() {
        ExitDialogClickListener exitDialogClickListener = this.listener;
        ImagePickerActivity1 imagePickerActivity = exitDialogClickListener.activity;
        InterstitialAd interstitialAd = imagePickerActivity.interstitialAd;
        ImagePickerActivity1 imagePickerActivity2;
        Dialog dialog = this.dialog;
        if (interstitialAd != null) {
            interstitialAd.show(imagePickerActivity);
            dialog.cancel();
            imagePickerActivity2 = exitDialogClickListener.activity;
            imagePickerActivity2.interstitialAd.setFullScreenContentCallback(new AdCallback(this));
            return;
        }
        // With no ad, both the wait dialog and the listener's exit dialog are closed before
        // leaving.
        dialog.cancel();
        exitDialogClickListener.dialog.cancel();
        imagePickerActivity2 = exitDialogClickListener.activity;
        imagePickerActivity2.getClass();
        // A failure while deleting the cache is swallowed, so the picker still finishes.
        try {
            imagePickerActivity2.deleteRecursive(imagePickerActivity2.getCacheDir());
        } catch (Exception e) {
        }
        imagePickerActivity2.getClass();
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        imagePickerActivity2.finish();
        imagePickerActivity2.loadInterstitialAd();
    }

    @Override
    public final void onTick(long l) {
    }

    public AdCountDownTimerPicker(ExitDialogClickListener exitDialogClickListener, long l, Dialog dialog) {
        // Ticks every 50 ms; onTick is empty, so only onFinish acts.
        super(l, 50);
        this.listener = exitDialogClickListener;
        this.dialog = dialog;
    }
}
