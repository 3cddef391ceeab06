package app.flip;

import android.view.MotionEvent;

import com.Altator.women.Fashiondress.Editor.PhotoEditorView;

import app.tools.ToolIcon;

/** EDIT icon: asks the sticker listener to edit the selected sticker, as a double tap does. */
public final class ImageFlipper implements ToolIcon.Handler {

    @Override
    public void onActionDown(PhotoEditorView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(PhotoEditorView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(PhotoEditorView view, MotionEvent event) {
        if (view.stickerListener != null && view.handlingSticker != null) {
            view.stickerListener.onStickerDoubleTapped(view.handlingSticker);
        }
    }
}
