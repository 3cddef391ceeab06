/*
 * Handles the confirm button of the dialog that unlocks a background by watching a rewarded ad. It
 * closes the dialog and, when the Portraitbg activity holds a loaded ad, shows it. Earning the
 * reward adds this position to AppState.favoriteIds. When the ad closes, an unlocked position is
 * selected and both background lists are refreshed, and a new ad is requested either way.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ui.AppState;

public final class RewardAdClickListener2 implements View.OnClickListener {
    public final PortraitbgCallback holder;
    public final Dialog dialog;
    public final int position;

    public RewardAdClickListener2(PortraitbgCallback holder, Dialog dialog, int position) {
        this.holder = holder;
        this.dialog = dialog;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        // The dialog goes away before the ad or toast appears.
        this.dialog.cancel();
        Portraitbg activity = this.holder.activity;

        RewardedAd rewardedAd = activity.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public final void onUserEarnedReward(RewardItem rewardItem) {
                    // This entry in the shared favoriteIds set is what later hides the lock and
                    // lets the selection through.
                    AppState.favoriteIds.add(RewardAdClickListener2.this.position);
                }
            });

            RewardedAd currentAd = this.holder.activity.rewardedAd;
            FullScreenContentCallback callback = new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    // The shown ad cannot be shown again, so its reference is cleared before a
                    // replacement is loaded.
                    RewardAdClickListener2.this.holder.activity.rewardedAd = null;
                    RewardAdClickListener2 listener = RewardAdClickListener2.this;
                    // If no reward was recorded for this position, closing the ad selects nothing.
                    if (AppState.favoriteIds.contains(listener.position)) {
                        Portraitbg.selectBackground(listener.holder.activity, listener.position);
                        listener.holder.activity.adapter.notifyDataSetChanged();
                        ImagePickerFragment.adapter.notifyDataSetChanged();
                    }
                    listener.holder.activity.loadRewardedAd();
                }
                @Override
                public final void onAdFailedToShowFullScreenContent(AdError error) {
                    // A failed show clears the ad but requests no replacement here.
                    RewardAdClickListener2.this.holder.activity.rewardedAd = null;
                }
                @Override
                public final void onAdShowedFullScreenContent() {
                }
            };
            currentAd.setFullScreenContentCallback(callback);

        } else {
            // With no ad loaded, a message is shown and a new ad requested without unlocking
            // anything.
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            this.holder.activity.loadRewardedAd();
        }
    }
}
