/*
 * Handles the interstitial that ResultCountDown shows on the save route used when the erase screen
 * had no "openFrom" extra. When the ad is dismissed, or fails to show, it publishes
 * StickerEraseActivity.resultBitmap as both AppState.stickerBitmap and AppState.frameBitmap. It
 * then routes by shared static flags: AppState.lastIndex picks between opening PhotoEditorActivity
 * and updating previews. AppState.adState picks which static preview views receive the bitmap
 * before the crop screen and the owner close. Both the show and failure events ask the owner to
 * load a new ad.
 */
package com.Altator.women.Fashiondress;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import app.ui.AppState;

public final  class ResultAdCallback extends FullScreenContentCallback {
    public final ResultCountDown countDown;

    public ResultAdCallback(ResultCountDown countDown) {
        this.countDown = countDown;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A lastIndex of 1 sends the result straight into a new PhotoEditorActivity and resets the
        // flag to 0; the owner and the crop screen stay open on this branch.
        if (AppState.lastIndex == 1) {
            AppState.stickerBitmap = StickerEraseActivity.resultBitmap;
            Getphoto.imagePreview.setImageBitmap(AppState.stickerBitmap);
            AppState.frameBitmap = StickerEraseActivity.resultBitmap;
            Intent intent = new Intent(this.countDown.owner.getApplicationContext(), PhotoEditorActivity.class);
            this.countDown.owner.startActivity(intent);
            AppState.lastIndex = 0;
        } else {
            AppState.stickerBitmap = StickerEraseActivity.resultBitmap;
            AppState.frameBitmap = StickerEraseActivity.resultBitmap;
            // An adState of 1 fills the Portraitbg preview and 3 fills the Portraitframes preview;
            // both hide that screen's placeholder and reset adState to 0. Any other value, such as
            // 0 or 2, updates only Getphoto.imagePreview and leaves the flag as it was.
            int i = AppState.adState;
            if (i == 1) {
                Portraitbg.imageView.setImageBitmap(AppState.stickerBitmap);
                Getphoto.imagePreview.setImageBitmap(AppState.stickerBitmap);
                Portraitbg.placeholderView.setVisibility(View.GONE);
                AppState.adState = 0;
            } else if (i != 3) {
                Getphoto.imagePreview.setImageBitmap(AppState.stickerBitmap);
            } else {
                Portraitframes.imageView.setImageBitmap(AppState.stickerBitmap);
                Getphoto.imagePreview.setImageBitmap(AppState.stickerBitmap);
                Portraitframes.placeholderView.setVisibility(View.GONE);
                AppState.adState = 0;
            }
            // The crop screen's static instance is finished when set, so both it and the owner
            // leave the back stack together.
            Activity activity = CropActivity1.instance;
            if (activity != null) {
                activity.finish();
            }
            this.countDown.owner.finish();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.countDown.owner.loadInterstitial();
        // A failed show still finishes the flow the same way as a dismissal, after requesting a
        // new ad.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        StickerEraseActivity stickerEraseActivity = this.countDown.owner;
        Bitmap frame = StickerEraseActivity.resultBitmap;
        stickerEraseActivity.loadInterstitial();
    }
}
