// Stand-in for CGE (org.wysaid, android-gpuimage-plus; not served here): only the members the app
// calls. CGE deforms a mesh over the picture on the GPU; here the mesh is a grid of points in plain
// Java that the filter view draws the picture through (Canvas.drawBitmapMesh). Undo steps are not
// kept. The native address is non-zero until release, as for a successful create.
package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** A mesh-deform filter: moves, bloats and wrinkles the picture around points. */
public class CGEDeformFilterWrapper {
    private final int cols;
    private final int rows;
    /** Grid points as x,y pairs in 0-1 of the picture's width and height. */
    private final float[] mesh;
    private long nativeAddress = 1L;
    private Runnable onChange;

    private CGEDeformFilterWrapper(int cols, int rows) {
        this.cols = cols;
        this.rows = rows;
        this.mesh = new float[(cols + 1) * (rows + 1) * 2];
        restore();
    }

    /** A mesh with cells of about stride pixels (at most 64 a side) over a w x h canvas. */
    public static CGEDeformFilterWrapper create(int width, int height, float stride) {
        int cols = Math.max(2, Math.min(64, Math.round(width / Math.max(1f, stride))));
        int rows = Math.max(2, Math.min(64, Math.round(height / Math.max(1f, stride))));
        return new CGEDeformFilterWrapper(cols, rows);
    }

    public long getNativeAddress() {
        return nativeAddress;
    }

    public void release(boolean deleteFilter) {
        nativeAddress = 0L;
    }

    /** Called after every change of the mesh (the view that draws through it redraws). */
    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    /** Drags the points near start along with the finger to end (canvas w x h). */
    public void forwardDeform(float startX, float startY, float endX, float endY, float w, float h, float radius, float intensity) {
        float k = Math.min(1f, intensity * 50f);
        for (int i = 0; i < mesh.length; i += 2) {
            float f = falloff(mesh[i] * w - startX, mesh[i + 1] * h - startY, radius);
            mesh[i] += (endX - startX) * f * k / w;
            mesh[i + 1] += (endY - startY) * f * k / h;
        }
        changed();
    }

    /** Pushes the points around (x, y) outwards (canvas w x h). */
    public void bloatDeform(float x, float y, float w, float h, float radius, float intensity) {
        scaleAround(x, y, w, h, radius, intensity * 10f);
    }

    /** Pulls the points around (x, y) inwards (canvas w x h). */
    public void wrinkleDeform(float x, float y, float w, float h, float radius, float intensity) {
        scaleAround(x, y, w, h, radius, -intensity * 10f);
    }

    private void scaleAround(float x, float y, float w, float h, float radius, float amount) {
        for (int i = 0; i < mesh.length; i += 2) {
            float dx = mesh[i] * w - x, dy = mesh[i + 1] * h - y;
            float f = falloff(dx, dy, radius) * amount;
            mesh[i] += dx * f / w;
            mesh[i + 1] += dy * f / h;
        }
        changed();
    }

    private static float falloff(float dx, float dy, float radius) {
        float d = (float) Math.sqrt(dx * dx + dy * dy);
        if (radius <= 0 || d >= radius) {
            return 0f;
        }
        float t = 1f - d / radius;
        return t * t;
    }

    /** Back to the undeformed grid. */
    public void restore() {
        int n = 0;
        for (int r = 0; r <= rows; r++) {
            for (int c = 0; c <= cols; c++) {
                mesh[n++] = (float) c / cols;
                mesh[n++] = (float) r / rows;
            }
        }
        changed();
    }

    public void setUndoSteps(int steps) {
    }

    /** A new bitmap: src drawn through the mesh. */
    public Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        float[] verts = new float[mesh.length];
        for (int i = 0; i < mesh.length; i += 2) {
            verts[i] = mesh[i] * w;
            verts[i + 1] = mesh[i + 1] * h;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmapMesh(src, cols, rows, verts, 0, null, 0, null);
        return out;
    }

    private void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }
}
