// Stand-in for the infiapp edit-image library's com.infiapp.imagelibrary.editimage.view.StickerView
// (the library is not served). Only what colorpanel.StickerAdapter uses: it holds the picture
// stickers by key, draws each bitmap through its matrix (with frame and corner icons while
// selected), and a drag moves the sticker under the finger.
package com.infiapp.imagelibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

import app.drawable.StickerItem;

public class StickerView extends View {
    public final LinkedHashMap<Integer, StickerItem> items = new LinkedHashMap<>();
    public StickerItem currentItem;
    public int imageCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : items.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, paint);
            if (item.selected) {
                canvas.drawRect(item.frameRect, framePaint);
                canvas.drawBitmap(StickerItem.iconBitmap, item.iconRect, item.topLeftRect, paint);
                canvas.drawBitmap(StickerItem.iconBitmap, item.iconRect, item.bottomRightRect, paint);
            }
        }
    }

    /**
     * Only translation is handled here: a touch on a corner icon just selects and drags the
     * sticker like any other point, unlike the library's view, where those icons delete the
     * sticker or rotate and scale it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the topmost sticker under the finger becomes the selected one
                currentItem = null;
                for (StickerItem item : items.values()) {
                    item.selected = false;
                    if (item.dstRect.contains(x, y)) {
                        currentItem = item;
                    }
                }
                if (currentItem != null) {
                    currentItem.selected = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentItem != null) {
                    move(currentItem, x - lastX, y - lastY);
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return currentItem != null;
    }

    private static void move(StickerItem item, float dx, float dy) {
        item.matrix.postTranslate(dx, dy);
        for (RectF r : new RectF[]{item.dstRect, item.frameRect, item.topLeftRect, item.bottomRightRect,
                item.topLeftDetectRect, item.bottomRightDetectRect}) {
            r.offset(dx, dy);
        }
    }
}
