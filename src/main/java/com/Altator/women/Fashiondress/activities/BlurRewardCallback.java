/*
 * Records the blur reward by adding 12 to AppState.recentIds, which BlurAdClickListener checks
 * when the rewarded ad is dismissed.
 */
package com.Altator.women.Fashiondress.activities;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ui.AppState;

public final class BlurRewardCallback implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AppState.recentIds.add(12);
    }
}
