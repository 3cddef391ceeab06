package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import dialogs.ViewInflater;
import windows.AdLoadingHelper;

/**
 * The home "Edit Photo" button: opens the plain editor (no tool) on the current photo, through the
 * ad-loading dialog on the 2nd click and every 4th; with no photo yet, the picker comes first.
 */
public final class EditorAltClickListener implements View.OnClickListener {
    public final Getphoto getphoto;

    public EditorAltClickListener(Getphoto getphoto) {
        this.getphoto = getphoto;
    }

    @Override
    public void onClick(View v) {
        AppState.pendingIndex = 0;
        if (AppState.stickerBitmap != null) {
            AppState.clickCount++;
            if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
                Dialog dialog = ViewInflater.createDialog(getphoto, 1, R.layout.adsloading);
                AdLoadingHelper.prepareWindow(0, dialog.getWindow(), dialog, false);
                if (getphoto.countDownTimer != null) {
                    getphoto.countDownTimer.cancel();
                }
                getphoto.countDownTimer = new EditorAltAdTimer(this, getphoto.delayMillis, dialog);
                getphoto.countDownTimer.start();
                dialog.show();
            } else {
                AppState.frameBitmap = AppState.stickerBitmap;
                getphoto.startActivity(new Intent(getphoto.getApplicationContext(), PhotoEditorActivity.class));
            }
        } else {
            AppState.lastIndex = 1;
            getphoto.startActivityForResult(getphoto.createPickIntent(), 1);
        }
    }
}
