/*
 * Posted by FrameTextDialog.show to toggle the soft keyboard on the shared input; flags 0 and 2
 * mean no show flag and HIDE_NOT_ALWAYS.
 */
package app.crop;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class FrameKeyboardToggleRunnable implements Runnable {

    @Override
    public final void run() {
        ((InputMethodManager) FrameTextDialog.textInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
    }
}
