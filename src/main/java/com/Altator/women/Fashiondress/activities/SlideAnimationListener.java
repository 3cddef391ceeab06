package com.Altator.women.Fashiondress.activities;

import android.view.animation.Animation;

/** Listener of the editor's panel slide-in; the panels need nothing done at its steps. */
public final class SlideAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
