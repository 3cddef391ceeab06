package style;

import android.app.Activity;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Tints a tool button's icon with a colour resource.
 */
public final class ToolHighlighter {

    private ToolHighlighter() {
    }

    public static void tint(Activity activity, int colorRes, ImageView view) {
        view.setColorFilter(ContextCompat.getColor(activity, colorRes));
    }
}
