package app.drawable;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.sticker.Sticker;

/**
 * A sticker that draws one drawable at its intrinsic size; the StickerView uses it for the corner
 * icons of the selected sticker.
 */
public class BaseDrawableItem extends Sticker {
    public final Drawable drawable;

    public BaseDrawableItem(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }
}
