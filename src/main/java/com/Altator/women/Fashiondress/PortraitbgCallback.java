/*
 * Carries the Portraitbg activity so reward-ad click handlers can reach its ad and adapter.
 */
package com.Altator.women.Fashiondress;

public final class PortraitbgCallback implements BackgroundAdapter.OnBackgroundClickListener {
    public final Portraitbg activity;

    public PortraitbgCallback(Portraitbg activity) {
        this.activity = activity;
    }
}
