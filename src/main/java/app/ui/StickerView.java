/*
 * Draws a list of stickers and, when showIcons is set, four corner icons around the current
 * sticker's mapped bounds. onStickerTouch routes each gesture. A touch-down tests the icons first
 * and then the stickers from the topmost down. A move drags the current sticker by the finger
 * delta unless an icon was hit, and a lift fires the held icon's flip and up callbacks. The held
 * icon and the last finger position carry state between events.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.sticker.Sticker;

/**
 * A view with a sticker layer: stickers drawn over the content, the touched one becomes
 * currentSticker and follows the finger, and with showIcons its corner icons
 * (ForwardingDrawableItem, index 0-3 = top-left, top-right, bottom-left, bottom-right) pass taps
 * to their listeners.
 */
public class StickerView extends View {
    /**
     * Later entries are drawn above earlier ones and are hit-tested first.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    public Sticker currentSticker;
    public final PointF midPoint = new PointF();
    public final List<ForwardingDrawableItem> icons = new ArrayList<>();
    public boolean showIcons;
    /**
     * Set on down when an icon is hit; while it is set, moves do not drag the sticker, and it is
     * cleared on up.
     */
    private ForwardingDrawableItem touchedIcon;
    /**
     * Updated after each drag step, so every move applies only the delta since the previous event.
     */
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcons(List<ForwardingDrawableItem> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setHandlingSticker(Sticker sticker) {
        currentSticker = sticker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (showIcons && currentSticker != null) {
            RectF bounds = currentSticker.getMappedBounds();
            for (ForwardingDrawableItem icon : icons) {
                // An even index takes the left edge and an index below 2 takes the top edge, so
                // index 3 gives the bottom-right corner.
                float x = icon.index % 2 == 0 ? bounds.left : bounds.right;
                float y = icon.index < 2 ? bounds.top : bounds.bottom;
                // Offsetting by half the icon size centres the icon on the corner.
                icon.matrix.setTranslate(x - icon.getWidth() / 2f, y - icon.getHeight() / 2f);
                icon.draw(canvas);
            }
        }
    }

    /** Handles a touch on the sticker layer; false when it hits no sticker or icon. */
    public boolean onStickerTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                touchedIcon = null;
                if (showIcons && currentSticker != null) {
                    for (ForwardingDrawableItem icon : icons) {
                        // Icons are tested before stickers, so a tap on an icon lying over a
                        // sticker goes to the icon.
                        if (icon.getMappedBounds().contains(lastX, lastY)) {
                            touchedIcon = icon;
                            icon.onStickerDown(this, event);
                            return true;
                        }
                    }
                }
                // Scanning from the end picks the topmost sticker under the finger.
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).getMappedBounds().contains(lastX, lastY)) {
                        setHandlingSticker(stickers.get(i));
                        return true;
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon == null && currentSticker != null) {
                    // The screen-space delta is applied after the existing transform, so moving
                    // from (100,50) to (110,45) shifts the sticker by (10,-5).
                    currentSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                // Returns true whenever a sticker is selected, including while an icon is held.
                return currentSticker != null;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {
                    // Flip is called before up, and the held icon is then forgotten.
                    touchedIcon.onStickerFlip(this, event);
                    touchedIcon.onStickerUp(this, event);
                    touchedIcon = null;
                }
                return currentSticker != null;
            default:
                return false;
        }
    }
}
