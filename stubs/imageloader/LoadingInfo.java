// Stand-in for Universal-Image-Loader's package-private ImageLoadingInfo: what one load needs.
package imageloader;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.concurrent.locks.ReentrantLock;

import imagetarget.ImageViewTarget;

public final class LoadingInfo {
    public final String uri;
    public final ImageViewTarget target;
    public final ImageSize targetSize;
    public final String memoryCacheKey;
    public final DisplayOptions options;
    public final ReentrantLock uriLock;

    public LoadingInfo(String uri, ImageViewTarget target, ImageSize targetSize, String memoryCacheKey,
                       DisplayOptions options, ImageLoadingListener listener, ReentrantLock uriLock) {
        this.uri = uri;
        this.target = target;
        this.targetSize = targetSize;
        this.memoryCacheKey = memoryCacheKey;
        this.options = options;
        // The listener argument is not kept, so no loading callbacks reach it, unlike the
        // library's ImageLoadingInfo.
        this.uriLock = uriLock;
    }
}
