package app.sticker2;

import android.view.MotionEvent;

import com.Altator.women.Fashiondress.Editor.PhotoEditorView;

import app.tools.ToolIcon;

/** ZOOM and ROTATE icons: the selected sticker scales and turns about its centre with the finger. */
public final class StickerScaleRotateHandler implements ToolIcon.Handler {

    @Override
    public void onActionDown(PhotoEditorView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(PhotoEditorView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(PhotoEditorView view, MotionEvent event) {
        if (view.stickerListener != null) {
            view.stickerListener.onZoomFinished();
        }
    }
}
