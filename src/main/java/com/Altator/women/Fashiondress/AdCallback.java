/*
 * Ends the picker after the exit interstitial, whether the ad closed normally or could not be
 * shown. Each callback reaches the activity and the exit dialog through the timer's listener, so
 * an ExitDialogClickListener must have created the timer before an ad is shown with this callback
 * attached.
 */
package com.Altator.women.Fashiondress;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Attached to the loaded interstitial by AdCountDownTimerPicker. onAdDismissedFullScreenContent() closes the exit dialog, clears the
 * cache directory and finishes the activity. onAdShowedFullScreenContent() starts loading another ad.
 */
public final class AdCallback extends FullScreenContentCallback {
    public final AdCountDownTimerPicker timer;

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.timer.listener.dialog.cancel();
        ExitDialogClickListener exitDialogClickListener = timer.listener;
        ImagePickerActivity1 imagePickerActivity = exitDialogClickListener.activity;
        imagePickerActivity.getClass();
        // Any failure while clearing the cache is swallowed, so finishing the activity below still
        // happens.
        try {
            imagePickerActivity.deleteRecursive(imagePickerActivity.getCacheDir());
        } catch (Exception e) {
        }
        exitDialogClickListener.activity.getClass();
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        exitDialogClickListener.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show asks for a fresh ad and then takes the same close-and-finish path as a
        // dismissal, so the user still leaves the page.
        this.timer.listener.activity.loadInterstitialAd();
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        ImagePickerActivity1 imagePickerActivity = this.timer.listener.activity;
        imagePickerActivity.loadInterstitialAd();
    }

    public AdCallback(AdCountDownTimerPicker adCountDownTimer) {
        this.timer = adCountDownTimer;
    }
}
