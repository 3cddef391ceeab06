/*
 * Twin of BlurlockClickListener for the control under the blurlock overlay. A visible overlay
 * brings up the rewarded-video dialog wired to the BlurlockSecond listeners. Otherwise the tap
 * opens PhotoEditorActivity with the sticker bitmap, or starts the picker with request code 1 when
 * there is none.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import dialogs.DialogHelper;
import dialogs.ViewInflater;

public final class BlurlockSecondClickListener implements View.OnClickListener {
    public final Getphoto activity;

    public BlurlockSecondClickListener(Getphoto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set first so every branch sees pendingIndex 2, the same value the blurlock1 listener
        // uses.
        AppState.pendingIndex = 2;
        Getphoto activity = this.activity;
        // Only this overlay is tested, but the reward callbacks hide both blurlock and blurlock1,
        // so one reward unlocks both controls.
        if (activity.findViewById(R.id.blurlock).getVisibility() == 0) {
            Dialog dialog = ViewInflater.createDialog(activity, 1, R.layout.rewardads);
            TextView text = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.textView);
            text.setText("Watch Video Ad to access this feature.");
            text.setGravity(17);
            View yes = (RelativeLayout) dialog.findViewById(R.id.yes);
            ImageView close = (ImageView) dialog.findViewById(R.id.close);
            yes.setOnClickListener(new BlurlockSecondRewardYesListener(this, dialog));
            close.setOnClickListener(new BlurlockSecondDialogCloseListener(dialog));
            dialog.show();
        } else if (AppState.stickerBitmap != null) {
            AppState.frameBitmap = AppState.stickerBitmap;
            activity.startActivity(new Intent(activity.getApplicationContext(), PhotoEditorActivity.class));
        } else {
            AppState.lastIndex = 1;
            activity.startActivityForResult(activity.createPickIntent(), 1);
        }
    }
}
