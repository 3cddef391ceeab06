package app.keyboard;

import android.view.Gravity;

/** Shows the measuring popup over the parent view once that view is attached. */
public final class KeyboardPostRunnable implements Runnable {
    public final KeyboardDialogs dialogs;

    public KeyboardPostRunnable(KeyboardDialogs dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public void run() {
        if (!dialogs.isShowing() && dialogs.parentView != null && dialogs.parentView.getWindowToken() != null) {
            dialogs.showAtLocation(dialogs.parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
