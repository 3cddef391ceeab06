// Stand-in for Universal-Image-Loader's LoadAndDisplayImageTask as colorpanel.StickerAdapter
// builds it: the real library loads and decodes the image at the target size (and caches it in
// memory); the bitmap is then shown in the view, on the handler, unless the view was bound to
// another image meanwhile.
package imageloader;

import android.graphics.Bitmap;
import android.os.Handler;

import displayer.BitmapDisplay;

public final class LoadDisplayTask implements Runnable {
    public final LoaderEngine engine;
    public final LoadingInfo info;
    public final Handler handler;

    public LoadDisplayTask(LoaderEngine engine, LoadingInfo info, Handler handler) {
        this.engine = engine;
        this.info = info;
        this.handler = handler;
    }

    @Override
    public void run() {
        Bitmap bitmap;
        info.uriLock.lock();
        try {
            bitmap = ImageLoadManager.getInstance().loadImageSync(info.uri, info.targetSize, info.options.uil);
        } finally {
            info.uriLock.unlock();
        }
        Runnable display = new Runnable() {
            @Override
            public void run() {
                int id = info.target.getId();
                if (bitmap != null && info.memoryCacheKey.equals(engine.viewKeys.get(id))) {
                    engine.viewKeys.remove(id);
                    BitmapDisplay.display(bitmap, info.target);
                }
            }
        };
        if (handler == null) {
            display.run();
        } else {
            handler.post(display);
        }
    }
}
