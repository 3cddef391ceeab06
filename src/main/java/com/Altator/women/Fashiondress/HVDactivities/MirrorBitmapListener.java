/*
 * Stores the bitmap that BitmapProcessor delivers as the mirror activity's image and schedules a
 * redraw. postInvalidate allows this callback to arrive on a thread other than the UI thread.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import android.graphics.Bitmap;

import editing.BitmapProcessor;

public final class MirrorBitmapListener implements BitmapProcessor.OnBitmapReadyListener {
    public final MirrorImageActivity activity;

     public MirrorBitmapListener(MirrorImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        MirrorImageActivity activity = this.activity;
        activity.mirrorBitmap = bitmap;
        activity.mirrorView.postInvalidate();
    }
}
