/*
 * Finishes the flow that AdCountDownTimerThree began, reaching the Getphoto activity through
 * timer.listener.photo. Both dismissal and a failed show end in PhotoEditorActivity.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import app.ui.AppState;

/**
 * Attached to the interstitial in AdCountDownTimerThree.onFinish. onAdDismissedFullScreenContent() opens the editor and onAdShowedFullScreenContent()
 * requests a new interstitial.
 */
public final class AdDismissCallbackThree extends com.google.android.gms.ads.FullScreenContentCallback {
    public final AdCountDownTimerThree timer;
    public AdDismissCallbackThree(AdCountDownTimerThree timer) {
        this.timer = timer;
    }
    @Override
    public final void onAdDismissedFullScreenContent() {
        // This is the same frameBitmap hand-off that the timer's no-ad branch performs before
        // starting the editor.
        AppState.frameBitmap = AppState.stickerBitmap;
        Intent intent = new Intent(
                timer.listener.photo.getApplicationContext(),
                PhotoEditorActivity.class
        );
        timer.listener.photo.startActivity(intent);
    }
    @Override
    public final void onAdShowedFullScreenContent() {
        timer.listener.photo.loadInterstitial();
    }
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        timer.listener.photo.loadInterstitial();
        // Calling the dismissal handler here means a failed show still opens the editor, just as
        // closing the ad would. The loading dialog was already cancelled in onFinish, so without
        // this the click would end with no screen change.
        onAdDismissedFullScreenContent();
    }
}
