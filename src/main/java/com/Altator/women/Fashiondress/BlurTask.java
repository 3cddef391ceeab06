/*
 * Blurs a background item's bitmap on a worker thread and sets the result as the collage view's
 * background. doInBackground does the image work between binding and releasing an
 * OffscreenContext. onPostExecute runs on the UI thread and wraps the returned bitmap for the
 * activity's collageView.
 */
package com.Altator.women.Fashiondress;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import java.text.MessageFormat;

import org.wysaid.nativePort.CGEImageHandler;

import app.render.OffscreenContext;

public final class BlurTask
        extends AsyncTask<Void, Void, Bitmap> {

    public final VeevCollageActivity activity;
    public final BackgroundAdapter2.BackgroundItem source;

    public BlurTask(
            VeevCollageActivity activity,
            BackgroundAdapter2.BackgroundItem source
    ) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        // The item's drawable must be a BitmapDrawable, or this cast throws ClassCastException.
        Bitmap source =
                ((BitmapDrawable)
                        this.source.drawable)
                        .getBitmap();

        OffscreenContext manager = OffscreenContext.obtain();
        manager.bind();

        CGEImageHandler handler = new CGEImageHandler();
        handler.initWithBitmap(source);
        // MessageFormat puts the string "0.5" in place of {0}, which gives "@blur lerp 0.5".
        handler.setFilterWithConfig(MessageFormat.format("@blur lerp {0}", "0.5"));
        handler.processFilters();

        Bitmap result = handler.getResultBitmap();
        handler.release();

        // The context is released only after the handler, in the reverse order of setup.
        manager.release();

        return result;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        activity.collageView.setBackground(
                new BitmapDrawable(activity.getResources(), result)
        );
    }
}
