/*
 * Records the second task's reward by adding 1 to AppState.recentIds, which
 * SecondTaskAdClickListener checks when the ad is dismissed.
 */
package com.Altator.women.Fashiondress.activities;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ui.AppState;

public final class SecondTaskRewardCallback implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AppState.recentIds.add(1);
    }
}
