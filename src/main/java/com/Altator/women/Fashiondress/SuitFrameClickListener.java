/*
 * Handles a tap on a suit frame. Positions divisible by 3 are locked behind a rewarded-ad dialog
 * until the index is in AppState.rewardedIds. Other positions are decoded into
 * AppState.thumbBitmap and shown in CamActivity.previewView, and then the suit screen is closed.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.AppState;
import app.ui.DismissOnClickListener;

public final class SuitFrameClickListener implements StickerAdapter2.OnStickerSelectedListener {
    public final SuitActivity activity;

    public SuitFrameClickListener(SuitActivity suitActivity) {
        activity = suitActivity;
    }

    @Override // com.Altator.women.Fashiondress.StickerAdapter2.OnStickerSelectedListener
    public final void onStickerSelected(int i) {
        // Position 6 without a reward opens the dialog; position 5 gives 5 % 3 = 2 and loads
        // suitImageIds[5].
        if(i%3 ==0 && !AppState.rewardedIds.contains(i)){

            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.rewardads);
            TextView textView = (TextView) dialogs.DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.textView);
            textView.setText("Watch Video Ad to unlock Frame.");
            textView.setGravity(17);
            View layout_yes = (RelativeLayout) dialog.findViewById(R.id.yes);
            View close_dialog = (ImageView) dialog.findViewById(R.id.close);
            // RewardAdClickListener gets this listener, the dialog and the position, and adds the
            // position to rewardedIds when the reward is earned.
            layout_yes.setOnClickListener(new RewardAdClickListener(SuitFrameClickListener.this,dialog,i));
            close_dialog.setOnClickListener(new DismissOnClickListener(dialog));
            dialog.show();

        }else {
            int selected = SuitActivity.ZERO;
            AppState.thumbBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.suitImageIds[i]);
            CamActivity.previewView.setImageBitmap(AppState.thumbBitmap);
            // finish() runs after the preview is set, so the preview already holds the new frame
            // when this screen closes.
            activity.finish();

        }
    }
}
