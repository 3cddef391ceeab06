package y3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import app.drawable.BaseDrawableItem;

/**
 * Round marker of the body-reshape screen: the user moves and sizes it over the part of the body
 * to reshape. position tells the markers of one option apart (0 and 1 left and right, 2 hips,
 * 4 face); center (on the view) and radius follow the marker.
 */
public class StickerItem extends BaseDrawableItem {

    public final int position;
    public final PointF center = new PointF();
    public int radius;

    public StickerItem(Context context, int position, Drawable drawable) {
        super(drawable);
        this.position = position;
        this.radius = Math.max(getWidth(), getHeight()) / 2;
    }

    @Override
    public void draw(Canvas canvas) {
        getMappedCenterPoint(center);
        radius = Math.round(Math.max(getMappedBounds().width(), getMappedBounds().height()) / 2f);
        super.draw(canvas);
    }
}
