/*
 * Click handler that sets AppState.pendingIndex to 17 and counts the click only when
 * AppState.stickerBitmap is set. Ad-eligible counts show a loading dialog and start a
 * PhotoEditorRepeatAdTimer, and other counts copy the bitmap and open PhotoEditorActivity. With no
 * bitmap, lastIndex becomes 1 and the pick intent starts for a result.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import dialogs.ViewInflater;
import windows.AdLoadingHelper;

public final class PhotoEditorRepeatClickListener implements View.OnClickListener {
    public final Getphoto getphoto;

    public PhotoEditorRepeatClickListener(Getphoto photo) {
        this.getphoto = photo;
    }

    @Override
    public void onClick(View view) {
        AppState.pendingIndex = 17;

        Getphoto p = getphoto;
        if (AppState.stickerBitmap != null) {
            AppState.clickCount++;
            // If the shared count starts at 0, clicks 2 and 4 show an ad, clicks 5 to 7 do not,
            // and click 8 does.
            if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
                Dialog dialog = ViewInflater.createDialog(p, 1, R.layout.adsloading);
                Window windowLoading = dialog.getWindow();
                AdLoadingHelper.prepareWindow(0, windowLoading, dialog, false);

                if (p.countDownTimer != null) {
                    p.countDownTimer.cancel();
                }

                p.countDownTimer = new PhotoEditorRepeatAdTimer(this, p.delayMillis, dialog);
                p.countDownTimer.start();
                dialog.show();
            } else {
                AppState.frameBitmap = AppState.stickerBitmap;
                p.startActivity(new Intent(p.getApplicationContext(), PhotoEditorActivity.class));
            }
        } else {
            AppState.lastIndex = 1;
            p.startActivityForResult(p.createPickIntent(), 1);
        }
    }
}
