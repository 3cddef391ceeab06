/*
 * Closes the given dialog on click; the exit dialog uses it for its decline button, which leaves
 * the activity open.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }

    public DialogCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
