/*
 * Waits out the loading dialog on the "openFromEdit" save route before leaving the erase screen.
 * The owner starts it with timeoutMillis (1500 ms) and 50 ms ticks, and onTick does nothing. When
 * the time runs out, it shows the owner's interstitial if one has loaded and leaves the finishing
 * work to InterstitialCallback. With no ad loaded, it does that finishing work itself.
 */
package com.Altator.women.Fashiondress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import app.imaging.EditorBitmaps;

import java.util.Objects;

public final  class InterstitialCountDown extends CountDownTimer {
    public final Dialog dialog;
    public final StickerEraseActivity owner;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    public InterstitialCountDown(StickerEraseActivity stickerEraseActivity, long totalMillis, Dialog dialog2) {
        // The 50 ms interval only sets how often the timer wakes, since onTick is empty; only
        // onFinish has any effect.
        super(totalMillis, 50);
        this.owner = stickerEraseActivity;
        this.dialog = dialog2;
    }

    @Override
    public void onFinish() {
        StickerEraseActivity stickerEraseActivity = this.owner;
        if (stickerEraseActivity.interstitialAd != null) {
            Objects.requireNonNull(stickerEraseActivity);
            stickerEraseActivity.interstitialAd.show(stickerEraseActivity);
            // The loading dialog is cancelled once the ad starts showing, so the ad does not
            // appear behind it.
            this.dialog.cancel();
            // The callback carries this timer so it can reach the owner and finish it once the ad
            // is dismissed or fails.
            this.owner.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
            return;
        }
        // With no ad, copies a non-null resultBitmap into EditorBitmaps.toolBitmap, then returns RESULT_OK (-1) with
        // "MESSAGE" = "done", finishes the owner and asks for the next ad.
        this.dialog.cancel();
        Bitmap frame = StickerEraseActivity.resultBitmap;
        if (frame != null) {
            EditorBitmaps.toolBitmap = frame;
        }
        Intent intent = new Intent(this.owner, PhotoEditorActivity.class);
        intent.putExtra("MESSAGE", "done");
        this.owner.setResult(Activity.RESULT_OK, intent);
        this.owner.finish();
        this.owner.loadInterstitial();
    }
}
