/*
 * Follows the interstitial shown by an EditorLaunchMode9Timer and reaches Getphoto through the
 * timer's click listener. When the ad is shown or fails, the next interstitial is requested.
 * Dismissal copies the sticker bitmap into AppState.frameBitmap and opens PhotoEditorActivity, so
 * the editor opens whether or not the ad was seen.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

public final class EditorLaunchMode9ResultHandler extends FullScreenContentCallback {
    public final EditorLaunchMode9Timer timer;

    public EditorLaunchMode9ResultHandler(EditorLaunchMode9Timer timer) {
        this.timer = timer;
    }

    // Ad shown: load the next interstitial.
    @Override
    public final void onAdShowedFullScreenContent() {
        timer.clickListener.getphoto.loadInterstitial();
    }

    // Ad failed to show.
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        timer.clickListener.getphoto.loadInterstitial();
        // Reusing the dismissal path means a failed ad still takes the user into the editor.
        onAdDismissedFullScreenContent();
    }

    // Ad dismissed: open the editor.
    @Override
    public final void onAdDismissedFullScreenContent() {
        // frameBitmap is set before the activity starts, so it holds the sticker when the editor
        // screen launches.
        AppState.frameBitmap = AppState.stickerBitmap;
        Intent intent = new Intent(
                timer.clickListener.getphoto.getApplicationContext(), PhotoEditorActivity.class);
        timer.clickListener.getphoto.startActivity(intent);
    }
}
