// Stand-in for Universal-Image-Loader's ImageLoaderConfiguration fields that
// colorpanel.StickerAdapter reads; the real configuration (uil) shares its memory cache.
package imageloader;

import android.content.Context;
import android.content.res.Resources;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class LoaderConfiguration {
    public final Resources resources;
    /** 0: the screen's size. */
    public final int maxImageWidth = 0;
    public final int maxImageHeight = 0;
    /**
     * Fixed at 8 MB, where the library's default LRU cache takes an eighth of the app's memory
     * class.
     */
    public final MemoryCache memoryCache = new LruMemoryCache(8 * 1024 * 1024);
    public final DisplayOptions defaultOptions = new DisplayOptions(new DisplayOptions.Builder());
    public final ImageLoaderConfiguration uil;

    public LoaderConfiguration(Context context) {
        resources = context.getResources();
        uil = new ImageLoaderConfiguration.Builder(context.getApplicationContext()).memoryCache(memoryCache).build();
    }
}
