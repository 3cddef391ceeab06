/*
 * Runs one frame of a stepped animation on the collage view and reposts itself until animationStep
 * reaches totalSteps, then restores savedMatrix. Each frame converts elapsed time into a step
 * count, mirrors the step after midStep so the motion reverses, passes the result to applyStep,
 * and invalidates only the current layer's first shape bounds.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import android.graphics.Matrix;

import bitmap.effects.StickerLayer;

public final class StickerAnimator implements Runnable {
    public final CreateCollageActivity.CollageCanvasView collageView;

    @Override
    public final void run() {
        // Elapsed milliseconds since the last frame, divided by the frame length, gives the steps
        // to advance. For example, 40 ms / 16 ms = 2, and a result of 0 is raised to 1.
        int elapsed = (int) ((System.nanoTime() - collageView.lastFrameNanos) / 1000000.0f);
        int dt = elapsed / collageView.frameDurationMs;
        if (dt <= 0) {
            dt = 1;
        }
        // The first frame always advances exactly one step, whatever time has passed.
        if (collageView.animationStep == 0) {
            collageView.activity.collageView.animationStep++;
        } else {
            collageView.activity.collageView.animationStep += dt;
        }
        Matrix m = collageView.animationMatrix;
        int step = collageView.animationStep;
        // second half of the animation runs backwards
        if (step >= collageView.midStep) {
            // For example, with totalSteps 20 and midStep 10, step 14 becomes 6, and applyStep
            // receives 6×2 + startValue.
            step = collageView.totalSteps - step;
        }
        int alpha = Math.round(((float) step) * 2.0f) + collageView.startValue;
        collageView.applyStep(alpha, m);
        if (collageView.animationStep < collageView.totalSteps) {
            collageView.postDelayed(this, collageView.frameDelay);
        } else {
            // The last frame puts back the saved matrix, so the shape ends where it started.
            m.set(collageView.savedMatrix);
        }
        ((StickerLayer) collageView.layers.get(collageView.currentLayer)).shapes[0].bounds.roundOut(collageView.invalidRect);
        // Only the rounded-out bounds of the first shape are redrawn, not the whole view.
        collageView.invalidate(collageView.invalidRect);
        // The timestamp is taken after the frame's work, so the next elapsed time is measured from
        // here.
        collageView.lastFrameNanos = System.nanoTime();
    }

    public StickerAnimator(CreateCollageActivity.CollageCanvasView collageCanvasView) {
        this.collageView = collageCanvasView;
    }
}
