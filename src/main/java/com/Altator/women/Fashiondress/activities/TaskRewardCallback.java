package com.Altator.women.Fashiondress.activities;

import app.ui.AppState;

/**
 * Marks id 5 as earned, which TaskAdClickListener checks before running UnlockedToolTask.
 */
public final class TaskRewardCallback implements j6.m_2 {
    @Override
    public final void c() {
        AppState.recentIds.add(5);
    }
}
