/*
 * Handles the entry point for the feature guarded by the proflock1 view on Getphoto, and sets
 * AppState.pendingIndex to 4. The view's visibility acts as the lock state. When it is visible, a
 * reward-ad dialog opens, with ProfLockWatchAdListener on its yes button and
 * ProfLockDismissListener on its close icon. Otherwise the editor opens when a sticker bitmap
 * exists, or the gallery picker opens with request code 1.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import dialogs.ViewInflater;
import dialogs.DialogHelper;

public final class ProfLockClickListener implements View.OnClickListener {

    public final Getphoto getphoto;

    public ProfLockClickListener(Getphoto context) {
        this.getphoto = context;
    }

    @Override
    public void onClick(View v) {
        AppState.pendingIndex = 4;

        // The lock state is read only from this view. ProfLockResultHandler hides proflock1 after
        // a reward, which sends later clicks to the else branch.
        if (getphoto.findViewById(R.id.proflock1).getVisibility() == View.VISIBLE) {
            // Feature is locked — show the ad-gate dialog.
            Dialog dialog = ViewInflater.createDialog(getphoto, 1, R.layout.rewardads);

            // Configure the dialog message.
            TextView text = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.textView);
            text.setText("Watch Video Ad to access this feature.");
            text.setGravity(Gravity.CENTER);

            // Wire up buttons.
            RelativeLayout yes = dialog.findViewById(R.id.yes);
            ImageView cancel = dialog.findViewById(R.id.close);
            // The watch listener keeps this object and the dialog, so it can cancel the dialog and
            // reach getphoto.
            yes.setOnClickListener(new ProfLockWatchAdListener(this, dialog));

            cancel.setOnClickListener(new ProfLockDismissListener(dialog));

            dialog.show();
        } else {
            // Feature is unlocked — open the editor directly.
            if (AppState.stickerBitmap != null) {
                AppState.frameBitmap = AppState.stickerBitmap;
                Intent intent = new Intent(
                        getphoto.getApplicationContext(), PhotoEditorActivity.class);
                getphoto.startActivity(intent);
            } else {
                // lastIndex is set to 1 before the picker starts, matching the other listeners
                // that use request code 1.
                AppState.lastIndex = 1;
                getphoto.startActivityForResult(getphoto.createPickIntent(), 1);

            }
        }
    }
}
