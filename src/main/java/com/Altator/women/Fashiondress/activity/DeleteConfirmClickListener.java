/*
 * Asks for confirmation before deleting the image shown in FullViewActivity. Yes deletes the file
 * at currentPosition and, only if that succeeds, removes it from the pager through deleteFileAt.
 * No cancels the dialog through DialogCancelListener.
 */
package com.Altator.women.Fashiondress.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.Altator.women.Fashiondress.R;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final FullViewActivity activity;

    public DeleteConfirmClickListener(FullViewActivity fullViewActivity) {
        this.activity = fullViewActivity;
    }

    public void onClick(View view) {
        FullViewActivity fullViewActivity = this.activity;
        // The builder uses currentActivity, which onCreate and onResume both set to the activity
        // itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(fullViewActivity.currentActivity);
        builder.setPositiveButton(fullViewActivity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int i) {
                DeleteConfirmClickListener deleteConfirmClickListener = DeleteConfirmClickListener.this;
                FullViewActivity fullViewActivity = deleteConfirmClickListener.activity;
                // File.delete returns false when the file cannot be removed, and then the list,
                // the pager and the toast are all left untouched.
                if (fullViewActivity.imageFiles.get(fullViewActivity.currentPosition).delete()) {
                    FullViewActivity fullViewActivity2 = deleteConfirmClickListener.activity;
                    fullViewActivity2.deleteFileAt(fullViewActivity2.currentPosition);
                }
            }
        });
        String string = fullViewActivity.getResources().getString(R.string.no);
        DialogCancelListener cancelListener = new DialogCancelListener();
        // Negative button text and listener
        builder.setNegativeButton(string, cancelListener);
        // The title is set on the built dialog rather than on the builder.
        AlertDialog create = builder.create();
        create.setTitle(fullViewActivity.getResources().getString(R.string.do_u_want_to_dlt));
        create.show();
    }
}
