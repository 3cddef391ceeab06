package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import windows.AdLoadingHelper;

/**
 * Save button of the collage crop dialog: shows the ad-loading dialog and starts the
 * SaveCountdownTimer, which saves the crop after the ad (or at once without one).
 */
public final class SaveClickListener implements View.OnClickListener {
    public final CropFragment fragment;

    public SaveClickListener(CropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(fragment.requireActivity());
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.adsloading);
        AdLoadingHelper.prepareWindow(0, dialog.getWindow(), dialog, false);
        // Only one countdown runs: an earlier one is cancelled first.
        CountDownTimer timer = fragment.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        fragment.countDownTimer = new SaveCountdownTimer(this, fragment.delayMillis, dialog);
        fragment.countDownTimer.start();
        dialog.show();
    }
}
