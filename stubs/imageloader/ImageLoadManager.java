// Stand-in for the Universal-Image-Loader ImageLoader as colorpanel.StickerAdapter inlines it: the
// adapter reads the loader's private configuration, default listener and engine, here public
// fields of stand-ins under the adapter's names. Decoding and the memory cache are the real
// library's (universal-image-loader 1.9.5), which this class extends.
package imageloader;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageLoadManager extends ImageLoader {
    private static volatile ImageLoadManager instance;

    public LoaderConfiguration configuration;
    public final ImageLoadingListener defaultListener = new SimpleImageLoadingListener();
    public LoaderEngine engine;

    public static ImageLoadManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoadManager.class) {
                if (instance == null) {
                    instance = new ImageLoadManager();
                }
            }
        }
        return instance;
    }

    /** Sets the configuration once; later calls keep the first, as the library does. */
    public synchronized void init(LoaderConfiguration config) {
        if (configuration == null) {
            super.init(config.uil);
            engine = new LoaderEngine();
            configuration = config;
        }
    }
}
