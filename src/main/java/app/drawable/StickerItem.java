package app.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.Altator.women.Fashiondress.R;

/**
 * Round marker of the body-reshape screen: the user moves and sizes it over the part of the body
 * to reshape. position tells the markers of one option apart (0 and 1 left and right, 2 hips,
 * 4 face); center (on the view) and radius follow the marker.
 * <p>
 * Made with a Context alone it is a picture sticker of the edit-image StickerView instead: bitmap
 * drawn through matrix into dstRect, with a frame and corner handles (iconBitmap) while selected.
 */
public class StickerItem extends BaseDrawableItem {

    public final int position;
    public final PointF center = new PointF();
    public int radius;

    public static Bitmap iconBitmap;
    public Bitmap bitmap;
    public RectF dstRect;
    public RectF frameRect;
    public Rect iconRect;
    public RectF topLeftRect;
    public RectF bottomRightRect;
    public RectF topLeftDetectRect;
    public RectF bottomRightDetectRect;
    public float initWidth;
    public boolean selected;

    public StickerItem(Context context, int position, Drawable drawable) {
        super(drawable);
        this.position = position;
        this.radius = Math.max(getWidth(), getHeight()) / 2;
    }

    public StickerItem(Context context) {
        this(context, -1, new ColorDrawable(Color.TRANSPARENT));
        if (iconBitmap == null) {
            iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_close);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        getMappedCenterPoint(center);
        radius = Math.round(Math.max(getMappedBounds().width(), getMappedBounds().height()) / 2f);
        super.draw(canvas);
    }
}
