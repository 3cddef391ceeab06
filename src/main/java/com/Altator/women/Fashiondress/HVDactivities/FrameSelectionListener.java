/*
 * Replaces the mirror view's frame overlay when a frame is picked. The old bitmap is freed, the
 * bitmap for the new position is decoded, and a redraw is requested.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import android.graphics.BitmapFactory;

import drawables.BitmapUtils;
import pickers.FrameSelector;

public final class FrameSelectionListener implements FrameSelector.OnFrameSelectedListener {
    public final MirrorImageActivity activity;

    public FrameSelectionListener(MirrorImageActivity mirrorImageActivity) {
        this.activity = mirrorImageActivity;
    }
    @Override
    public final void onFrameSelected(int pos) {
        MirrorImageActivity.MirrorCanvasView mirrorCanvasView = this.activity.mirrorView;
        // The isRecycled check avoids recycling twice. Nulling the field means position 0 leaves
        // no frame drawn.
        if (mirrorCanvasView.frameBitmap != null && !mirrorCanvasView.frameBitmap.isRecycled()) {
            mirrorCanvasView.frameBitmap.recycle();
            mirrorCanvasView.frameBitmap = null;
        }
        // Position 0 means no frame. Any other position must be a valid index into
        // BitmapUtils.frameResIds.
        if (pos != 0) {
            mirrorCanvasView.frameBitmap = BitmapFactory.decodeResource(mirrorCanvasView.getResources(), BitmapUtils.frameResIds[pos]);
        }
        // postInvalidate can be called from any thread.
        mirrorCanvasView.postInvalidate();
    }
}
