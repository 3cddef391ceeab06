/*
 * Waits delayMillis behind the ads-loading dialog started by EditCounterClickListener, then
 * decides what to do. If an interstitial is loaded, it shows it and hands its events to
 * EditTimerAdCallback. If not, it opens PhotoEditorActivity directly and requests an interstitial
 * for later. The dialog is cancelled on both paths.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

public final class EditCountDownTimer extends CountDownTimer {

    public final EditCounterClickListener clickListener;
    public final Dialog dialog;

    public EditCountDownTimer(EditCounterClickListener clickListener, final long delayMillis, Dialog dialog) {
        // The 50 ms tick interval has no effect because onTick is empty; only the finish matters.
        super(delayMillis, 50);
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (clickListener.activity.interstitialAd != null) {
            clickListener.activity.interstitialAd.show(clickListener.activity);
            dialog.cancel();
            clickListener.activity.interstitialAd.setFullScreenContentCallback(new EditTimerAdCallback(this));
        } else {
            AppState.frameBitmap = AppState.stickerBitmap;
            Intent intent = new Intent(clickListener.activity.getApplicationContext(), PhotoEditorActivity.class);
            clickListener.activity.startActivity(intent);
            dialog.cancel();
            clickListener.activity.loadInterstitial();
        }
    }
}
