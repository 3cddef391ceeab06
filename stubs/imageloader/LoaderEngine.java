// Stand-in for Universal-Image-Loader's package-private ImageLoaderEngine fields that
// colorpanel.StickerAdapter reads: the key each view waits for, a lock per URI, the executor.
package imageloader;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.locks.ReentrantLock;

public final class LoaderEngine {
    public final Map<Integer, String> viewKeys = Collections.synchronizedMap(new HashMap<Integer, String>());
    public final WeakHashMap<String, ReentrantLock> uriLocks = new WeakHashMap<>();
    public final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "uil-sticker-loader");
            t.setDaemon(true);
            return t;
        }
    });
}
