/*
 * Waits for `millisInFuture` while the loading dialog is shown, then ends the export. If an
 * interstitial has loaded, it shows the ad and leaves the rest to `ExportAdCallback`. Otherwise it
 * finishes both activities, moves `frameBitmap` into `stickerBitmap` for the preview, closes the
 * dialog and requests the next ad.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.os.CountDownTimer;

import app.ui.AppState;

public final class ExportCountdownTimer extends CountDownTimer {

    public final ExportClickListener clickListener;
    public final Dialog dialog;

    public ExportCountdownTimer(final ExportClickListener clickListener,
                         final long millisInFuture, final Dialog dialog) {
        // The 50 ms tick interval has no effect, because `onTick` is empty.
        super(millisInFuture, 50);
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        if (clickListener.activity.interstitialAd != null) {
            clickListener.activity.interstitialAd.show(clickListener.activity);
            clickListener.activity.interstitialAd.setFullScreenContentCallback(
                    new ExportAdCallback(this));
        } else {
            // Same steps as ExportAdCallback's dismissal; keep the two in step. CamActivity.instance and
            // Getphoto.imagePreview must be non-null here.
            CamActivity.instance.finish();
            AppState.stickerBitmap = AppState.frameBitmap;
            Getphoto.imagePreview.setImageBitmap(AppState.stickerBitmap);
            clickListener.activity.finish();
            dialog.cancel();
            // Requests a new ad so the next export may have one.
            clickListener.activity.loadInterstitialAd();
        }
    }

    @Override
    public void onTick(final long l) {

    }
}
