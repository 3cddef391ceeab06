/*
 * Receives the interstitial's events once EditCountDownTimer has shown it. On show, a new
 * interstitial is requested. On failure, the request is made and the dismiss path is reused. On
 * dismissal, the sticker bitmap becomes frameBitmap and PhotoEditorActivity starts.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;
import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;

public final class EditTimerAdCallback extends FullScreenContentCallback {
    public final EditCountDownTimer timer;

    public EditTimerAdCallback(EditCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        timer.clickListener.activity.loadInterstitial();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        timer.clickListener.activity.loadInterstitial();
        // Lets a failed ad still take the user to the editor.
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppState.frameBitmap = AppState.stickerBitmap;
        Intent intent = new Intent(timer.clickListener.activity.getApplicationContext(), PhotoEditorActivity.class);
        timer.clickListener.activity.startActivity(intent);
    }
}
