/*
 * Reward listener that WatchAdClickListener passes to RewardedAd.show. When the user earns the
 * reward, it records a marker in the shared AppState.recentIds, which the dismissal callback
 * reads.
 */
package com.Altator.women.Fashiondress;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import app.ui.AppState;

public final class UnlockRewardCallback implements OnUserEarnedRewardListener {
    public UnlockRewardCallback(){
        super();
    }

    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        // Adds 1 as the marker that RewardAdCallback.onAdDismissedFullScreenContent() checks before unlocking.
        AppState.recentIds.add(Integer.valueOf(1));
    }
}
