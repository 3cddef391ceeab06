package com.Altator.women.Fashiondress;

import app.ui.AppState;
import j6.m_2;

public final class BlurlockRewardGrantAction implements m_2 {
    @Override
    public final void c() {
        // Adds 12, the marker BlurlockRewardAdCallback checks before it unlocks the feature.
        AppState.recentIds.add(12);
    }
}
