/*
 * Holds the editor hand-off for a PhotoEditOneAltClickListener click while the ad-loading dialog
 * stays up. The listener starts it with photo.delayMillis. When it finishes, it either shows the
 * activity's interstitial and leaves the rest to AdDismissCallbackOneAlt, or opens
 * PhotoEditorActivity directly.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import app.ui.AppState;

public final class AdCountDownTimerOneAlt extends CountDownTimer {
    public final PhotoEditOneAltClickListener listener;
    public final Dialog dialog;
    public AdCountDownTimerOneAlt(PhotoEditOneAltClickListener listener, long millisFromStart,
                                  Dialog dialog) {
        // The 50 ms tick interval only drives onTick, which is empty. The only effect of this
        // timer is the single onFinish call once millisFromStart has elapsed.
        super(millisFromStart, 50L);
        this.listener = listener;
        this.dialog = dialog;
    }
    @Override
    public final void onFinish() {
        // With an ad, the editor opens from AdDismissCallbackOneAlt.onAdDismissedFullScreenContent(). Otherwise it opens here
        // and a new interstitial is loaded.
        if (listener.photo.interstitialAd != null) {
            listener.photo.interstitialAd.show(listener.photo);
            dialog.cancel();
            listener.photo.interstitialAd.setFullScreenContentCallback(new AdDismissCallbackOneAlt(this));
        }
        else {
            AppState.frameBitmap = AppState.stickerBitmap;
            Intent intent = new Intent(listener.photo.getApplicationContext(), PhotoEditorActivity.class);
            listener.photo.startActivity(intent);
            dialog.cancel();
            listener.photo.loadInterstitial();
        }
    }
    @Override
    public final void onTick(long millisUnitChange) {
    }
}
