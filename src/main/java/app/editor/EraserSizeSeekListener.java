/*
 * Seek bar listener for the eraser. While the bar moves, its progress goes straight to the brush
 * drawer as the eraser size and is echoed in eraserValueText. When the user lets go, the drawer's
 * paint is switched to erasing.
 */
package app.editor;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.SeekBar;

import app.brush.BrushDrawer;
import app.brush.BrushToolHolder;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

public final class EraserSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;

    public EraserSizeSeekListener(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        PhotoEditorActivity photoEditorActivity = this.activity;
        BrushToolHolder brushToolHolder = photoEditorActivity.brushToolHolder;
        // There is no offset here, unlike the brush-size listener, so progress 0 gives an eraser
        // size of 0.
        float f = (float) i;
        BrushDrawer brushDrawer = brushToolHolder.brushDrawer;
        if (brushDrawer != null) {
            brushDrawer.setBrushEraserSize(f);
        }
        photoEditorActivity.eraserValueText.setText(String.valueOf(i));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The mode switch happens only at the end of a drag, not on every progress change; when
        // there is no drawer, nothing happens.
        BrushToolHolder brushToolHolder = this.activity.brushToolHolder;
        BrushDrawer brushDrawer = brushToolHolder.brushDrawer;
        if (brushDrawer != null) {
            // Switch the brush into eraser mode.
            brushDrawer.drawing = true;
            brushDrawer.drawMode = 4;
            // The stroke width is read from the drawer's eraserSize field rather than from the
            // seek bar, and PorterDuff CLEAR makes each stroke clear the pixels it covers.
            brushDrawer.drawPaint.setStrokeWidth(brushDrawer.eraserSize);
            brushDrawer.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
    }
}
