/*
 * Receives a bitmap through BitmapCallback.onMaskReady and builds a composite from the activity's
 * sourceBitmap using a DST_IN blend, storing it in resultBitmap. It then overwrites resultBitmap
 * with the received bitmap scaled to the composite's size. Last, it posts a HumanDetectionUpdater
 * to the UI thread, so view work happens there whatever thread called onMaskReady.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import callback.BitmapCallback;
import com.Altator.women.Fashiondress.activities.BgChangeActivity;

public final class MaskedBackgroundCallback implements BitmapCallback {
    public final BgChangeActivity activity;

    public MaskedBackgroundCallback(BgChangeActivity bgChangeActivity) {
        this.activity = bgChangeActivity;
    }

    @Override
    public final void onMaskReady(Bitmap bitmap) {
        BgChangeActivity bgChangeActivity = this.activity;
        activity.sourceBitmap.getWidth();
        activity.sourceBitmap.getHeight();
        int mWidth = activity.sourceBitmap.getWidth();
        int mHeight = activity.sourceBitmap.getHeight();
        // Pixel buffers hold one int per pixel, row by row, so an 800 by 600 source needs 480000
        // ints.
        int[] mBitmap = new int[(mWidth * mHeight)];
        activity.sourceBitmap.getPixels(mBitmap, 0, mWidth, 0, 0, mWidth, mHeight);
        int[] mEditorLayout = new int[(mWidth * mHeight)];
        Bitmap mBitmap2 = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        mBitmap2.setPixels(mEditorLayout, 0, mWidth, 0, 0, mWidth, mHeight);
        // Both scaling calls use the source's own width and height, so the two images drawn at 0,0
        // cover exactly the same area.
        Bitmap mOriginBitmap = Bitmap.createScaledBitmap(activity.sourceBitmap, mWidth, mHeight, true);
        Bitmap mMaskBitmap = Bitmap.createScaledBitmap(mBitmap2, mWidth, mHeight, true);
        Bitmap mNewBitmap = Bitmap.createBitmap(mMaskBitmap.getWidth(), mMaskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mNewBitmap);
        Paint mPaint = new Paint(1);
        // DST_IN keeps what is already on the canvas only where the mask drawn over it has alpha,
        // multiplying each pixel's alpha by the mask's; a mask alpha of about half halves the kept
        // pixel's alpha.
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        mPaint.setXfermode(porterDuffXfermode);
        // The source must be drawn first, with no paint, because DST_IN treats the existing canvas
        // content as the part to keep.
        mCanvas.drawBitmap(mOriginBitmap, 0.0f, 0.0f, null);
        mCanvas.drawBitmap(mMaskBitmap, 0.0f, 0.0f, mPaint);
        mPaint.setXfermode(null);
        activity.resultBitmap = mNewBitmap;
        // The result is then replaced by the callback bitmap scaled to the masked size.
        bgChangeActivity.resultBitmap = Bitmap.createScaledBitmap(bitmap, activity.resultBitmap.getWidth(), activity.resultBitmap.getHeight(), false);
        // Posting to the UI thread keeps the preview and toast work off whatever thread delivered
        // the mask.
        bgChangeActivity.runOnUiThread(new HumanDetectionUpdater(this));
    }
}
