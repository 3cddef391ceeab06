/*
 * Sticker subclass that reports no children and zero height, and whose release does nothing; draw
 * saves the canvas state and applies this sticker's matrix.
 */
package app.ui;

import android.graphics.Canvas;

import app.sticker.Sticker;

public final class MatrixDrawable extends Sticker {

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        // Concatenating multiplies the sticker's matrix onto the canvas's current transform, so
        // anything drawn afterwards is mapped through it.
        canvas.concat(this.matrix);
        throw null;
    }

    @Override
    public final int getChildCount() {
        return 0;
    }

    @Override
    public final Sticker getChild(int i) {
        throw null;
    }

    @Override
    public final int getWidth() {
        throw null;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final void release() {
    }


}
