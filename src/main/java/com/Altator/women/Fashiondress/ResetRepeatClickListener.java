/*
 * Click handler that raises the shared static AppState.clickCount on every click and sets
 * pendingIndex to 0 before choosing a route. Ad-eligible counts show a loading dialog and hand off
 * to a new ResetRepeatAdTimer stored in Getphoto.countDownTimer, and other counts call
 * Getphoto.showGallery directly.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import app.ui.AppState;
import dialogs.ViewInflater;
import windows.AdLoadingHelper;

public final class ResetRepeatClickListener implements View.OnClickListener {
    public final Getphoto getphoto;

    public ResetRepeatClickListener(Getphoto photo) {
        this.getphoto = photo;
    }

    @Override
    public void onClick(View view) {
        AppState.clickCount++;
        AppState.pendingIndex = 0;

        Getphoto p = getphoto;
        // Counts 2, 4, 8 and 12 take the ad path, while 1, 3, 5, 6 and 7 open the gallery.
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            Dialog dialog = ViewInflater.createDialog(p, 1, R.layout.adsloading);
            Window windowLoading = dialog.getWindow();
            AdLoadingHelper.prepareWindow(0, windowLoading, dialog, false);

            if (p.countDownTimer != null) {
                p.countDownTimer.cancel();
            }

            p.countDownTimer = new ResetRepeatAdTimer(this, p.delayMillis, dialog);
            p.countDownTimer.start();
            dialog.show();
        } else {
            Getphoto.showGallery(p);
        }
    }
}
