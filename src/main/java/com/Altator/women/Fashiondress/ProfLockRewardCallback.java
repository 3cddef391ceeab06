package com.Altator.women.Fashiondress;

import ads.RewardListener;
import app.ui.AppState;

/**
 * Callback fired when the user earns a reward by watching the full rewarded ad.
 *
 * On reward, marks feature 1 as unlocked in {@link AppState#recentIds}.
 */
public final class ProfLockRewardCallback implements RewardListener {

    @Override
    public final void markFeatureUnlocked() {
        AppState.recentIds.add(1);
    }
}
