package app.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.nativePort.CGEImageHandler;

/**
 * Live filter view of the photo editor: shows the picture with the current CGE rule applied at the
 * current intensity, drawn through a mesh-deform filter when one is set. The preview is filtered at
 * a reduced size; getResultBitmap filters the full picture. Events queued with queueEvent run one after another on a worker thread (the role of the
 * GL thread).
 */
public class FilterGLView extends ImageView {
    private static final int PREVIEW_SIZE = 720;
    private static final ExecutorService RENDER_THREAD = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "FilterGLView");
            thread.setDaemon(true);
            return thread;
        }
    });

    private Bitmap source;
    private Bitmap preview;
    private String config = "";
    private float intensity = 1.0f;
    private CGEDeformFilterWrapper deformFilter;

    public FilterGLView(Context context) {
        this(context, null);
    }

    public FilterGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        if (bitmap == null) {
            preview = null;
        } else {
            float scale = Math.min(1f, (float) PREVIEW_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            preview = scale < 1f ? Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true) : bitmap;
        }
        render();
    }

    public void setFilterWithConfig(String config) {
        this.config = config == null ? "" : config;
        render();
    }

    public void setFilterIntensity(float intensity) {
        this.intensity = intensity;
        render();
    }

    /** Draws the picture through filter's mesh from now on (null for none); it redraws on each change. */
    public void setDeformFilter(CGEDeformFilterWrapper filter) {
        deformFilter = filter;
        if (filter != null) {
            filter.setOnChange(new Runnable() {
                @Override
                public void run() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            render();
                        }
                    });
                }
            });
        }
        post(new Runnable() {
            @Override
            public void run() {
                render();
            }
        });
    }

    /**
     * The size the picture is drawn at on the view once laid out (same aspect as the picture),
     * else the picture's size (0x0 before one is set).
     */
    public Rect getRenderViewport() {
        if (getWidth() > 0 && getHeight() > 0 && getDrawable() != null) {
            RectF shown = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            getImageMatrix().mapRect(shown);
            return new Rect(0, 0, Math.round(shown.width()), Math.round(shown.height()));
        }
        return source == null ? new Rect() : new Rect(0, 0, source.getWidth(), source.getHeight());
    }

    /** The full-size picture with the current rule and intensity applied. */
    public Bitmap getResultBitmap() {
        if (source == null) {
            return null;
        }
        Bitmap result = config.isEmpty() ? source.copy(Bitmap.Config.ARGB_8888, true)
                : CGEImageHandler.filter(source, config, intensity);
        return deforming() ? deformFilter.apply(result) : result;
    }

    public void queueEvent(Runnable event) {
        RENDER_THREAD.execute(event);
    }

    private void render() {
        if (preview == null) {
            super.setImageBitmap(null);
        } else {
            Bitmap shown = config.isEmpty() ? preview : CGEImageHandler.filter(preview, config, intensity);
            super.setImageBitmap(deforming() ? deformFilter.apply(shown) : shown);
        }
    }

    private boolean deforming() {
        return deformFilter != null && deformFilter.getNativeAddress() != 0L;
    }
}
