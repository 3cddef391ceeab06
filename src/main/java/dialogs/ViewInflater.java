package dialogs;

import android.app.Activity;
import android.app.Dialog;

/**
 * Creates a dialog with one window feature (1 = no title) showing a layout.
 */
public final class ViewInflater {

    private ViewInflater() {
    }

    public static Dialog createDialog(Activity activity, int feature, int layout) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        return dialog;
    }
}
