/*
 * Reward listener for the second blurlock dialog; it adds the same id 12 as the first, so earning
 * either reward unlocks both.
 */
package com.Altator.women.Fashiondress;

import app.ui.AppState;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class BlurlockSecondRewardGrantAction implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        AppState.recentIds.add(12);
    }
}
