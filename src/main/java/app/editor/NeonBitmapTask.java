package app.editor;

import android.graphics.Bitmap;

import com.Altator.women.Fashiondress.activities.NeonActivity;

/**
 * Shows NeonActivity's static result bitmap (set before the screen opens) in the cover and keeps it
 * as the bitmap the eraser button hands on
 *
 */
public final class NeonBitmapTask implements Runnable {

    public final NeonActivity activity;


    public NeonBitmapTask(NeonActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        final Bitmap bitmap=NeonActivity.resultBitmap;
        activity.overlayBitmap = bitmap;
        activity.coverView.setImageBitmap(bitmap);
    }
}
