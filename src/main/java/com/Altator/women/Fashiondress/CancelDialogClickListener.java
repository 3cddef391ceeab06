/*
 * Cancels the dialog it was built with whenever the attached view is clicked; the exit prompt in
 * StickerEraseActivity uses it for its second button.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;

public final  class CancelDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogClickListener(Dialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
