package app.sticker3;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import app.drawable.BaseDrawableItem;

/**
 * A sticker put on a picture: its drawable, its on-screen matrix (matrix, taken from its editor when
 * the stickers are applied) and, once applied, its matrix relative to the picture's view matrix.
 */
public final class TransformableSticker extends BaseDrawableItem {
    public Matrix relativeMatrix;

    public TransformableSticker(Drawable drawable) {
        super(drawable);
    }
}
