package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;

/**
 * Only cancels its dialog, so the exit prompt closes and the activity stays open.
 */
public final class VeevCollageActivity$DismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public VeevCollageActivity$DismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
