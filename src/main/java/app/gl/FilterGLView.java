package app.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.wysaid.nativePort.CGEImageHandler;

/**
 * Live filter view of the photo editor: shows the picture with the current CGE rule applied at the
 * current intensity. The preview is filtered at a reduced size; getResultBitmap filters the full
 * picture. Events queued with queueEvent run one after another on a worker thread (the role of the
 * GL thread).
 */
public class FilterGLView extends ImageView {
    private static final int PREVIEW_SIZE = 720;
    private static final ExecutorService RENDER_THREAD = Executors.newSingleThreadExecutor();

    private Bitmap source;
    private Bitmap preview;
    private String config = "";
    private float intensity = 1.0f;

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

    /** The picture's size (0x0 before one is set). */
    public Rect getRenderViewport() {
        return source == null ? new Rect() : new Rect(0, 0, source.getWidth(), source.getHeight());
    }

    /** The full-size picture with the current rule and intensity applied. */
    public Bitmap getResultBitmap() {
        if (source == null) {
            return null;
        }
        return config.isEmpty() ? source.copy(Bitmap.Config.ARGB_8888, true)
                : CGEImageHandler.filter(source, config, intensity);
    }

    public void queueEvent(Runnable event) {
        RENDER_THREAD.execute(event);
    }

    private void render() {
        if (preview == null) {
            super.setImageBitmap(null);
        } else {
            super.setImageBitmap(config.isEmpty() ? preview : CGEImageHandler.filter(preview, config, intensity));
        }
    }
}
