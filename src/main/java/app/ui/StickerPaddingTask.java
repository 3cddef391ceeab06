/*
 * Background work for the sticker eraser screen. It copies the static cachedBitmap into
 * originalBitmap, records the unpadded size in saveWidth and saveHeight, and replaces cachedBitmap
 * with a version surrounded by a transparent border. It then rescales that bitmap to screenWidth
 * by canvasHeight when needed. A missing bitmap or any error sets loadFailed, and the progress
 * dialog is dismissed at the end.
 */
package app.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.Altator.women.Fashiondress.StickerEraseActivity1;

public final class StickerPaddingTask implements Runnable {
    public final StickerEraseActivity1 activity;
    public final ProgressDialog progressDialog;

    public StickerPaddingTask(StickerEraseActivity1 activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        ProgressDialog progressDialog = this.progressDialog;
        StickerEraseActivity1 activity1 = activity;
        try {
            if (StickerEraseActivity1.cachedBitmap == null) {
                activity1.loadFailed = true;
            } else {
                activity1.originalBitmap = StickerEraseActivity1.cachedBitmap.copy(StickerEraseActivity1.cachedBitmap.getConfig(), true);
                // Surround the bitmap with a transparent border, then fit it to the target size
                int dpToPx = BitmapUtils.dpToPx(42.0f, activity1);
                StickerEraseActivity1.saveWidth = StickerEraseActivity1.cachedBitmap.getWidth();
                StickerEraseActivity1.saveHeight = StickerEraseActivity1.cachedBitmap.getHeight();
                // Padding goes on all four sides; for example, if dpToPx returns 84, a 500 by 400
                // bitmap becomes 668 by 568.
                Bitmap createBitmap = Bitmap.createBitmap((StickerEraseActivity1.cachedBitmap.getWidth() + dpToPx) + dpToPx, (StickerEraseActivity1.cachedBitmap.getHeight() + dpToPx) + dpToPx, StickerEraseActivity1.cachedBitmap.getConfig());
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawColor(0);
                canvas.drawBitmap(StickerEraseActivity1.cachedBitmap, dpToPx, dpToPx, null);
                StickerEraseActivity1.cachedBitmap = createBitmap;
                // Scales when the padded bitmap is larger than the target in either dimension, or
                // smaller in both; with a 1080 by 1500 target, 668 by 568 is scaled up, while 1080
                // by 568 is left as is.
                if (createBitmap.getWidth() > activity1.screenWidth || StickerEraseActivity1.cachedBitmap.getHeight() > activity1.canvasHeight || (StickerEraseActivity1.cachedBitmap.getWidth() < activity1.screenWidth && StickerEraseActivity1.cachedBitmap.getHeight() < activity1.canvasHeight)) {
                    StickerEraseActivity1.cachedBitmap = BitmapUtils.scaleToFit(StickerEraseActivity1.cachedBitmap, activity1.screenWidth, activity1.canvasHeight);
                }
            }
            // Keeps the progress dialog on screen for at least one second, even when loading
            // failed.
            Thread.sleep(1000L);
        } catch (OutOfMemoryError | Exception th) {
            th.printStackTrace();
            activity1.loadFailed = true;
            progressDialog.dismiss();
        }
        progressDialog.dismiss();
    }
}
