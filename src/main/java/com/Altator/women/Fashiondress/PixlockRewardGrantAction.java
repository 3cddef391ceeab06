package com.Altator.women.Fashiondress;

import app.ui.AppState;
import j6.m_2;

public final class PixlockRewardGrantAction implements m_2 {
    @Override
    public final void c() {
        // Adds 5, the marker PixlockRewardAdCallback checks before it unlocks the feature.
        AppState.recentIds.add(5);
    }
}
