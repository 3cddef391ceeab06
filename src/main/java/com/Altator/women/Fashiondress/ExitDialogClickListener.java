/*
 * Turns a confirmed exit into a timed ad-loading phase. A second dialog, the loading one, is shown
 * while an AdCountDownTimerPicker runs for the activity's timeout. The timer later reaches the
 * activity and the exit dialog through this listener.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import windows.AdLoadingHelper;

/**
 * Handles the confirm button of the exit dialog. The stored dialog is that exit dialog, which
 * AdCountDownTimerPicker or AdCallback closes later.
 */
public final class ExitDialogClickListener implements View.OnClickListener {
    public final ImagePickerActivity1 activity;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        ImagePickerActivity1 imagePickerActivity = this.activity;
        Dialog dialog = new Dialog(imagePickerActivity);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.adsloading);
        AdLoadingHelper.prepareWindow(0, dialog.getWindow(), dialog, false);
        // Cancelling any earlier timer first keeps only one countdown running if the confirm
        // button is tapped more than once.
        CountDownTimer countDownTimer = imagePickerActivity.adTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        imagePickerActivity.adTimer = new AdCountDownTimerPicker(this, imagePickerActivity.adTimeoutMillis, dialog);
        imagePickerActivity.adTimer.start();
        dialog.show();
    }

    public ExitDialogClickListener(ImagePickerActivity1 imagePickerActivity, Dialog dialog) {
        this.activity = imagePickerActivity;
        this.dialog = dialog;
    }
}
