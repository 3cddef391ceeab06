/*
 * On click, makes the remover activity's done button clickable again and then calls its
 * resetImage, in that order.
 */
package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.SuitBGRemoverActivity;

public final class ClickableResetListener implements View.OnClickListener {

    public final SuitBGRemoverActivity activity;

    public ClickableResetListener(SuitBGRemoverActivity suitBGRemoverActivity) {
        this.activity = suitBGRemoverActivity;
    }

    @Override
    public void onClick(View view) {
        activity.doneButton.setClickable(true);
        activity.resetImage();
    }
}
