package app.keyboard;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

/** On each layout of the measuring popup, reports screen height minus its visible bottom. */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardDialogs dialogs;

    public KeyboardLayoutListener(KeyboardDialogs dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public void onGlobalLayout() {
        Point screen = new Point();
        dialogs.activity.getWindowManager().getDefaultDisplay().getSize(screen);
        Rect visible = new Rect();
        dialogs.popupView.getWindowVisibleDisplayFrame(visible);
        dialogs.notifyHeight(screen.y - visible.bottom);
    }

    /** Listeners of the same popup are equal, so a new one removes the registered one. */
    @Override
    public boolean equals(Object other) {
        return other instanceof KeyboardLayoutListener && ((KeyboardLayoutListener) other).dialogs == dialogs;
    }

    @Override
    public int hashCode() {
        return dialogs.hashCode();
    }
}
