package app.brush;

import android.graphics.Color;
import android.graphics.Shader;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Style of one text sticker, edited by the text editor: the text, its font, colour, opacity and
 * alignment, and an optional rounded background box with padding. width and height are the
 * measured size of the text editor's preview, in pixels.
 */
public class StrokeStyle implements Serializable {
    public String text;
    public String fontName;
    public int fontIndex;
    public int textSize = 30;
    public int textColor = Color.WHITE;
    /** 0-255. */
    public int textOpacity = 255;
    public int colorPosition;
    public int alignment = View.TEXT_ALIGNMENT_CENTER;
    public boolean backgroundEnabled;
    public int backgroundColor;
    /** 0-255. */
    public int backgroundOpacity = 255;
    public int cornerRadius;
    public int horizontalPadding;
    public int verticalPadding;
    public int width;
    public int height;
    /** A gradient over the text instead of textColor; not kept when the style is serialized. */
    public transient Shader shader;

    /** The text colours the text editor offers, in order. */
    public static List<Integer> getShadowStyles() {
        return new ArrayList<>(Arrays.asList(Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, 0xFFE91E63,
                0xFF9C27B0, 0xFF3F51B5, Color.BLUE, 0xFF03A9F4, Color.CYAN, 0xFF009688, Color.GREEN,
                0xFFCDDC39, Color.YELLOW, 0xFFFF9800, 0xFF795548));
    }
}
