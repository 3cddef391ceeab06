/*
 * Click listener that cancels the one dialog it was built with; the exit dialog's No button uses
 * it.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
