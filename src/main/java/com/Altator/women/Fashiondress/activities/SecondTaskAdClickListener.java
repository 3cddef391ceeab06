/*
 * Shows the activity's rewarded ad with SecondTaskRewardCallback. When the ad is dismissed, it
 * checks AppState.recentIds for 1 before it refreshes the tool menu, recreates Getphoto.instance
 * and starts ProfileTask. Without a loaded ad, it shows a toast and asks the activity to load one.
 */
package com.Altator.women.Fashiondress.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.Altator.women.Fashiondress.Getphoto;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ui.AppState;

/**
 * Handles a tap on the second task offer. The dialog is always closed first, and
 * ProfileTask runs only after a rewarded ad.
 */
public final class SecondTaskAdClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final Dialog dialog;

    public SecondTaskAdClickListener(PhotoEditorActivity activity2, Dialog dialog2) {
        this.activity = activity2;
        this.dialog = dialog2;
    }

    public void onClick(View view) {
        final PhotoEditorActivity photoEditorActivity = this.activity;
        Dialog dialog2 = this.dialog;
        dialog2.cancel();
        RewardedAd rewardedAd = photoEditorActivity.rewardedAd;
        if (rewardedAd != null) {
            // The reward callback passed here is what adds 1 to AppState.recentIds, and the
            // dismissal check below depends on that.
            rewardedAd.show(photoEditorActivity, new SecondTaskRewardCallback());
            photoEditorActivity.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                    // Clearing the field on dismissal and on failure means the next tap shows the
                    // toast until a new ad is stored.
                    photoEditorActivity.rewardedAd = null;
                    // Run the task only once the reward was earned
                    if (AppState.recentIds.contains(1)) {
                        photoEditorActivity.toolMenuAdapter.notifyDataSetChanged();
                        // Getphoto.instance must be non-null when the ad closes, or this call
                        // throws before ProfileTask starts.
                        Getphoto.instance.recreate();
                        photoEditorActivity.new ProfileTask().execute(new Void[0]);
                    }
                    // A new rewarded ad is requested after each dismissal, whether or not the
                    // reward was earned.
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
