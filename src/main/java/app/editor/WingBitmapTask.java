package app.editor;

import android.graphics.Bitmap;

import com.Altator.women.Fashiondress.activities.WingActivity;

/**
 * Shows WingActivity's static preview bitmap (set before the screen opens) in the cover and keeps it
 * as the bitmap the eraser button hands on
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
        activity.savedBitmap = bitmap;
        activity.coverView.setImageBitmap(bitmap);
    }
}
