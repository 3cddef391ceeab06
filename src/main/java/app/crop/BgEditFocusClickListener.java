/*
 * Tapping the input field focuses it and asks the input method manager, got from the dialog's
 * context, to show the keyboard for that field.
 */
package app.crop;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class BgEditFocusClickListener implements View.OnClickListener {
    public final BgTextDialog dialog;

    @Override
    public void onClick(View v) {
        EditText et_bubble_input = BgTextDialog.textInput;
        et_bubble_input.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        et_bubble_input = BgTextDialog.textInput;
        // Flag 1 is SHOW_IMPLICIT, so the keyboard is requested implicitly rather than forced.
        imm.showSoftInput(et_bubble_input, 1);
    }

    public BgEditFocusClickListener(BgTextDialog $outer) {
        this.dialog = $outer;
    }
}
