/*
 * Handles one edit choice on the Getphoto activity. With no sticker bitmap yet, it opens the
 * picker with request code 1. With one, it counts the click and either opens PhotoEditorActivity
 * at once or shows the ad-loading dialog and leaves the hand-off to AdCountDownTimerOneAlt.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import dialogs.ViewInflater;
import app.ui.AppState;
import windows.AdLoadingHelper;

public final class PhotoEditOneAltClickListener implements View.OnClickListener {
    public final Getphoto photo;
    public PhotoEditOneAltClickListener(Getphoto photo) {
        this.photo = photo;
    }
    @Override
    public void onClick(View view) {
        AppState.pendingIndex = 1;
        if(AppState.stickerBitmap != null){
            // Every edit listener advances AppState.clickCount, so they all share one cadence.
            // Clicks 1, 3, 5, 6 and 7 go straight through, while 2, 4 and 8 get the dialog; 2
            // needs its own test because 2 % 4 is 2.
            AppState.clickCount++;
            // An interstitial is shown on the second click and on every fourth one
            if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
                final Dialog dialog = ViewInflater.createDialog(photo, 1, R.layout.adsloading);
                android.view.Window window = dialog.getWindow();
                AdLoadingHelper.prepareWindow(0, window,dialog,false);
                // Only one countdown is kept on photo, so cancelling it stops an older timer from
                // also firing onFinish.
                if (photo.countDownTimer != null) {
                    photo.countDownTimer.cancel();
                }

                photo.countDownTimer = new AdCountDownTimerOneAlt(this,photo.delayMillis, dialog);
                photo.countDownTimer.start();
                dialog.show();
            }
            else {
                AppState.frameBitmap = AppState.stickerBitmap;
                Intent intent = new Intent(photo.getApplicationContext(), PhotoEditorActivity.class);
                photo.startActivity(intent);
            }

        }
        else{
            AppState.lastIndex = 1;
            Intent intent = photo.createPickIntent();
            photo.startActivityForResult(intent, 1);
        }
    }
}
