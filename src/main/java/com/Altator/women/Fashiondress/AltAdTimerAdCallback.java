/*
 * Same event handling as the PhotoEditAdTimer callback, but for an EditorLaunchMode15Timer whose
 * click listener holds the Getphoto activity in getphoto: reload on show, reload then fall through
 * on failure, and open PhotoEditorActivity on dismissal.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;
import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;

public final class AltAdTimerAdCallback extends FullScreenContentCallback {

    public final EditorLaunchMode15Timer timer;

    public AltAdTimerAdCallback(EditorLaunchMode15Timer timer) {
        this.timer = timer;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        timer.clickListener.getphoto.loadInterstitial();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        timer.clickListener.getphoto.loadInterstitial();
        // Failure is routed through the dismiss handler so the editor still opens.
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // frameBitmap is set before the Intent is sent, taking the same reference that
        // stickerBitmap holds.
        AppState.frameBitmap = AppState.stickerBitmap;
        Intent intent = new Intent(timer.clickListener.getphoto.getApplicationContext(), PhotoEditorActivity.class);
        timer.clickListener.getphoto.startActivity(intent);
    }
}
