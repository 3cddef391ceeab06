/*
 * Handles the edit tap that sets pendingIndex 9, following the same rule as
 * EditCounterClickListener. With a sticker bitmap, the shared AppState.clickCount rises, and
 * either PhotoEditorActivity opens or an ads-loading dialog shows while a PhotoEditAdTimer waits
 * delayMillis. Without a bitmap, the picker starts with request code 1.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import windows.AdLoadingHelper;
import dialogs.ViewInflater;

public final class PhotoEditAdClickListener implements View.OnClickListener {
    public final Getphoto activity;

    public PhotoEditAdClickListener(Getphoto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppState.pendingIndex = 9;
        Getphoto activity = this.activity;
        if (AppState.stickerBitmap != null) {
            // Incremented only when a bitmap exists, so taps that open the picker do not count
            // toward an ad.
            AppState.clickCount += 1;
            // An ad is shown on the second click and on every fourth click.
            if (AppState.clickCount != 2 && AppState.clickCount % 4 != 0) {
                AppState.frameBitmap = AppState.stickerBitmap;
                Intent intent = new Intent(activity.getApplicationContext(), PhotoEditorActivity.class);
                activity.startActivity(intent);
            } else {
                Dialog dialog = ViewInflater.createDialog(activity, 1, R.layout.adsloading);
                AdLoadingHelper.prepareWindow(0, dialog.getWindow(), dialog, false);
                // The previous timer is cancelled before its replacement is stored, so repeated
                // taps during the wait cannot both fire.
                CountDownTimer countDownTimer = activity.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                activity.countDownTimer = new PhotoEditAdTimer(this, activity.delayMillis, dialog);
                activity.countDownTimer.start();
                dialog.show();
            }
        } else {
            AppState.lastIndex = 1;
            activity.startActivityForResult(activity.createPickIntent(), 1);
        }
    }
}
