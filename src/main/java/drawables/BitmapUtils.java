package drawables;

import com.Altator.women.Fashiondress.R;

/**
 * Art of the mirror screen's frames: entry 0 is the "no frame" thumbnail, the others the frames.
 */
public final class BitmapUtils {
    public static final int[] frameResIds = {R.drawable.ic_close, R.drawable.f1, R.drawable.f2, R.drawable.f3,
            R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10,
            R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15, R.drawable.f16,
            R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20};

    private BitmapUtils() {
    }
}
