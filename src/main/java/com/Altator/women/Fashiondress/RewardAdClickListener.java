package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import app.ui.AppState;
import app.ui.SuitListFragment;

/**
 * "Yes" button handler for the reward dialog opened by SuitFrameClickListener. The index is the
 * locked suit position.
 */
public final class RewardAdClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SuitFrameClickListener host;
    public final int index;

    public RewardAdClickListener(SuitFrameClickListener suitFrameClickListener, Dialog dialog, int i) {
        host = suitFrameClickListener;
        this.dialog = dialog;
        index = i;
    }


    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The dialog closes first, so it is gone whatever happens with the ad.
        dialog.cancel();
        SuitActivity suitActivity = host.activity;
        com.google.android.gms.ads.rewarded.RewardedAd rewardedAd = suitActivity.rewardedAd;
        // With no ad loaded, the user gets a toast and a new load is started.
        if (rewardedAd != null) {
            rewardedAd.show(suitActivity, new com.google.android.gms.ads.OnUserEarnedRewardListener() {
                @Override
                public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                    // The index is recorded here. The frame below is applied only if this ran
                    // before onAdDismissedFullScreenContent() of the second callback.
                    AppState.rewardedIds.add(Integer.valueOf(index));

                }
            });
            host.activity.rewardedAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    // Cleared on dismissal and on a failed show, so a later click takes the toast branch unless
                    // rewardedAd is set again.
                    host.activity.rewardedAd = null;
                    if (AppState.rewardedIds.contains(Integer.valueOf(index))) {
                        SuitActivity suitActivity = host.activity;
                        // The index must be within suitImageIds. The preview is set before the
                        // activity finishes.
                        AppState.thumbBitmap = BitmapFactory.decodeResource(suitActivity.getResources(), suitActivity.suitImageIds[index]);
                        CamActivity.previewView.setImageBitmap(AppState.thumbBitmap);
                        suitActivity.finish();
                        host.activity.adapter.notifyDataSetChanged();
                        SuitListFragment.suitAdapter.notifyDataSetChanged();
                    }
                    // A new load starts after dismissal whether or not the reward was granted. A
                    // failed show starts none.
                    host.activity.loadRewardedAd();
                }
                @Override
                public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    host.activity.rewardedAd = null;
                }
                @Override
                public final void onAdShowedFullScreenContent() {
                }
            });

            return;
        }
        Toast.makeText(suitActivity, "No Internet", Toast.LENGTH_SHORT).show();
        host.activity.loadRewardedAd();
    }
}
