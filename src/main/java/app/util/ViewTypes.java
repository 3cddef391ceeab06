package app.util;

/** Names of the kinds of view the editor adds over the photo, for log lines. */
public final class ViewTypes {

    private ViewTypes() {
    }

    public static String nameOf(int type) {
        switch (type) {
            case 1:
                return "BRUSH_DRAWING";
            case 2:
                return "TEXT";
            case 3:
                return "IMAGE";
            case 4:
                return "EMOJI";
            default:
                return "UNKNOWN";
        }
    }
}
