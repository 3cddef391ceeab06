/*
 * Four pixel effects built on the editor's bitmaps: desaturate and pixelate rewrite an ARGB int
 * array read with getPixels, blur shrinks the picture and hands the box blur to ImageUtils.blur,
 * and sketch chains desaturate, an inverted copy and blur before blending them. No state is shared
 * between calls, and the source bitmap is only read.
 */
package app.imaging;

import android.graphics.Bitmap;

/** Whole-picture effects for the editor's background tools; each returns a new bitmap. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** A blurred copy: scaled down by 4, box-blurred with the given radius, scaled back up. */
    public static Bitmap blur(Bitmap src, float radius) {
        // Dividing by 4 can reach 0 on tiny pictures, and a zero-sized bitmap cannot be created,
        // so each side is kept at least 1; for example, 3x10 px becomes 1x2.
        int w = Math.max(1, src.getWidth() / 4);
        int h = Math.max(1, src.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        // The radius is rounded and kept at least 1, so 0.4 still blurs by 1. Because it applies
        // at quarter size, it spreads about four times as far on the full picture.
        Bitmap blurred = ImageUtils.blur(Math.max(1, Math.round(radius)), small);
        return Bitmap.createScaledBitmap(blurred, src.getWidth(), src.getHeight(), true);
    }

    /** A grey copy (luminance). */
    public static Bitmap desaturate(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int y = luminance(px[i]);
            // The alpha byte is kept, and the grey value is written to red, green and blue alike.
            px[i] = (px[i] & 0xFF000000) | y << 16 | y << 8 | y;
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }

    /** A pencil-sketch copy: the grey image colour-dodged with its blurred negative. */
    public static Bitmap sketch(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap grey = desaturate(src);
        int[] g = new int[w * h];
        grey.getPixels(g, 0, w, 0, 0, w, h);
        int[] inv = new int[w * h];
        for (int i = 0; i < g.length; i++) {
            // The grey image has equal channels, so its blue byte alone gives the value to invert.
            int v = 255 - (g[i] & 0xFF);
            inv[i] = 0xFF000000 | v << 16 | v << 8 | v;
        }
        Bitmap blurred = blur(Bitmap.createBitmap(inv, w, h, Bitmap.Config.ARGB_8888), 3f);
        int[] b = new int[w * h];
        blurred.getPixels(b, 0, w, 0, 0, w, h);
        for (int i = 0; i < g.length; i++) {
            int base = g[i] & 0xFF;
            int blend = b[i] & 0xFF;
            // Colour dodge: the result is base*255/(255-blend), capped at 255. For example, base
            // 100 with blend 55 gives 25500/200 = 127, and with blend 155 it gives 255. A blend of
            // 255 is caught first, since it would divide by zero.
            int v = blend == 255 ? 255 : Math.min(255, base * 255 / (255 - blend));
            g[i] = (g[i] & 0xFF000000) | v << 16 | v << 8 | v;
        }
        return Bitmap.createBitmap(g, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }

    /** A mosaic copy: blocks of about 1/40 of the longer side, each of its centre colour. */
    public static Bitmap pixelate(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        // For example, 1000x600 gives blocks of 25 px, while 60x40 gives max(2, 1) = 2.
        int block = Math.max(2, Math.max(w, h) / 40);
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int by = 0; by < h; by += block) {
            for (int bx = 0; bx < w; bx += block) {
                // The centre sample is clamped to the last row or column, so edge blocks that are
                // cut short still read inside the picture. For example, with w=1000, block=25 and
                // bx=975, the sample x is 987.
                int c = px[Math.min(h - 1, by + block / 2) * w + Math.min(w - 1, bx + block / 2)];
                for (int y = by; y < Math.min(h, by + block); y++) {
                    for (int x = bx; x < Math.min(w, bx + block); x++) {
                        px[y * w + x] = c;
                    }
                }
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }

    private static int luminance(int c) {
        // The integer weights add up to 1000, so white (255,255,255) stays 255.
        return (((c >> 16) & 0xFF) * 299 + ((c >> 8) & 0xFF) * 587 + (c & 0xFF) * 114) / 1000;
    }
}
