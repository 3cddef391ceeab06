/*
 * Ad callbacks installed by PhotoEditorRepeatAdTimer, which reach Getphoto through
 * timer.clickListener. Dismissal and failure to show both end in PhotoEditorActivity. Failure and
 * a successful show each call loadInterstitial first, so an ad that cannot be shown still leads on
 * to the editor.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;

import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

/**
 * onAdDismissedFullScreenContent() opens the editor and copies the bitmap, just as the timer's direct path does.
 */
public final class PhotoEditorRepeatAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final PhotoEditorRepeatAdTimer timer;

    public PhotoEditorRepeatAdCallback(PhotoEditorRepeatAdTimer timer) {
        super();
        this.timer = timer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Must come before startActivity, matching the no-ad paths in the timer and the listener.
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
