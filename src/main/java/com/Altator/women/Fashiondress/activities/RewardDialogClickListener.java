/*
 * Handles the confirm button of a reward dialog. It closes the dialog, then shows the editor's
 * rewarded ad, or a "No Internet" toast when that ad is null. Reward and dismissal are linked
 * through AppState.recentIds: RewardCallback adds id 18, and the dismiss callback here reads it to
 * decide whether to refresh the editor.
 */
package com.Altator.women.Fashiondress.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.Altator.women.Fashiondress.Getphoto;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ui.AppState;

public final class RewardDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final PhotoEditorActivity photoEditor;

    public RewardDialogClickListener(PhotoEditorActivity photoEditor, Dialog dialog) {
        this.photoEditor = photoEditor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        // Both callbacks below set rewardedAd to null, so the same ad object is not shown a second
        // time.
        if (photoEditor.rewardedAd != null) {
            photoEditor.rewardedAd.show(photoEditor, new RewardCallback());
            photoEditor.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    photoEditor.rewardedAd = null;
                    // The tool list is refreshed, Getphoto.instance recreated and the background
                    // task started only when id 18 was recorded; loading is turned off either way.
                    if (AppState.recentIds.contains(Integer.valueOf(18))) {
                        photoEditor.toolMenuAdapter.notifyDataSetChanged();
                        Getphoto.instance.recreate();
                        photoEditor.new SketchSquareBackgroundTask().execute(new Void[0]);
                    }
                    photoEditor.setLoading(false);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    photoEditor.rewardedAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {

                }
            });
        } else {

            Toast.makeText(photoEditor, "No Internet", Toast.LENGTH_SHORT).show();
            photoEditor.setLoading(false);
        }
    }
}
