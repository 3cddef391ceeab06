package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Dp to pixels, blur, and turning a photo upright by its EXIF orientation.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** dp to pixels. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Blurs with a box of the given radius, run twice over rows and columns. Blurs in place when the
     * bitmap is mutable ARGB_8888, else a copy; the result is mutable ARGB_8888 of the same size.
     */
    public static Bitmap blur(int radius, Bitmap bitmap) {
        Bitmap out = bitmap.isMutable() && bitmap.getConfig() == Bitmap.Config.ARGB_8888
                ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth();
        int h = out.getHeight();
        int r = Math.min(radius, Math.max(w, h));
        if (r < 1) {
            return out;
        }
        int[] pixels = new int[w * h];
        int[] line = new int[Math.max(w, h)];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y < h; y++) {
                boxBlur(pixels, y * w, 1, w, r, line);
            }
            for (int x = 0; x < w; x++) {
                boxBlur(pixels, x, w, h, r, line);
            }
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Blurs n pixels starting at start, step apart, with a sliding box (edges clamped). */
    private static void boxBlur(int[] px, int start, int step, int n, int r, int[] line) {
        int a = 0, red = 0, g = 0, b = 0;
        int size = 2 * r + 1;
        for (int i = -r; i <= r; i++) {
            int c = px[start + Math.min(n - 1, Math.max(0, i)) * step];
            a += c >>> 24; red += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
        }
        for (int i = 0; i < n; i++) {
            line[i] = (a / size) << 24 | (red / size) << 16 | (g / size) << 8 | (b / size);
            int in = px[start + Math.min(n - 1, i + r + 1) * step];
            int out = px[start + Math.max(0, i - r) * step];
            a += (in >>> 24) - (out >>> 24);
            red += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
            g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
            b += (in & 0xFF) - (out & 0xFF);
        }
        for (int i = 0; i < n; i++) {
            px[start + i * step] = line[i];
        }
    }

    /**
     * Turns a photo upright by its EXIF orientation (1-8). Orientation 0 or 1 returns the same bitmap,
     * any other a new one.
     */
    public static Bitmap uprightByExif(int orientation, Bitmap bitmap) {
        Matrix m = new Matrix();
        switch (orientation) {
            case 2: m.setScale(-1, 1); break;
            case 3: m.setRotate(180); break;
            case 4: m.setScale(1, -1); break;
            case 5: m.setRotate(90); m.postScale(-1, 1); break;
            case 6: m.setRotate(90); break;
            case 7: m.setRotate(-90); m.postScale(-1, 1); break;
            case 8: m.setRotate(-90); break;
            default: return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
