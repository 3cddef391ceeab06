/*
 * A PointF that scales itself to unit length and gives the signed angle, in degrees, between two
 * such points.
 */
package app.ui;

import android.graphics.PointF;

public final class NormalizingPointF extends PointF
{
    public static final int DEFAULT_MODE = 0;
    public final int mode;

    public NormalizingPointF() {
        mode = DEFAULT_MODE;
    }

    public NormalizingPointF(int i) {
        super(0.0F, 0.0F);
        mode = 1;
    }

    /**
     * Both arguments are normalized in place, so the caller's points change. Example: for (1,0)
     * and (0,1), atan2 gives 0 and π/2, and 180/π turns the difference into 90. Results fall
     * between -360 and 360 and are not wrapped.
     */
    public static float angleBetween(NormalizingPointF normalizingPointF, NormalizingPointF normalizingPointF2) {
        normalizingPointF.normalize();
        normalizingPointF2.normalize();
        return (float)(57.29577951308232 * (Math.atan2(normalizingPointF2.y, normalizingPointF2.x) - Math.atan2(normalizingPointF.y, normalizingPointF.x)));
    }

    /**
     * Both branches divide by the Euclidean length, so (3,4) becomes (0.6,0.8). The length must be
     * non-zero; a zero vector ends with NaN coordinates.
     */
    public final void normalize() {
        int i = mode;
        float x;
        float y;
        float sqrt;
        switch (i) {
            case DEFAULT_MODE:
                x = this.x;
                y = this.y;
                sqrt = (float)Math.sqrt(y * y + x * x);

                this.x /= sqrt;
                this.y /= sqrt;
                return;

            default:
                x = this.x;
                y = this.y;
                sqrt = (float)Math.sqrt(y * y + x * x);

                this.x /= sqrt;
                this.y /= sqrt;
        }

    }
}
