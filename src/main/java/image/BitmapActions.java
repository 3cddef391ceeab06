/*
 * Holds a static EXIF orientation helper and a sticker touch listener. applyExifRotation builds
 * one matrix for each orientation and draws the whole bitmap through it, with filtering, into a
 * new bitmap. As a listener, only the flip callback acts: it reads the current sticker's angle and
 * turns the sticker back by that much.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;

import androidx.exifinterface.media.ExifInterface;

import app.sticker.Sticker;
import app.sticker2.StickerTouchListener;
import app.ui.StickerView;

/**
 * Bitmap helpers, and the listener of the collage's ALIGN sticker icon, which turns the current
 * sticker back upright about its centre.
 */
public final class BitmapActions implements StickerTouchListener {
    public final int kind;

    public BitmapActions(int kind) {
        this.kind = kind;
    }

    /** Rotates or mirrors the bitmap as an EXIF orientation says; NORMAL or unknown returns it unchanged. */
    public static Bitmap applyExifRotation(int orientation, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Rotations here turn about the origin; createBitmap places the turned result at 0,0, so
        // no translate is needed.
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // A transpose is a 90 degree turn followed by a horizontal mirror; TRANSVERSE
                // below does the same with -90.
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public void onStickerDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onStickerFlip(StickerView view, MotionEvent event) {
        Sticker sticker = view.currentSticker;
        // With no sticker selected, the tap does nothing.
        if (sticker != null) {
            float[] values = new float[9];
            sticker.matrix.getValues(values);
            // For a sticker turned 30 degrees at uniform scale s, this is atan2(s sin30, s cos30)
            // = 30, so the scale cancels out.
            float angle = (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
            sticker.getMappedCenterPoint(view.midPoint);
            // Turning by minus that angle about the sticker's own centre leaves it upright and
            // keeps its scale and position.
            sticker.matrix.postRotate(-angle, view.midPoint.x, view.midPoint.y);
            view.invalidate();
        }
    }

    @Override
    public void onStickerUp(StickerView view, MotionEvent event) {
    }
}
