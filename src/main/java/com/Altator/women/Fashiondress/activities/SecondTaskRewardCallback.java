package com.Altator.women.Fashiondress.activities;

import app.ui.AppState;

/**
 * Marks id 1 as earned, which SecondTaskAdClickListener checks before running its task.
 */
public final class SecondTaskRewardCallback implements j6.m_2 {
    @Override
    public final void c() {
        AppState.recentIds.add(1);
    }
}
