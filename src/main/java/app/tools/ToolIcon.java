package app.tools;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.Altator.women.Fashiondress.Editor.PhotoEditorView;

/**
 * A corner icon of the selected sticker in the PhotoEditorView. gravity is the corner: 0
 * left-top, 1 right-top, 2 left-bottom, 3 right-bottom. handler receives the touches on the icon.
 */
public final class ToolIcon {
    private static final float RADIUS = 36f;

    /** What an icon does with the touches it receives. */
    public interface Handler {
        void onActionDown(PhotoEditorView view, MotionEvent event);

        void onActionMove(PhotoEditorView view, MotionEvent event);

        void onActionUp(PhotoEditorView view, MotionEvent event);
    }

    public final Drawable drawable;
    public final int gravity;
    public final String name;
    public Object handler;
    /** Centre on the view, set each time the icon is drawn. */
    public float x;
    public float y;

    public ToolIcon(Drawable drawable, int gravity, String name) {
        this.drawable = drawable;
        this.gravity = gravity;
        this.name = name;
    }

    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
            drawable.draw(canvas);
        }
    }

    public boolean contains(float px, float py) {
        return Math.hypot(px - x, py - y) <= RADIUS * 1.5f;
    }
}
