package com.Altator.women.Fashiondress;

import app.ui.AppState;

/**
 * c and d both finish the export and close the dialog; e only starts loading the next ad.
 */
public final class ExportAdCallback extends androidx.activity.result.c_2 {

    public final ExportCountdownTimer countdownTimer;

    public ExportAdCallback(final ExportCountdownTimer countdownTimer) {
        this.countdownTimer = countdownTimer;
    }

    @Override
    public void c() {
        CamActivity.instance.finish();
        AppState.stickerBitmap = AppState.frameBitmap;
        Getphoto.imagePreview.setImageBitmap(AppState.stickerBitmap);
        countdownTimer.clickListener.activity.finish();
        countdownTimer.dialog.cancel();
    }

    @Override
    public void d(final j6.b_2 adError) {
        // Delegates to c, so d also finishes the export and closes the dialog.
        c();
    }

    @Override
    public void e() {
        countdownTimer.clickListener.activity.loadInterstitialAd();
    }
}
