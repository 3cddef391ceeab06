package app.brush;

import android.graphics.Bitmap;

import com.Altator.women.Fashiondress.Editor.PhotoEditorView;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import java.util.ArrayList;
import java.util.List;

import app.editor.GlBitmapCallback;
import app.gl.FilterGLView;

/**
 * The editor's drawing tools on one PhotoEditorView: draws with its BrushDrawer, keeps
 * the views added over it (each finished stroke adds the drawer once) with their redo list, and
 * renders the picture with its stickers.
 */
public final class BrushToolHolder implements BrushCallback {

    /** What the tools work on. */
    public static final class Builder {
        public final PhotoEditorActivity activity;
        public final PhotoEditorView photoEditorView;

        public Builder(PhotoEditorActivity activity, PhotoEditorView photoEditorView) {
            this.activity = activity;
            this.photoEditorView = photoEditorView;
        }
    }

    public final PhotoEditorView photoEditorView;
    public final BrushDrawer brushDrawer;
    public final FilterGLView filterView;
    public final ArrayList addedViews = new ArrayList();
    public final List redoViews = new ArrayList();
    public PhotoEditorActivity listener;

    public BrushToolHolder(Builder builder) {
        this.photoEditorView = builder.photoEditorView;
        this.filterView = photoEditorView.getGLSurfaceView();
        this.brushDrawer = photoEditorView.getBrushDrawingView();
        brushDrawer.callback = this;
    }

    /** A stroke was finished on drawer: it counts as an added view, and one redo entry is used up. */
    @Override
    public void onViewAdded(BrushDrawer drawer) {
        if (!redoViews.isEmpty()) {
            redoViews.remove(redoViews.size() - 1);
        }
        addedViews.add(drawer);
    }

    /** Leaves the brush: strokes, undo and redo lists are dropped and drawing stops. */
    public void reset() {
        brushDrawer.clearAll();
        brushDrawer.setBrushDrawingMode(false);
        addedViews.clear();
        redoViews.clear();
    }

    /** Renders the picture with its stickers at the picture's size and hands it to callback. */
    public void render(GlBitmapCallback callback) {
        Bitmap bitmap = photoEditorView.renderWithStickers();
        callback.onBitmapReady(bitmap);
    }
}
