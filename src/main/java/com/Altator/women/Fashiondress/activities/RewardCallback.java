package com.Altator.women.Fashiondress.activities;

import j6.m_2;

import app.ui.AppState;

/**
 * Adds 18, the marker RewardDialogClickListener checks before reward work.
 */
public final class RewardCallback implements m_2 {


    @Override
    public final void c() {
        AppState.recentIds.add(Integer.valueOf(18));
    }
}
