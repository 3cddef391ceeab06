package app.tools;

import android.view.MotionEvent;

import com.Altator.women.Fashiondress.Editor.PhotoEditorView;

/** FLIP icon: mirrors the selected sticker when the icon is released (1 horizontally, 2 vertically). */
public final class FlipAction implements ToolIcon.Handler {
    public final int direction;

    public FlipAction(int direction) {
        this.direction = direction;
    }

    @Override
    public void onActionDown(PhotoEditorView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(PhotoEditorView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(PhotoEditorView view, MotionEvent event) {
        view.flipCurrentSticker(direction);
    }
}
