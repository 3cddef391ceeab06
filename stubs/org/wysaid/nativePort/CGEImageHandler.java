// Stand-in for CGE (org.wysaid, android-gpuimage-plus; not served here): only the members the app
// calls. The filters run in plain Java on the Bitmap's pixels, no GL, and understand this subset of
// the CGE rule language: "@adjust brightness|contrast|saturation|exposure|hue V", "@adjust sharpen
// V" (a 3x3 sharpen), "@adjust whitebalance TEMPERATURE" (above 0 warmer: red up, blue down; the
// tint after it is not read), "@colormul mat (9 values)", "@blur lerp V", "@vignette START END";
// several rules may follow one another, and any other rule leaves the image as it is.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

/** Holds a source bitmap, a filter rule and an intensity, and renders the filtered result. */
public class CGEImageHandler {
    private Bitmap source;
    private Bitmap result;
    private String config = "";
    private float intensity = 1.0f;

    public boolean initWithBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        source = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        result = source;
        return true;
    }

    public void setFilterWithConfig(String config) {
        this.config = config == null ? "" : config;
    }

    public void setFilterIntensity(float intensity, boolean shouldProcess) {
        this.intensity = intensity;
        if (shouldProcess) {
            processFilters();
        }
    }

    public void processFilters() {
        if (source != null) {
            result = filter(source, config, intensity);
        }
    }

    public Bitmap getResultBitmap() {
        return result == null ? null : result.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Drops the source and the result; the handler holds no picture afterwards. */
    public void release() {
        source = null;
        result = null;
    }

    /** A new bitmap: src with the rules of config applied, mixed with src by intensity (0-1). */
    public static Bitmap filter(Bitmap src, String config, float intensity) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] orig = new int[w * h];
        src.getPixels(orig, 0, w, 0, 0, w, h);
        int[] px = orig.clone();
        for (String rule : config.split("@")) {
            String[] t = rule.trim().split("\\s+");
            if (t.length < 2) {
                continue;
            }
            try {
                apply(px, w, h, t);
            } catch (RuntimeException ignored) {
                // a rule with missing or bad numbers is skipped, as CGE skips rules it cannot parse
            }
        }
        float k = Math.max(0f, Math.min(1f, intensity));
        if (k < 1f) {
            for (int i = 0; i < px.length; i++) {
                px[i] = mix(orig[i], px[i], k);
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static void apply(int[] px, int w, int h, String[] t) {
        float[] m = null;
        switch (t[0]) {
            case "adjust": {
                float v = Float.parseFloat(t[2]);
                switch (t[1]) {
                    case "brightness":
                        m = matrix(1, 1, 1, v * 255f);
                        break;
                    case "contrast":
                        m = matrix(v, v, v, 128f * (1f - v));
                        break;
                    case "exposure": {
                        float e = (float) Math.pow(2, v);
                        m = matrix(e, e, e, 0f);
                        break;
                    }
                    case "saturation":
                        m = saturation(v);
                        break;
                    case "hue":
                        m = hue(v);
                        break;
                    case "whitebalance":
                        m = matrix(1f + 0.3f * v, 1f, 1f - 0.3f * v, 0f);
                        break;
                    case "sharpen":
                        sharpen(px, w, h, v);
                        return;
                    default:
                        return;
                }
                break;
            }
            case "colormul":
                m = new float[]{
                        f(t, 2), f(t, 3), f(t, 4), 0,
                        f(t, 5), f(t, 6), f(t, 7), 0,
                        f(t, 8), f(t, 9), f(t, 10), 0};
                break;
            case "blur":
                blur(px, w, h, Math.max(1, Math.round(Float.parseFloat(t[2]) * Math.max(w, h) / 40f)));
                return;
            case "vignette":
                vignette(px, w, h, Float.parseFloat(t[1]), Float.parseFloat(t[2]));
                return;
            default:
                return;
        }
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            px[i] = (c & 0xFF000000)
                    | clamp(m[0] * r + m[1] * g + m[2] * b + m[3]) << 16
                    | clamp(m[4] * r + m[5] * g + m[6] * b + m[7]) << 8
                    | clamp(m[8] * r + m[9] * g + m[10] * b + m[11]);
        }
    }

    private static float f(String[] t, int i) {
        return Float.parseFloat(t[i]);
    }

    /** Rows r, g, b of a 3x4 matrix that scales each channel and adds offset. */
    private static float[] matrix(float sr, float sg, float sb, float offset) {
        return new float[]{sr, 0, 0, offset, 0, sg, 0, offset, 0, 0, sb, offset};
    }

    private static float[] saturation(float s) {
        float lr = 0.213f * (1 - s), lg = 0.715f * (1 - s), lb = 0.072f * (1 - s);
        return new float[]{lr + s, lg, lb, 0, lr, lg + s, lb, 0, lr, lg, lb + s, 0};
    }

    private static float[] hue(float degrees) {
        double a = Math.toRadians(degrees);
        float c = (float) Math.cos(a), s = (float) Math.sin(a);
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        return new float[]{
                lr + c * (1 - lr) + s * (-lr), lg + c * (-lg) + s * (-lg), lb + c * (-lb) + s * (1 - lb), 0,
                lr + c * (-lr) + s * 0.143f, lg + c * (1 - lg) + s * 0.140f, lb + c * (-lb) + s * -0.283f, 0,
                lr + c * (-lr) + s * (-(1 - lr)), lg + c * (-lg) + s * lg, lb + c * (1 - lb) + s * lb, 0};
    }

    private static void vignette(int[] px, int w, int h, float start, float end) {
        float cx = w / 2f, cy = h / 2f;
        float maxD = (float) Math.sqrt(cx * cx + cy * cy);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float d = (float) Math.hypot(x - cx, y - cy) / maxD;
                float k = d <= start ? 1f : d >= end ? 0f : 1f - (d - start) / (end - start);
                int i = y * w + x;
                px[i] = (px[i] & 0xFF000000) | (mix(0, px[i], k) & 0xFFFFFF);
            }
        }
    }

    /** Each colour pushed away from the mean of its four neighbours by k times the difference, edges clamped. */
    private static void sharpen(int[] px, int w, int h, float k) {
        int[] src = px.clone();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = src[y * w + x];
                int up = src[Math.max(0, y - 1) * w + x], down = src[Math.min(h - 1, y + 1) * w + x];
                int left = src[y * w + Math.max(0, x - 1)], right = src[y * w + Math.min(w - 1, x + 1)];
                int out = c & 0xFF000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int v = (c >> shift) & 0xFF;
                    float mean = (((up >> shift) & 0xFF) + ((down >> shift) & 0xFF) + ((left >> shift) & 0xFF)
                            + ((right >> shift) & 0xFF)) / 4f;
                    out |= clamp(v + k * (v - mean)) << shift;
                }
                px[y * w + x] = out;
            }
        }
    }

    /** Box blur of the given radius, rows then columns, edges clamped. */
    private static void blur(int[] px, int w, int h, int r) {
        int[] line = new int[Math.max(w, h)];
        for (int y = 0; y < h; y++) {
            boxLine(px, y * w, 1, w, r, line);
        }
        for (int x = 0; x < w; x++) {
            boxLine(px, x, w, h, r, line);
        }
    }

    private static void boxLine(int[] px, int start, int step, int n, int r, int[] line) {
        int size = 2 * r + 1;
        for (int i = 0; i < n; i++) {
            int a = 0, red = 0, g = 0, b = 0;
            for (int j = -r; j <= r; j++) {
                int c = px[start + Math.min(n - 1, Math.max(0, i + j)) * step];
                a += c >>> 24;
                red += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
            }
            line[i] = (a / size) << 24 | (red / size) << 16 | (g / size) << 8 | (b / size);
        }
        for (int i = 0; i < n; i++) {
            px[start + i * step] = line[i];
        }
    }

    private static int mix(int from, int to, float k) {
        int out = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int a = (from >>> shift) & 0xFF, b = (to >>> shift) & 0xFF;
            out |= Math.round(a + (b - a) * k) << shift;
        }
        return out;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
