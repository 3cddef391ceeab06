/*
 * Lists the named filters as CGE rules and renders one preview per filter from a thumbnail, in the
 * same order, so preview i belongs to filter i.
 */
package app.filter;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.wysaid.nativePort.CGENativeLibrary;

/** The editor's filter catalogue: CGE rules with their names, and their previews. */
public final class FilterList {

    /** One filter; the first one, "Original", leaves the picture as it is. */
    public static final class FilterItem {
        public final String name;
        /**
         * A CGE rule string; "Original" has an empty one.
         */
        public final String config;

        public FilterItem(String name, String config) {
            this.name = name;
            this.config = config;
        }
    }

    /**
     * Sixteen filters, "Original" first. Sepia uses the common 3x3 sepia colour matrix.
     */
    public static final FilterItem[] filters = {
            new FilterItem("Original", ""),
            new FilterItem("Bright", "@adjust brightness 0.15 @adjust contrast 1.1"),
            new FilterItem("Vivid", "@adjust saturation 1.6 @adjust contrast 1.15"),
            new FilterItem("Mono", "@adjust saturation 0"),
            new FilterItem("Noir", "@adjust saturation 0 @adjust contrast 1.5"),
            new FilterItem("Sepia", "@colormul mat 0.393 0.769 0.189 0.349 0.686 0.168 0.272 0.534 0.131"),
            new FilterItem("Warm", "@colormul mat 1.1 0 0 0 1.0 0 0 0 0.85"),
            new FilterItem("Cool", "@colormul mat 0.85 0 0 0 1.0 0 0 0 1.15"),
            new FilterItem("Faded", "@adjust contrast 0.75 @adjust brightness 0.08 @adjust saturation 0.7"),
            new FilterItem("Dramatic", "@adjust contrast 1.4 @vignette 0.4 1.0"),
            new FilterItem("Sunset", "@adjust hue -15 @colormul mat 1.15 0 0 0 0.95 0 0 0 0.8"),
            new FilterItem("Ocean", "@adjust hue 20 @colormul mat 0.85 0 0 0 1.0 0 0 0 1.2"),
            new FilterItem("Lomo", "@adjust saturation 1.3 @adjust contrast 1.2 @vignette 0.3 0.9"),
            new FilterItem("Exposure", "@adjust exposure 0.4"),
            new FilterItem("Dark", "@adjust exposure -0.4"),
            new FilterItem("Soft", "@blur lerp 0.15 @adjust brightness 0.05")};

    /**
     * Only the static members are used.
     */
    private FilterList() {
    }

    /** One preview per filter, in the order of filters, made from thumb. */
    public static List<Bitmap> create(Bitmap thumb) {
        List<Bitmap> previews = new ArrayList<>();
        for (FilterItem item : filters) {
            // Each preview comes from the same thumbnail at full intensity 1.0, so the list is as
            // long as filters.
            previews.add(CGENativeLibrary.filterImage_MultipleEffects(thumb, item.config, 1.0f));
        }
        return previews;
    }
}
