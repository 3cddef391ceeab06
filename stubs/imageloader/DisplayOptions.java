// Stand-in for Universal-Image-Loader's DisplayImageOptions under the names
// colorpanel.StickerAdapter reads; uil is the real options the load is handed with.
package imageloader;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public final class DisplayOptions {
    public static final class Builder {
        public boolean cacheInMemory;
        public int loadingImageRes;
    }

    public final int loadingImageRes;
    public final Drawable loadingImage = null;
    public final int emptyUriImageRes = 0;
    public final Drawable emptyUriImage = null;
    public final boolean resetBeforeLoading = false;
    public final boolean syncLoading = false;
    public final Handler handler = null;
    public final BitmapDisplayer displayer = new SimpleBitmapDisplayer();
    public final DisplayImageOptions uil;

    public DisplayOptions(Builder builder) {
        loadingImageRes = builder.loadingImageRes;
        // Only cacheInMemory reaches uil; loadingImageRes is kept here but not set on it, and the
        // other fields are fixed.
        uil = new DisplayImageOptions.Builder().cacheInMemory(builder.cacheInMemory).displayer(displayer).build();
    }
}
