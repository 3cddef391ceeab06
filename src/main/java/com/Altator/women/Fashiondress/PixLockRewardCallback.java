package com.Altator.women.Fashiondress;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import app.ui.AppState;

/**
 * Callback fired when the user earns a reward by watching the full rewarded ad.
 *
 * On reward, marks feature 5 as unlocked in {@link AppState#recentIds}.
 */
public final class PixLockRewardCallback implements OnUserEarnedRewardListener {

    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        AppState.recentIds.add(5);
    }
}
