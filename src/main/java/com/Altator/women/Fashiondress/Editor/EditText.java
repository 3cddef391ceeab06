/*
 * EditText that catches the back key before the soft keyboard does. On release it hides the
 * keyboard, calls the editor fragment's cancel listener if one is set, and dismisses the fragment.
 * setTextFragment must run before back can be pressed, because onKeyPreIme uses the fragment
 * without a null check.
 */
package com.Altator.women.Fashiondress.Editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.bodyedit.TextEditorFragment;

public class EditText extends AppCompatEditText {

    public TextEditorFragment fragment;

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The DOWN event is consumed without action, so one press acts once, on ACTION_UP.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            InputMethodManager manager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getWindowToken(), 0);
            // The listener is optional, but the fragment is dismissed either way.
            if (fragment.listener != null) {
                fragment.listener.onCancel();
            }
            fragment.dismiss();
            return true;
        }
        // Other keys continue through normal IME handling.
        return false;
    }

    public void setTextFragment(TextEditorFragment fragment) {
        this.fragment = fragment;
    }

}
