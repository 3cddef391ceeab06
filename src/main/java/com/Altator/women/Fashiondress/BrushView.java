/*
 * Draws a brush guide over an image. Depending on mode it shows a yellow ring, a yellow erase
 * path, red crosshairs and a red dot, all placed from centerX and centerY and sized in density
 * units. setMode only stores the mode, so any redraw must come from the caller.
 */
package com.Altator.women.Fashiondress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BrushView extends ImageView {
	public final Path path = new Path();
	public final float strokeWidth;
	public final int MODE_NONE = 1;
	public final int MODE_MOVE = 2;
	public final int MODE_ERASE = 3;
	public final int alpha = 200;
	public final int density;
	public final float offsetY2;
	public final float size;
	public float radius;
	public float centerX;
	public float centerY;
	public int mode = MODE_NONE;
	public float offsetY;

	public BrushView(Context context, AttributeSet attr) {
		super(context, attr);
		// Density is cast to int, so 2.75 becomes 2 and every size below is a whole multiple of
		// it. With 2, size and the ring radius are 66 px and the dot radius is 6 px.
		density = (int) getResources().getDisplayMetrics().density;
		centerX = density * 166;
		centerY = density * 200;
		size = density * 33;
		offsetY = density * 100;
		strokeWidth = density * 3;
		offsetY2 = density * 66;
		radius = size;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		// Mode 0 has no named constant; it fills the canvas with a transparent colour and draws
		// nothing else.
		if (mode == 0) {
			canvas.drawColor(0);
			return;
		}
		if (mode == MODE_ERASE) {
			Paint paint = new Paint();
			paint.setColor(Color.argb(alpha, 0xFF, 0xFF, 0));
			paint.setStrokeWidth(density * 3);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(path, paint);
		}
		// offsetY starts positive, so the red dot at the centre point is drawn in every mode
		// except 0 unless offsetY drops to 0 or below. In MODE_MOVE it is drawn either way.
		if (offsetY > 0 || mode == MODE_MOVE) {
			Paint paint = new Paint();
			paint.setColor(Color.argb(0xFF, 0xFF, 0, 0));
			paint.setAntiAlias(true);
			canvas.drawCircle(centerX, centerY, strokeWidth, paint);
		}
		if (mode == MODE_NONE) {
			Paint paint = new Paint();
			paint.setColor(Color.argb(alpha, 0xFF, 0xFF, 0));
			paint.setAntiAlias(true);
			paint.setStrokeWidth(density * 3);
			paint.setStyle(Paint.Style.STROKE);
			// The ring is drawn offsetY above the centre point, with radius starting equal to
			// size.
			canvas.drawCircle(centerX, centerY - offsetY, radius, paint);
			return;
		}
		if (mode == MODE_ERASE) {
			Paint paint = new Paint();
			paint.setColor(Color.argb(alpha, 0xFF, 0, 0));
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(density * 4);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(density * 1);
			// The crosshair arms reach size on each side of the point offsetY above the centre;
			// MODE_MOVE uses offsetY2 instead.
			canvas.drawLine(centerX - size, centerY - offsetY, centerX + size, centerY - offsetY, paint);
			canvas.drawLine(centerX, centerY - size - offsetY, centerX, centerY + size - offsetY, paint);
			return;
		}

		if (mode == MODE_MOVE) {
			Paint paint = new Paint();
			paint.setColor(Color.argb(alpha, 0xFF, 0, 0));
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(density * 4);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(density * 1);
			canvas.drawLine(centerX - size, centerY - offsetY2, centerX + size, centerY - offsetY2, paint);
			canvas.drawLine(centerX, centerY - size - offsetY2, centerX, centerY + size - offsetY2, paint);
		}
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
}
