package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The text editor's fonts: files under assets/fonts, and their display names in the same order. */
public final class FontManager {
    private static final List<String> FONTS = Arrays.asList(
            "font.ttf", "ABeeZee-Italic.ttf", "AdventPro-Bold.ttf", "AdventPro-ExtraLight.ttf", "Bauhaus 93 Regular.ttf");

    private FontManager() {
    }

    /** The font file names. */
    public static ArrayList<String> getFonts() {
        return new ArrayList<>(FONTS);
    }

    /** The names shown for the fonts (file names without ".ttf"), in the order of getFonts. */
    public static ArrayList<String> getFontNames() {
        ArrayList<String> names = new ArrayList<>();
        for (String font : FONTS) {
            names.add(font.substring(0, font.length() - 4));
        }
        return names;
    }

    /**
     * Sets the font on textView: name is a font file name or a name from getFontNames; a font that
     * cannot be loaded leaves the default one.
     */
    public static void applyFont(Context context, TextView textView, String name) {
        if (name == null) {
            return;
        }
        String file = name.endsWith(".ttf") ? name : name + ".ttf";
        try {
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + file));
        } catch (RuntimeException e) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
