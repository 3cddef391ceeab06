package com.Altator.women.Fashiondress.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import brush.BrushState;

/**
 * Preview of the splash brush: a circle of the brush radius in the middle of the view, drawn with
 * the brush opacity.
 */
public class SplashBrushView extends View {

    public final BrushState state = new BrushState();
    public boolean enabled = true;
    private float radius = 20f;

    public SplashBrushView(Context context) {
        super(context);
    }

    public SplashBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeRadiusRatio(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, state.paint);
    }
}
