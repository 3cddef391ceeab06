package com.Altator.women.Fashiondress;

import app.ui.AppState;

/**
 * Dismissal and a failed show both finish the export and close the dialog; a shown ad only starts
 * loading the next ad.
 */
public final class ExportAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final ExportCountdownTimer countdownTimer;

    public ExportAdCallback(final ExportCountdownTimer countdownTimer) {
        this.countdownTimer = countdownTimer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        CamActivity.instance.finish();
        AppState.stickerBitmap = AppState.frameBitmap;
        Getphoto.imagePreview.setImageBitmap(AppState.stickerBitmap);
        countdownTimer.clickListener.activity.finish();
        countdownTimer.dialog.cancel();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final com.google.android.gms.ads.AdError adError) {
        // Delegates to the dismissal, so a failed show also finishes the export and closes the dialog.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        countdownTimer.clickListener.activity.loadInterstitialAd();
    }
}
