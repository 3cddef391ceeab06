/*
 * Delays the editor launch while the ad-loading dialog is visible. It then hands off to the loaded
 * interstitial or opens the editor at once. It reaches the Getphoto activity through the
 * PhotoEditorClickListener that created it, and it cancels the dialog on both branches.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

/**
 * Counts down for {@link Getphoto#delayMillis}, then shows the interstitial ad if one
 * is loaded, or opens {@link PhotoEditorActivity} directly.
 */

public final class EditorLaunchMode12Timer extends CountDownTimer {
    public final PhotoEditorClickListener clickListener;
    public final Dialog dialog;

    public EditorLaunchMode12Timer(PhotoEditorClickListener clickListener, long delay, Dialog dialog) {
        // onTick is empty, so the 50 ms tick interval has no visible effect. Only onFinish, after
        // the full delay, does any work.
        super(delay, 50);
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onTick(long l) {
    }

    @Override
    public final void onFinish() {
        if (clickListener.getphoto.interstitialAd != null) {
            clickListener.getphoto.interstitialAd.show(clickListener.getphoto);
            dialog.cancel();
            // EditorLaunchMode12ResultHandler takes over from here and opens the editor when the
            // ad is dismissed or fails to show.
            clickListener.getphoto.interstitialAd.setFullScreenContentCallback(new EditorLaunchMode12ResultHandler(this));
        } else {
            AppState.frameBitmap = AppState.stickerBitmap;
            Intent intent = new Intent(clickListener.getphoto.getApplicationContext(), PhotoEditorActivity.class);
            clickListener.getphoto.startActivity(intent);
            dialog.cancel();
            // No ad was available, so one is requested for the next gated click.
            clickListener.getphoto.loadInterstitial();
        }
    }
}
