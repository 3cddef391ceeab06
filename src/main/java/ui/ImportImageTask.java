package ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.Altator.women.Fashiondress.StickerEraseActivity;

import app.ui.BitmapUtils;

/**
 * Prepares the picture of the erase screen off the main thread: keeps an unpadded copy as
 * originalBitmap, records its size as the save size, surrounds it with a transparent 42 dp border
 * and fits it to the editing area. The dialog is dismissed at the end, also after a failure.
 */
public final class ImportImageTask implements Runnable {
    public final StickerEraseActivity activity;
    public final ProgressDialog progressDialog;

    public ImportImageTask(StickerEraseActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            Bitmap source = StickerEraseActivity.cachedBitmap;
            if (source != null) {
                activity.originalBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
                StickerEraseActivity.canvasWidth = source.getWidth();
                StickerEraseActivity.canvasHeight = source.getHeight();
                int padPx = BitmapUtils.dpToPx(42.0f, activity);
                Bitmap padded = Bitmap.createBitmap(source.getWidth() + padPx + padPx, source.getHeight() + padPx + padPx, Bitmap.Config.ARGB_8888);
                new Canvas(padded).drawBitmap(source, padPx, padPx, null);
                StickerEraseActivity.cachedBitmap = BitmapUtils.scaleToFit(padded, activity.screenWidth, activity.availableHeight);
            }
        } catch (OutOfMemoryError | RuntimeException e) {
            e.printStackTrace();
            activity.originalBitmap = null;
        }
        progressDialog.dismiss();
    }
}
