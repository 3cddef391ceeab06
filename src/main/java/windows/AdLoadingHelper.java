package windows;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Prepares the window of the "ads loading" and reward dialogs: a transparent background, so only the
 * layout's own content shows, and whether a touch outside cancels it.
 */
public final class AdLoadingHelper {

    private AdLoadingHelper() {
    }

    /** kind is always 0 (the only preparation there is). */
    public static void prepareWindow(int kind, Window window, Dialog dialog, boolean cancelOnTouchOutside) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }
}
