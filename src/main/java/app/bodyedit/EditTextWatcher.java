/*
 * Only afterTextChanged does work: after each edit the full current text is written to the panel's
 * textStyle and to previewText, so both hold the whole string rather than just the change.
 */
package app.bodyedit;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies what is typed into the text style and the preview.
 */
public final class EditTextWatcher implements TextWatcher {
    public final TextEditorFragment panel;

    public EditTextWatcher(TextEditorFragment panel) {
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        panel.textStyle.text = editable.toString();
        panel.previewText.setText(editable.toString());
    }
}
