/*
 * Handles a tap on the blur offer. It closes the dialog and shows the activity's rewarded ad, then
 * opens BlurActivity on dismissal only if BlurRewardCallback has added 12 to the shared
 * AppState.recentIds. Without a loaded ad it shows a toast and starts a load instead. The reward
 * callback and the dismissal callback are separate objects, and they communicate only through that
 * shared id.
 */
package com.Altator.women.Fashiondress.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.Altator.women.Fashiondress.Getphoto;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.imaging.EditorBitmaps;

import app.ui.AppState;

public final class BlurAdClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final Dialog dialog;

    public BlurAdClickListener(PhotoEditorActivity activity2, Dialog dialog2) {
        this.activity = activity2;
        this.dialog = dialog2;
    }

    public void onClick(View view) {
        final PhotoEditorActivity photoEditorActivity = this.activity;
        Dialog dialog2 = this.dialog;
        dialog2.cancel();
        RewardedAd rewardedAd = photoEditorActivity.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.show(photoEditorActivity, new BlurRewardCallback());
            photoEditorActivity.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                    // The field is cleared on dismissal and on failure, so the next tap takes the
                    // toast path until a new ad is stored in it.
                    photoEditorActivity.rewardedAd = null;
                    // Open the blur screen only once the reward was earned
                    if (AppState.recentIds.contains(12)) {
                        photoEditorActivity.toolMenuAdapter.notifyDataSetChanged();
                        // Getphoto.instance is a static reference and must be set when an ad is
                        // dismissed, or this call throws.
                        Getphoto.instance.recreate();
                        // The edited bitmap is handed over through the static
                        // EditorBitmaps.toolBitmap rather than the intent, and request code 900
                        // identifies the result when BlurActivity returns.
                        EditorBitmaps.toolBitmap = photoEditorActivity.photoEditorView.getCurrentBitmap();
                        Intent intent = new Intent(photoEditorActivity, BlurActivity.class);
                        photoEditorActivity.startActivityForResult(intent, 900);
                    }
                    // A new load starts after every dismissal, whether or not the reward was
                    // earned, while the failure path only clears the field.
                    photoEditorActivity.loadRewardedAd();
                }

                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    photoEditorActivity.rewardedAd = null;
                }

                public void onAdShowedFullScreenContent() {
                }
            });
            return;
        }
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(photoEditorActivity, "No Internet", 0).show();
        photoEditorActivity.loadRewardedAd();
    }
}
