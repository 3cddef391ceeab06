package drawing;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Finger strokes of the mosaic brush.
 */
public final class MosaicPath {

    private MosaicPath() {
    }

    /**
     * One finished stroke with the paint it was drawn with.
     */
    public static final class Stroke {
        public final Paint paint;
        public final Path path;

        public Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }
}
