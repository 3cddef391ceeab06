package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.brush.BrushDrawer;

import com.Altator.women.Fashiondress.Editor.PhotoEditorView;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

/**
 * Merges the brush paths into the editor image and leaves brush mode
 *
 */
public final class PhotoEditorSaveTask implements Runnable {
    public final PhotoEditorActivity activity;


    public PhotoEditorSaveTask(PhotoEditorActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        final PhotoEditorActivity activity = this.activity;
        final BrushDrawer currentDrawer = activity.brushToolHolder.brushDrawer;

        if (currentDrawer != null) {
            /* turn off brush drawing */
            currentDrawer.setBrushDrawingMode(false);
        }

        activity.slideDown(activity.paintLayout);
        activity.slideUp(activity.toolsRecycler);
        activity.scheduleLayoutFix();

        final PhotoEditorView editorImageView = activity.photoEditorView;
        final BrushDrawer drawer = activity.brushToolHolder.brushDrawer;
        final Bitmap origin = editorImageView.getCurrentBitmap();
        // The merge uses the drawer's size, and createBitmap throws IllegalArgumentException if
        // either dimension is zero.
        final int width = drawer.getWidth();
        final int height = drawer.getHeight();

        /* create bitmap for writing */
        final Bitmap merged = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        /* create canvas on merged version */
        final Canvas canvas = new Canvas(merged);

        // The origin is stretched to the drawer's size so that paths in drawer coordinates line up
        // with it.
        final RectF dstRectF = new RectF(0, 0, width, height);

        /* draw origin bitmap first */
        canvas.drawBitmap(origin, null, dstRectF, null);
        // The strokes go on a layer of their own, so the eraser clears painted strokes, not the photo.
        canvas.saveLayer(dstRectF, null);

        /* draw each path onto the canvas */
        for (BrushDrawer.Stroke drawItem : drawer.strokes) {
            // Items without a path are skipped; the paths are drawn on top of the origin in list
            // order.
            final BrushDrawer.DrawnPath drawnPath = drawItem.drawnPath;

            if (drawnPath != null) {
                canvas.drawPath(drawnPath.path, drawnPath.paint);
            }
        }

        canvas.restore();
        editorImageView.setImageSource(merged);
        // The reset happens only after the merged image is set, and saving is cleared before the
        // finish callback.
        activity.brushToolHolder.reset();
        activity.setLoading(false);
        activity.showSaveControls();
    }
}
