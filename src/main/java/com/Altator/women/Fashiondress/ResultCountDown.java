/*
 * Waits out the loading dialog on the save route used when the erase screen had no "openFrom"
 * extra. Ticks come every 50 ms and do nothing. onFinish either shows the owner's loaded
 * interstitial and leaves the routing to ResultAdCallback, or cancels the dialog and routes the
 * result inline by AppState.lastIndex and AppState.adState. Unlike the callback, the inline
 * adState 1 and 3 branches do not also set Getphoto.imagePreview.
 */
package com.Altator.women.Fashiondress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import app.ui.AppState;

public final  class ResultCountDown extends CountDownTimer {
    public final Dialog dialog;
    public final StickerEraseActivity owner;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    public ResultCountDown(StickerEraseActivity stickerEraseActivity, long totalMillis, Dialog dialog2) {
        super(totalMillis, 50);
        this.owner = stickerEraseActivity;
        this.dialog = dialog2;
    }

    @Override
    public void onFinish() {
        StickerEraseActivity stickerEraseActivity = this.owner;
        if (stickerEraseActivity.interstitialAd != null) {
            stickerEraseActivity.interstitialAd.show(stickerEraseActivity);
            this.dialog.cancel();
            // The ad path returns here; the next ad request then comes from ResultAdCallback
            // rather than from the end of onFinish.
            this.owner.interstitialAd.setFullScreenContentCallback(new ResultAdCallback(this));
            return;
        }
        this.dialog.cancel();
        // A lastIndex of 1 opens the photo editor with the result, resets the flag and keeps this
        // screen open. Any other value delivers the result to the preview chosen by adState and
        // closes both the crop screen and this one.
        if (AppState.lastIndex == 1) {
            AppState.stickerBitmap = StickerEraseActivity.resultBitmap;
            Getphoto.imagePreview.setImageBitmap(AppState.stickerBitmap);
            AppState.frameBitmap = StickerEraseActivity.resultBitmap;
            this.owner.startActivity(new Intent(this.owner.getApplicationContext(), PhotoEditorActivity.class));
            AppState.lastIndex = 0;
        } else {
            this.dialog.cancel();
            AppState.stickerBitmap = StickerEraseActivity.resultBitmap;
            AppState.frameBitmap = StickerEraseActivity.resultBitmap;
            // For example, adState 3 puts the bitmap into Portraitframes.imageView, hides its
            // placeholder and resets adState to 0. A value of 0 only updates
            // Getphoto.imagePreview.
            int i = AppState.adState;
            if (i == 1) {
                Portraitbg.imageView.setImageBitmap(AppState.stickerBitmap);
                Portraitbg.placeholderView.setVisibility(View.GONE);
                AppState.adState = 0;
            } else if (i != 3) {
                Getphoto.imagePreview.setImageBitmap(AppState.stickerBitmap);
            } else {
                Portraitframes.imageView.setImageBitmap(AppState.stickerBitmap);
                Portraitframes.placeholderView.setVisibility(View.GONE);
                AppState.adState = 0;
            }
            Activity activity = CropActivity1.instance;
            if (activity != null) {
                activity.finish();
            }
            this.owner.finish();
        }
        // This line is reached only on the no-ad path, which asks for an ad so the next save can
        // show one.
        this.owner.loadInterstitial();
    }
}
