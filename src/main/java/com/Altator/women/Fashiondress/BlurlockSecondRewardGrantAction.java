package com.Altator.women.Fashiondress;

import app.ui.AppState;
import j6.m_2;

public final class BlurlockSecondRewardGrantAction implements m_2 {
    @Override
    public final void c() {
        // Adds 12, the marker BlurlockSecondRewardAdCallback checks; it is the same value the
        // other blur flow uses.
        AppState.recentIds.add(12);
    }
}
