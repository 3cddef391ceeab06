/*
 * Click handler that opens the photo editor and adds a timed ad step on some clicks. When
 * AppState.stickerBitmap is null it sets lastIndex to 1 and starts Getphoto's pick intent for a
 * result, without counting the click. Otherwise it raises the shared static AppState.clickCount.
 * On ad-eligible counts it shows a loading dialog and hands off to a new PhotoEditorAdTimer stored
 * in Getphoto.countDownTimer.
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

public final class PhotoEditorAdClickListener implements View.OnClickListener {
    public final Getphoto getphoto;

    public PhotoEditorAdClickListener(Getphoto getphoto) {
        this.getphoto = getphoto;
    }

    @Override
    public void onClick(View view) {
        AppState.pendingIndex = 15;

        Getphoto p = getphoto;
        if (AppState.stickerBitmap != null) {
            AppState.clickCount++;
            // The count is raised before this test: counts 2, 4, 8 and 12 qualify, while 1, 3, 5,
            // 6 and 7 go straight to the editor.
            if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
                Dialog dialog = ViewInflater.createDialog(p, 1, R.layout.adsloading);
                Window windowLoading = dialog.getWindow();
                AdLoadingHelper.prepareWindow(0, windowLoading, dialog, false);

                // Cancel the earlier countdown so that only the one stored last can reach
                // onFinish.
                if (p.countDownTimer != null) {
                    p.countDownTimer.cancel();
                }

                p.countDownTimer = new PhotoEditorAdTimer(this, p.delayMillis, dialog);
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
