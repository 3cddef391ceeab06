/*
 * Click handler that raises the shared static AppState.clickCount on every click and sets
 * pendingIndex to 0. It then opens Getphoto's image picker directly or, on ad-eligible counts,
 * shows a loading dialog timed by a new ReturnAdTimer.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import app.ui.AppState;
import dialogs.ViewInflater;
import windows.AdLoadingHelper;

public final class ReturnClickListener implements View.OnClickListener {
    public final Getphoto getphoto;

    public ReturnClickListener(Getphoto photo) {
        this.getphoto = photo;
    }

    @Override
    public void onClick(View view) {
        AppState.clickCount++;
        AppState.pendingIndex = 0;

        Getphoto p = getphoto;
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            Dialog dialog = ViewInflater.createDialog(p, 1, R.layout.adsloading);
            Window windowLoading = dialog.getWindow();
            AdLoadingHelper.prepareWindow(0, windowLoading, dialog, false);

            if (p.countDownTimer != null) {
                p.countDownTimer.cancel();
            }

            // Stored in Getphoto.countDownTimer so that the next eligible click from any of these
            // listeners can cancel it.
            p.countDownTimer = new ReturnAdTimer(this, p.delayMillis, dialog);
            p.countDownTimer.start();
            dialog.show();
        } else {
            Getphoto.openImagePicker(p);
        }
    }
}
