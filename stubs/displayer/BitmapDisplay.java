// Stand-in for the display step colorpanel.StickerAdapter inlines: Universal-Image-Loader's
// SimpleBitmapDisplayer puts the bitmap into the view.
package displayer;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class BitmapDisplay {
    private BitmapDisplay() {
    }

    public static void display(Bitmap bitmap, ImageAware target) {
        new SimpleBitmapDisplayer().display(bitmap, target, LoadedFrom.MEMORY_CACHE);
    }
}
