/*
 * Ad callbacks installed by EditorAltAdTimer, which reach Getphoto through the timer's
 * clickListener. Both ways an ad can end, dismissal and failure to show, lead to the editor.
 * Failure and a successful show each call loadInterstitial.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;

import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

/**
 * onAdDismissedFullScreenContent() opens the editor and copies the bitmap, just as the timer's direct path does.
 */
public final class EditorAltAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final EditorAltAdTimer timer;

    public EditorAltAdCallback(EditorAltAdTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The copy must come before startActivity so the editor is launched with the same
        // frameBitmap as on the no-ad path.
        AppState.frameBitmap = AppState.stickerBitmap;
        timer.clickListener.getphoto.startActivity(new Intent(timer.clickListener.getphoto.getApplicationContext(), PhotoEditorActivity.class));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        timer.clickListener.getphoto.loadInterstitial();
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        timer.clickListener.getphoto.loadInterstitial();
    }
}
