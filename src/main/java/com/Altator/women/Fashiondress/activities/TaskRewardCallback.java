package com.Altator.women.Fashiondress.activities;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ui.AppState;

/**
 * Marks id 5 as earned, which TaskAdClickListener checks before running PixlabTask.
 */
public final class TaskRewardCallback implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AppState.recentIds.add(5);
    }
}
