/*
 * Exports the background-remover screen. On a tap it resets the activity's tools, copies a
 * snapshot of `contentLayout` into `AppState.frameBitmap`, and shows an ad-loading dialog. It then
 * starts an `ExportCountdownTimer`, which finishes the export after `adDelayMillis`, either
 * directly or after an interstitial.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;

import app.ui.AppState;
import windows.AdLoadingHelper;

public final class ExportClickListener implements View.OnClickListener {

    public final SuitBGRemoverActivity activity;

    public ExportClickListener(final SuitBGRemoverActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        // The panels are hidden and mode 0 is set before the capture, so the snapshot is taken in
        // that state.
        activity.resetButtons();
        activity.setPanelsVisibility(View.GONE);
        activity.selectMode(0);
        activity.currentMode = 0;
        activity.drawView.setMode(0);
        activity.drawView.invalidate();

        activity.contentLayout.setDrawingCacheEnabled(true);
        activity.contentLayout.buildDrawingCache();
        Bitmap b = activity.contentLayout.getDrawingCache();

        Bitmap scaledBitmap =
                Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight());

        activity.contentLayout.destroyDrawingCache();

        AppState.frameBitmap =
                Bitmap.createBitmap(scaledBitmap, 0, 0,
                        scaledBitmap.getWidth(),
                        scaledBitmap.getHeight());

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.adsloading);
        AdLoadingHelper.prepareWindow(0, dialog.getWindow(), dialog, false);

        // Cancels any earlier countdown, so repeated taps leave only one timer to fire `onFinish`.
        if (activity.adTimer != null) {
            activity.adTimer.cancel();
        }
        activity.adTimer = new ExportCountdownTimer(this, activity.adDelayMillis, dialog);
        activity.adTimer.start();
        dialog.show();

    }
}
