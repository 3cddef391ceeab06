package com.Altator.women.Fashiondress.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One pane of the mirror view. It clips its photo child and keeps the photo's offset and zoom in
 * photo space, so a pane whose child is flipped (negative scaleX/scaleY in the layout) shows the
 * same region mirrored. Panes copy each other's offset and zoom with {@link #syncFrom}.
 */
public class Mirror3D_2Layer extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    public float offsetX;
    public float offsetY;
    public float zoom = 1f;

    public Mirror3D_2Layer(Context context) {
        this(context, null);
    }

    public Mirror3D_2Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Back to the centred, unzoomed photo.
     */
    public void initialize() {
        offsetX = 0f;
        offsetY = 0f;
        zoom = 1f;
        applyTransform();
    }

    /**
     * Moves the photo by a finger movement measured on this pane.
     */
    public void moveBy(float dx, float dy) {
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        offsetX += dx * Math.signum(child.getScaleX());
        offsetY += dy * Math.signum(child.getScaleY());
        applyTransform();
    }

    public void syncFrom(Mirror3D_2Layer source) {
        offsetX = source.offsetX;
        offsetY = source.offsetY;
        zoom = source.zoom;
        applyTransform();
    }

    public void applyTransform() {
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        float signX = Math.signum(child.getScaleX()) == 0 ? 1f : Math.signum(child.getScaleX());
        float signY = Math.signum(child.getScaleY()) == 0 ? 1f : Math.signum(child.getScaleY());
        child.setScaleX(zoom * signX);
        child.setScaleY(zoom * signY);
        child.setTranslationX(offsetX * signX);
        child.setTranslationY(offsetY * signY);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        zoom = Math.max(1f, Math.min(5f, zoom * detector.getScaleFactor()));
        applyTransform();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
