package com.Altator.women.Fashiondress;

import ads.RewardListener;
import app.ui.AppState;

public final class UnlockRewardCallback implements RewardListener {
    public UnlockRewardCallback(){
        super();
    }

    @Override
    public final void onRewarded() {
        // Adds 1 as the marker that RewardAdCallback.c() checks before unlocking.
        AppState.recentIds.add(Integer.valueOf(1));
    }
}
