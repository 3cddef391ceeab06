package util;

import java.util.List;

/** Builds the sticker asset path lists of the sticker pages. */
public final class StickerListHelper {

    private StickerListHelper() {
    }

    /** Appends the four paths, in order. */
    public static void addPaths(List<String> list, String first, String second, String third, String fourth) {
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
    }
}
