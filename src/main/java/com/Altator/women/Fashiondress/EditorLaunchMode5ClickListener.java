package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import dialogs.ViewInflater;
import windows.AdLoadingHelper;

/**
 * Handles the "Editor" feature (Mode 5) entry point.
 *
 * If no sticker bitmap is present, the user is routed to the gallery picker
 * with {@link AppState#lastIndex} set to 1. Once a sticker is available, ads are
 * shown on the second click and on every fourth click.
 */

public final class EditorLaunchMode5ClickListener implements View.OnClickListener {

    public final Getphoto getphoto;

    /** @param context The hosting {@link Getphoto} activity. */
    public EditorLaunchMode5ClickListener(Getphoto context) {
        this.getphoto = context;
    }

    @Override
    public void onClick(View v) {
        AppState.pendingIndex = 5;

        if (AppState.stickerBitmap != null) {
            // Sticker already selected — show ads if warranted, then open editor.
            AppState.clickCount = AppState.clickCount + 1;
            int clicked = AppState.clickCount;
            if (clicked == 2 || clicked % 4 == 0) {
                Dialog dialog = ViewInflater.createDialog(getphoto, 1, R.layout.adsloading);


                AdLoadingHelper.prepareWindow(0, dialog.getWindow(), dialog, false);

                if (getphoto.countDownTimer != null) {
                    getphoto.countDownTimer.cancel();
                }
                getphoto.countDownTimer = new EditorLaunchMode5Timer(this, getphoto.delayMillis, dialog);
                getphoto.countDownTimer.start();
                dialog.show();
            } else {
                AppState.frameBitmap = AppState.stickerBitmap;
                getphoto.startActivity(new Intent(getphoto.getApplicationContext(), PhotoEditorActivity.class));
            }
        } else {
            // No sticker yet — route to gallery picker.
            AppState.lastIndex = 1;
            getphoto.startActivityForResult(getphoto.createPickIntent(), 1);

        }
    }
}
