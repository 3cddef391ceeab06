/*
 * Static bitmap helpers that tile a drawable across a fixed rectangle, mask one bitmap by
 * another's alpha with a DST_IN blend, convert dp to pixels, and scale a bitmap to fit a box while
 * keeping its aspect ratio. maskWithCircle chains the first three: it builds a 150 dp tiled square
 * and masks it with the circle1 drawable scaled to the same size.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.Log;

import com.Altator.women.Fashiondress.R;

public final class BitmapUtils {

    // Mask image with a specific shape
    public static void maskWithCircle(Context context, int imageResId) {
        // Scale the circle to a specific size
        int circleSizeDp = dpToPx(150, context);
        Bitmap imageBitmap = createTiledBitmap(context, imageResId, circleSizeDp, circleSizeDp);
        Bitmap circleMask = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.circle1), circleSizeDp, circleSizeDp, true);
        Bitmap maskedBitmap = Bitmap.createBitmap(imageBitmap.getWidth(), imageBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(maskedBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // DST_IN keeps the already drawn image only where the mask is opaque and scales it by the
        // mask's alpha, so pixels under transparent mask areas become transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(imageBitmap, 0, 0, null);
        canvas.drawBitmap(circleMask, 0, 0, paint);

        paint.setXfermode(null);
    }

    /**
     * The original is drawn first as the destination and the mask second, at the origin and
     * without scaling, so the result has the original's size and the mask lines up with it pixel
     * for pixel.
     */
    public static Bitmap applyMask(Bitmap originalBitmap, Bitmap maskBitmap) {
        // Create a bitmap with the same dimensions as the original
        Bitmap maskedBitmap = Bitmap.createBitmap((int) originalBitmap.getWidth(),(int)  originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(maskedBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Apply the mask to the original Bitmap
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(originalBitmap, 0, 0, null);
        canvas.drawBitmap(maskBitmap, 0, 0, paint);

        paint.setXfermode(null);

        return maskedBitmap;
    }

    // Convert dp to pixels using the system display density
    public static int dpToPx(float dp, Context context) {
        context.getResources();
        // Uses the system display density rather than the context's; the cast truncates, e.g. 150
        // dp at density 2.75 gives 412.5, returned as 412.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }
    public static Bitmap createTiledBitmap(Context context, int drawableResId, int targetWidth, int targetHeight) {
        Rect bitmapRect = new Rect(0, 0, targetWidth, targetHeight);

        Paint paint = new Paint();
        // REPEAT on both axes tiles the decoded drawable across the target rectangle, so a smaller
        // drawable repeats and a larger one is cropped.
        BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(context.getResources(), drawableResId, new BitmapFactory.Options()), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(shader);

        Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(bitmapRect, paint);
        return bitmap;
    }
    /**
     * Returns null for a null bitmap; otherwise each branch fills one side of the wd by he box and
     * derives the other from the aspect ratio, so the result fits inside the box and small images
     * are enlarged too.
     */
    public static Bitmap scaleToFit(Bitmap bm, int wd, int he) {
        if (bm == null)
            return null;
        float wid = wd;
        float hei = he;
        float bmWidth = bm.getWidth();
        float bmHeight = bm.getHeight();
        Log.i("testings", wid + "  " + hei + "  and  " + bmWidth + "  " + bmHeight);
        float rat = bmWidth / bmHeight;
        float rat1 = bmHeight / bmWidth;
        int nw;
        int nh;

        // Wider than the box: try the full box width, e.g. 800x600 into 400x400 gives height 0.75
        // * 400 = 300, which fits, so 400x300; if that height overflows, the height is fixed
        // instead.
        if (bmWidth > wid) {
            float hee = rat1 * wid;
            Log.i("testings", "if (wd > wr) " + wid + "  " + hee);

            if (hee > hei) {
                float wr1 = rat * hei;
                Log.i("testings", "  if (he > hr) " + wr1 + "  " + hei);

                nh = (int) hei;
                nw = (int) wr1;
            } else {
                Log.i("testings", " in else " + wid + "  " + hee);

                nh = (int) hee;
                nw = (int) wid;
            }
        } else if (bmHeight > hei) {
            // Taller than the box but not wider: fix the height, e.g. 300x600 into 400x400 gives
            // width 0.5 * 400 = 200, so 200x400.
            float wr2 = rat * hei;
            Log.i("testings", "  if (he > hr) " + wr2 + "  " + hei);
            if (wr2 <= wid) {
                Log.i("testings", " in else " + wr2 + "  " + hei);
                nh = (int) hei;
                nw = (int) wr2;
            } else {
                nh = (int) (rat1 * wid);
                nw = (int) wid;
            }
        } else if (rat > 0.75f) {
            // Image already fits and is wider than 3:4, e.g. 100x50 into 400x400 gives height 200
            // at full width, so it is enlarged to 400x200.
            float hee1 = wid * rat1;
            Log.i("testings", " if (rat1 > .75f) ");
            if (hee1 > hei) {
                float wr3 = rat * hei;
                Log.i("testings", "  if (he > hr) " + wr3 + "  " + hei);
                nh = (int) hei;
                nw = (int) wr3;
            } else {
                Log.i("testings", " in else " + wid + "  " + hee1);
                nh = (int) (rat1 * wid);
                nw = (int) wid;
            }
        } else if (rat1 > 1.5f) {
            // Image fits and is more than 1.5 times as tall as wide, e.g. 50x100 into 400x400
            // gives width 200 at full height, so 200x400.
            float wr4 = rat * hei;
            Log.i("testings", " if (rat2 > 1.5f) ");
            if (wr4 <= wid) {
                Log.i("testings", " in else " + wr4 + "  " + hei);
                nh = (int) hei;
                nw = (int) wr4;
            } else {
                nh = (int) (rat1 * wid);
                nw = (int) wid;
            }
        } else {
            // Remaining ratios lie between 2:3 and 3:4, e.g. 70x100 into 400x400 needs height 571
            // at full width, too tall, so height becomes 400 and width 280.
            float hee2 = wid * rat1;
            Log.i("testings", " in else ");
            if (hee2 > hei) {
                float wr5 = rat * hei;
                Log.i("testings", "  if (he > hr) " + wr5 + "  " + hei);
                nh = (int) hei;
                nw = (int) wr5;
            } else {
                Log.i("testings", " in else " + wid + "  " + hee2);
                nh = (int) (rat1 * wid);
                nw = (int) wid;
            }
        }

        return Bitmap.createScaledBitmap(bm, nw, nh, false);
    }


}
