// Stand-in for Universal-Image-Loader's ImageViewAware with the members colorpanel.StickerAdapter
// reads that the library keeps protected or private (viewRef, checkActualViewSize,
// getImageViewFieldValue); the rest is the real ImageViewAware.
package imagetarget;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.lang.ref.Reference;
import java.lang.reflect.Field;

public class ImageViewTarget extends ImageViewAware {
    public final Reference<View> viewRef;
    public final boolean checkActualViewSize;

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
        viewRef = super.viewRef;
        checkActualViewSize = super.checkActualViewSize;
    }

    /** An ImageView's int field (mMaxWidth, mMaxHeight) when it is set, else 0. */
    public static int getImageViewFieldValue(Object object, String fieldName) {
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int value = (Integer) field.get(object);
            return value > 0 && value < Integer.MAX_VALUE ? value : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
