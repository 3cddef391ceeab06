package app.ui;

import android.content.DialogInterface;

import com.Altator.women.Fashiondress.SuitBGRemoverActivity;

/**
 * "Yes" of the remover's reset warning: resets the picture the way the reset button does
 * (ClickableResetListener).
 */
public final class ResetConfirmClickListener implements DialogInterface.OnClickListener {
    public final SuitBGRemoverActivity activity;

    public ResetConfirmClickListener(SuitBGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ClickableResetListener(activity).onClick(activity.doneButton);
        dialog.dismiss();
    }
}
