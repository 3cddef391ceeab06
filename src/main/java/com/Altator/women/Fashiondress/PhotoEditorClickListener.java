/*
 * Click handler that opens the photo editor after an optional ad step and shares the static
 * AppState.clickCount with the other listeners. When stickerBitmap is null it sets lastIndex to 1
 * and starts Getphoto's pick intent with request code 1, leaving the count untouched. Otherwise
 * ad-eligible counts get a loading dialog and a new EditorLaunchMode12Timer in
 * Getphoto.countDownTimer, and all other counts copy the bitmap and open the editor directly.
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

public final class PhotoEditorClickListener implements View.OnClickListener {
    public final Getphoto getphoto;

    public PhotoEditorClickListener(Getphoto photo) {
        this.getphoto = photo;
    }

    @Override
    public void onClick(View view) {
        AppState.pendingIndex = 13;

        Getphoto p = getphoto;
        if (AppState.stickerBitmap != null) {
            // The count is raised before the test: counts 2, 4, 8 and 12 take the ad path, while
            // 3, 5, 6 and 7 do not.
            AppState.clickCount++;
            // Every 2nd and every 4th click shows an ad before opening the editor
            if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
                Dialog dialog = ViewInflater.createDialog(p, 1, R.layout.adsloading);
                Window windowLoading = dialog.getWindow();
                AdLoadingHelper.prepareWindow(0, windowLoading, dialog, false);

                // Replacing Getphoto.countDownTimer without cancelling it would leave the old
                // countdown running on to its own onFinish.
                if (p.countDownTimer != null) {
                    p.countDownTimer.cancel();
                }

                p.countDownTimer = new EditorLaunchMode12Timer(this, p.delayMillis, dialog);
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
