/*
 * Handles a tap on a camera frame thumbnail: every third position, starting at 0, stays locked
 * behind a rewarded-ad dialog until it appears in AppState.rewardedIds, and any other position is
 * decoded and shown at once.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.AdsDialogCancelClickListener;
import app.ui.AppState;

public final class CamFrameClickListener implements StickerAdapter2.OnStickerSelectedListener {
    public final CamActivity activity;

    public CamFrameClickListener(CamActivity camActivity) {
        this.activity = camActivity;
    }

    @Override // com.Altator.women.Fashiondress.StickerAdapter2.OnStickerSelectedListener
    public final void onStickerSelected(int position) {

        // Position 6 with no reward recorded opens the dialog; position 4 skips it. The int is
        // boxed to Integer, matching the Integer elements kept in rewardedIds.
        if(position%3 ==0 && !AppState.rewardedIds.contains(position) ){
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.rewardads);
            TextView textView = (TextView) dialogs.DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.textView);
            textView.setText("Watch Video Ad to unlock Frame.");
            textView.setGravity(17);
            View layout_yes = (RelativeLayout) dialog.findViewById(R.id.yes);
            View close_dialog = (ImageView) dialog.findViewById(R.id.close);
            layout_yes.setOnClickListener(new StickerEditor(CamFrameClickListener.this,dialog,position));
            close_dialog.setOnClickListener(new AdsDialogCancelClickListener(dialog));
            dialog.show();

        }
        else {
            // The decoded frame goes into the shared AppState.thumbBitmap and into the static
            // CamActivity.previewView.
            AppState.thumbBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.frameIds[position]);
            CamActivity.previewView.setImageBitmap(AppState.thumbBitmap);
        }
    }
}
