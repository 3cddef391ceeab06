/*
 * The file is decoded twice: the first pass reads only the bounds to choose a power-of-two sample
 * size, and the second decodes the pixels. The bitmap, or null on any failure, reaches
 * onPostExecute on the main thread, which picks the callback method.
 */
package app.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.exifinterface.media.ExifInterface;

import image.BitmapActions;

/**
 * Decodes one image file off the main thread, subsampled so its longer side stays near 1280 px and
 * turned upright by its EXIF orientation, then hands it to the callback.
 */
public final class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
    private final Context context;
    private final BitmapLoadCallback callback;

    public BitmapLoadTask(Context context, BitmapLoadCallback callback) {
        // The application context is stored instead of the context passed in.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(String... paths) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(paths[0], options);
            options.inSampleSize = 1;
            // For example, a side of 4000 px gives 4000/2=2000 ≥ 1280, so the size becomes 2. Then
            // 4000/4=1000 stops the loop, and the picture decodes at 2000 px. If the bounds decode
            // fails, outWidth is -1 and the size stays 1.
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(paths[0], options);
            if (bitmap == null) {
                return null;
            }
            int orientation = new ExifInterface(paths[0]).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return BitmapActions.applyExifRotation(orientation, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            callback.onBitmapLoaded(bitmap);
        } else {
            callback.onLoadFailed();
        }
    }
}
