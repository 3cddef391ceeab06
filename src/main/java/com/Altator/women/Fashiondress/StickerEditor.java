/*
 * Rewarded-ad unlock for one frame position on the camera screen, driven by two separate callbacks
 * that share AppState.rewardedIds: the reward listener adds the index, and the dismiss callback
 * checks for it before swapping the frame. Closing the ad before the reward leaves the frame
 * locked and unchanged.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ui.AppState;

/**
 * "Yes" button of the frame-unlock dialog opened by CamFrameClickListener (twin of
 * RewardAdClickListener): shows the rewarded ad, records the position in AppState.rewardedIds on
 * the reward and applies the frame to CamActivity.previewView when the ad is dismissed.
 */
public final class StickerEditor implements View.OnClickListener {
    public final CamFrameClickListener host;
    public final Dialog dialog;
    public final int index;

    public StickerEditor(CamFrameClickListener host, Dialog dialog, int index) {
        this.host = host;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first, so it goes away whether or not an ad can be shown.
        dialog.cancel();
        CamActivity activity = host.activity;
        RewardedAd rewardedAd = activity.rewardedAd;
        // With no ad loaded, a new load starts so a later tap can succeed; the position stays
        // locked.
        if (rewardedAd == null) {
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            activity.loadRewardedAd();
            return;
        }
        // Set before show() so that both dismissal and a failure to show are caught.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.rewardedAd = null;
                // The reward arrives before dismissal, so the index is in the set only if the ad
                // was watched far enough.
                if (AppState.rewardedIds.contains(index)) {
                    AppState.thumbBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.frameIds[index]);
                    CamActivity.previewView.setImageBitmap(AppState.thumbBitmap);
                    // Redraws the strip so the item no longer shows as locked.
                    activity.adapter.notifyDataSetChanged();
                }
                activity.loadRewardedAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                activity.rewardedAd = null;
            }
        });
        rewardedAd.show(activity, new com.google.android.gms.ads.OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                AppState.rewardedIds.add(index);
            }
        });
    }
}
