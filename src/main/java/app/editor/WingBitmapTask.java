package app.editor;

import android.graphics.Bitmap;

import com.Altator.women.Fashiondress.activities.WingActivity;

/**
 * Reads WingActivity's static preview bitmap; has no further effect
 *
 */
public final class WingBitmapTask implements Runnable {

    public final WingActivity activity;

    public WingBitmapTask(WingActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        final Bitmap bitmap=WingActivity.wingPreview;
        // Throws NullPointerException here if the task was built with a null activity; the bitmap
        // read has no other effect.
        activity.getClass();
    }
}
