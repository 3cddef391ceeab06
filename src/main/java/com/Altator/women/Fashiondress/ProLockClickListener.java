/*
 * Gates an edit feature behind a rewarded video. While the proflock view is visible, a click shows
 * the rewardads dialog: its yes button goes to WatchAdClickListener and its close icon to
 * CloseDialogClickListener. Once RewardAdCallback has hidden that view, a click goes straight to
 * the editor or the picker and never touches the interstitial click counter.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import dialogs.ViewInflater;
import app.ui.AppState;
import dialogs.DialogHelper;

public final class ProLockClickListener implements View.OnClickListener {
    public final Getphoto photo;
    public ProLockClickListener(Getphoto photo) {
        this.photo = photo;
    }
    @Override
    public void onClick(View view) {
        AppState.pendingIndex = 4;
        // While locked, offer a rewarded video ad to unlock the feature
        if(photo.findViewById(R.id.proflock).getVisibility() == View.VISIBLE){
            final Dialog dialog = ViewInflater.createDialog(photo, 1, R.layout.rewardads);
            android.view.Window window = dialog.getWindow();
            TextView viewById = (TextView) DialogHelper.findView(0, window,dialog,R.id.textView);
            viewById.setText("Watch Video Ad to access this feature.");
            viewById.setGravity(Gravity.CENTER);

            final View yes = (RelativeLayout) dialog.findViewById(R.id.yes);
            final ImageView close = dialog.findViewById(R.id.close);
            // The yes handler receives this listener so it can reach photo and its rewardedAd.
            // Both handlers get the same dialog so either one can cancel it.
            yes.setOnClickListener(new WatchAdClickListener(this,dialog));
            close.setOnClickListener(new CloseDialogClickListener(dialog));
            dialog.show();

        }
        else {
            // This unlocked path makes the same editor-or-picker choice that RewardAdCallback
            // makes after a reward, with no ad cadence applied.
            if (AppState.stickerBitmap != null) {
                AppState.frameBitmap = AppState.stickerBitmap;
                Intent intent = new Intent(photo.getApplicationContext(), PhotoEditorActivity.class);
                photo.startActivity(intent);
            } else {
                AppState.lastIndex = 1;
                Intent intent = photo.createPickIntent();
                photo.startActivityForResult(intent, 1);
            }
        }
    }
}
