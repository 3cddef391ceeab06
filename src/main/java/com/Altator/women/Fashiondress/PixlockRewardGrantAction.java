/*
 * Marks the reward as earned by adding 5 to AppState.recentIds, the id PixlockRewardAdCallback
 * checks on dismissal.
 */
package com.Altator.women.Fashiondress;

import app.ui.AppState;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class PixlockRewardGrantAction implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        AppState.recentIds.add(5);
    }
}
