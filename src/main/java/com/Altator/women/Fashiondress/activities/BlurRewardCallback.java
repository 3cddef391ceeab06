package com.Altator.women.Fashiondress.activities;

import app.ui.AppState;

/**
 * Marks id 12 as earned, which BlurAdClickListener checks before opening blur.
 */
public final class BlurRewardCallback implements j6.m_2 {
    @Override
    public final void c() {
        AppState.recentIds.add(12);
    }
}
