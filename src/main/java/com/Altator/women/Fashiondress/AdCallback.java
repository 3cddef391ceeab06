package com.Altator.women.Fashiondress;

/**
 * Attached to the loaded interstitial by AdCountDownTimer. c() closes the exit dialog, clears the
 * cache directory and finishes the activity. e() starts loading another ad.
 */
public final class AdCallback extends androidx.activity.result.c_2 {
    public final AdCountDownTimer timer;

    @Override
    public final void c() {
        this.timer.listener.dialog.cancel();
        ExitDialogClickListener exitDialogClickListener = timer.listener;
        ImagePickerActivity1 imagePickerActivity = exitDialogClickListener.activity;
        imagePickerActivity.getClass();
        try {
            // Cache deletion errors are swallowed so that finish() is still reached.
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
    public final void d(j6.b_2 adError) {
    }

    @Override
    public final void e() {
        ImagePickerActivity1 imagePickerActivity = this.timer.listener.activity;
        imagePickerActivity.loadInterstitialAd();
    }

    public AdCallback(AdCountDownTimer adCountDownTimer) {
        this.timer = adCountDownTimer;
    }
}
