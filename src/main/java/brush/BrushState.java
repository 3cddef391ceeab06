/*
 * Builds the preview's Paint once, white, filled and anti-aliased, so it draws a solid disc.
 */
package brush;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Paint of the brush preview circle.
 */
public final class BrushState {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushState() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }
}
