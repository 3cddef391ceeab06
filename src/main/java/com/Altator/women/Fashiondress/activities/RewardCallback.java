/*
 * Runs when the rewarded ad grants its reward and records id 18 in AppState.recentIds, which
 * RewardDialogClickListener's dismiss callback checks.
 */
package com.Altator.women.Fashiondress.activities;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ui.AppState;

public final class RewardCallback implements OnUserEarnedRewardListener {


    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AppState.recentIds.add(Integer.valueOf(18));
    }
}
