package dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import windows.AdLoadingHelper;

/**
 * Prepares a dialog's window like {@link AdLoadingHelper#prepareWindow} (not cancelled by an outside
 * touch) and returns one of its views.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static View findView(int kind, Window window, Dialog dialog, int id) {
        AdLoadingHelper.prepareWindow(kind, window, dialog, false);
        return dialog.findViewById(id);
    }
}
