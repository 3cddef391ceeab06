package app.imaging;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The bitmap handed between the photo editor and the tools it starts for a result, the colour
 * palette of the colour pickers, and bitmap copies.
 */
public final class EditorBitmaps {

    /** Bitmap handed to or back from a tool screen started with request 900. */
    public static Bitmap toolBitmap;

    private static final String[] PALETTE = {
            "#FFFFFF", "#000000", "#9E9E9E", "#607D8B", "#795548", "#F44336", "#E91E63", "#FF4081",
            "#9C27B0", "#673AB7", "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50",
            "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#FFCDD2", "#F8BBD0",
            "#E1BEE7", "#C5CAE9", "#B3E5FC", "#B2DFDB", "#DCEDC8", "#FFF9C4", "#FFE0B2", "#D7CCC8"};

    private EditorBitmaps() {
    }

    /** A new list of the palette's colours, each a "#RRGGBB" string. */
    public static ArrayList<String> palette() {
        return new ArrayList<>(Arrays.asList(PALETTE));
    }

    /** A copy that shares no pixels with the source (the caller recycles the source). */
    public static Bitmap copyOf(Bitmap src) {
        return src.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * A new blurred copy of the same size (the source is left as it is). The image is scaled down by 4,
     * box-blurred with a radius of about {@code strength} and scaled back up.
     */
    public static Bitmap blurred(Bitmap src, float strength) {
        int w = Math.max(1, src.getWidth() / 4);
        int h = Math.max(1, src.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        Bitmap blurred = ImageUtils.blur(Math.max(1, Math.round(strength)), small);
        Bitmap result = Bitmap.createScaledBitmap(blurred, src.getWidth(), src.getHeight(), true);
        if (result != blurred) {
            blurred.recycle();
        }
        return result;
    }
}
