/*
 * Handles the interstitial that InterstitialCountDown shows when the erase screen was opened with
 * "openFrom" = "openFromEdit". When the ad closes or fails to show, it copies a non-null
 * StickerEraseActivity.resultBitmap into EditorBitmaps.toolBitmap. It then finishes the owner with
 * RESULT_OK and an intent whose "MESSAGE" extra is "done". Both the show and failure events ask
 * the owner to load a new ad.
 */
package com.Altator.women.Fashiondress;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import app.imaging.EditorBitmaps;

public final  class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialCountDown countDown;

    public InterstitialCallback(InterstitialCountDown countDown) {
        this.countDown = countDown;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Bitmap frame = StickerEraseActivity.resultBitmap;
        if (frame != null) {
            EditorBitmaps.toolBitmap = frame;
        }
        InterstitialCountDown countDown = this.countDown;
        Intent intent = new Intent(countDown.owner, PhotoEditorActivity.class);
        intent.putExtra("MESSAGE", "done");
        countDown.owner.setResult(Activity.RESULT_OK, intent);
        countDown.owner.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Requests a replacement ad first, then runs the normal dismissal path so the user still
        // leaves the erase screen with the result even though no ad appeared.
        this.countDown.owner.loadInterstitial();
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        StickerEraseActivity stickerEraseActivity = this.countDown.owner;
        Bitmap frame = StickerEraseActivity.resultBitmap;
        // Starts loading the next ad as soon as this one is on screen, because an interstitial
        // object can be shown only once.
        stickerEraseActivity.loadInterstitial();
    }
}
