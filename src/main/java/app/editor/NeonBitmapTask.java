package app.editor;

import android.graphics.Bitmap;

import com.Altator.women.Fashiondress.activities.NeonActivity;

/**
 * Reads NeonActivity's static result bitmap; has no further effect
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
        // Dereferences the activity, so a null activity passed in throws NullPointerException when
        // run.
        activity.getClass();
    }
}
