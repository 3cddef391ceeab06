/*
 * Records the earned reward by adding 12 to AppState.recentIds, the id BlurlockRewardAdCallback
 * checks on dismissal.
 */
package com.Altator.women.Fashiondress;

import app.ui.AppState;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class BlurlockRewardGrantAction implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        AppState.recentIds.add(12);
    }
}
