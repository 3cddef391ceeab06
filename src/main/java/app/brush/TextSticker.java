/*
 * Turns a StrokeStyle into a text sticker that draws through the inherited sticker matrix. The
 * constructor does all the measuring once. It converts the sp text size and the dp paddings and
 * corner radius to pixels, loads the font, and builds a StaticLayout as wide as the widest line.
 * draw paints the optional box over the whole padded size, then the text inset by the padding.
 * Later edits to the style's text, size, colours or padding are not picked up, but
 * backgroundEnabled is read on every draw.
 */
package app.brush;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import app.sticker.Sticker;

/**
 * A sticker that draws a StrokeStyle: the text in its font, colour and alignment, over an optional
 * rounded background box with the style's padding.
 */
public class TextSticker extends Sticker {
    public final StrokeStyle style;
    /** Colour of the frame the editor draws around the sticker while it is selected. */
    public int color = Color.WHITE;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StaticLayout layout;
    private final int padH;
    private final int padV;
    private final float radius;

    public TextSticker(Context context, StrokeStyle style) {
        this.style = style;
        float density = context.getResources().getDisplayMetrics().density;
        // textSize is in sp, so 30 sp on a screen with a scaled density of 2 gives 60 px.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.textSize,
                context.getResources().getDisplayMetrics()));
        textPaint.setColor(style.textColor);
        // Alpha is set after setColor because setColor also replaces the alpha with the colour's
        // own, so textOpacity wins over any alpha in textColor.
        textPaint.setAlpha(style.textOpacity);
        textPaint.setShader(style.shader);
        if (style.fontName != null) {
            try {
                // A font file that cannot be loaded falls back to the default typeface instead of
                // failing the sticker.
                textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + style.fontName));
            } catch (RuntimeException e) {
                textPaint.setTypeface(Typeface.DEFAULT);
            }
        }
        String text = style.text == null ? "" : style.text;
        // The layout is exactly as wide as the widest line, rounded up, so lines break only at
        // explicit newlines.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        // Alignment only shifts lines shorter than the widest one, so it shows on multi-line text.
        Layout.Alignment align = style.alignment == View.TEXT_ALIGNMENT_TEXT_START ? Layout.Alignment.ALIGN_NORMAL
                : style.alignment == View.TEXT_ALIGNMENT_TEXT_END ? Layout.Alignment.ALIGN_OPPOSITE
                : Layout.Alignment.ALIGN_CENTER;
        // The width is kept at least 1 so that empty text still gives a valid layout.
        layout = new StaticLayout(text, textPaint, Math.max(1, width), align, 1f, 0f, false);
        // Padding is in dp, so 10 dp at density 3 becomes 30 px.
        padH = Math.round(style.horizontalPadding * density);
        padV = Math.round(style.verticalPadding * density);
        radius = style.cornerRadius * density;
        boxPaint.setColor(style.backgroundColor);
        boxPaint.setAlpha(style.backgroundOpacity);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (style.backgroundEnabled) {
            canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, boxPaint);
        }
        // The text starts one padding in from the box's corner, so the box reaches padH and padV
        // past it on each side.
        canvas.translate(padH, padV);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // For example, a layout 100 px wide with padH 30 reports 160.
        return layout.getWidth() + 2 * padH;
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * padV;
    }
}
