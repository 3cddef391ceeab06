/*
 * Touch listener that lets a Dialog react to touches outside its content. Touches inside the
 * content view's bounds, shifted by the given rect's origin, are left unconsumed. Touches
 * elsewhere are copied, rewritten and passed to dialog.onTouchEvent.
 */
package app.rendavan;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class RendaVanListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public RendaVanListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        left = rect.left;
        top = rect.top;
        // Scaled window touch slop for this context; it is used below to push the rewritten point
        // beyond it.
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View contentView = v.findViewById(android.R.id.content);
        // Content bounds offset by the rect's origin: content at (20, 30) sized 600x400 with a
        // rect origin of (0, 48) gives 20,78 to 620,478.
        int right = contentView.getLeft() + left;
        int right1 = right + contentView.getWidth();
        int top = this.top + contentView.getTop();
        int right2 = right1;
        RectF rect = new RectF(right, top, right2, top + contentView.getHeight());
        if (rect.contains(event.getX(), event.getY())) {
            return false;
        } else {
            MotionEvent event2 = MotionEvent.obtain(event);
            // Only the copy is changed, never the original event; an ACTION_UP (1) becomes
            // ACTION_OUTSIDE.
            if (event.getAction() == 1) {
                event2.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            // Below API 28 the copy becomes an ACTION_DOWN at (-touchSlop-1, -touchSlop-1),
            // replacing any ACTION_OUTSIDE set above. For example, a slop of 16 gives (-17, -17).
            if (Build.VERSION.SDK_INT < 28) {
                int l = -touchSlop;
                event2.setAction(MotionEvent.ACTION_DOWN);
                event2.setLocation(l - 1, l - 1);
            }

            v.performClick();
            return this.dialog.onTouchEvent(event2);
        }
    }
}
