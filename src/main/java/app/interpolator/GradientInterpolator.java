/*
 * Maps an input in [0,1] onto a piecewise-linear curve through evenly spaced sample values,
 * clamping inputs at or past the ends to 0 and 1. It needs at least two values, or position
 * becomes negative.
 */
package app.interpolator;

import android.view.animation.Interpolator;

import app.util.LerpAndStickerCell;

public abstract class GradientInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public GradientInterpolator(float[] sizes) {
        values = sizes;
        step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float radius) {

        if (radius >= 1.0f) return 1.0f;
        if (radius <= 0.0f) return 0.0f;

        int values_l = values.length;
        // For example, with 5 values and radius 0.6: step is 0.25, position = min(2, 3) = 2,
        // priorRadius 0.5 and ratio 0.4, so the result blends values[2] and values[3].
        int position = Math.min((int) (radius * (values_l - 1)), values_l - 2);
        float priorRadius = position * step;
        float ratio = (radius - priorRadius) / step;
        float value = values[position];

        return LerpAndStickerCell.lerp(values[position + 1], value, ratio, value);
    }
}
