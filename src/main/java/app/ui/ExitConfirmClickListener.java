/*
 * Click handler for the background-remover screen. It first normalises the visibility of four
 * layout panels, then asks the user to confirm discarding progress. The Yes button hands control
 * to BGRemoverApplyClickListener and No to ResetDeclineClickListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.Altator.women.Fashiondress.BGRemoverActivity;

public final class ExitConfirmClickListener implements View.OnClickListener {
    public final BGRemoverActivity fActivity;

    public ExitConfirmClickListener(BGRemoverActivity activity) {
        fActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each of the four blocks leaves a VISIBLE panel as it is and sets any other state to
        // INVISIBLE, so a GONE panel becomes INVISIBLE and takes up layout space again.
        if (fActivity.toolsLayout.getVisibility() == View.VISIBLE) {
            fActivity.toolsLayout.setVisibility(View.VISIBLE);
        } else {
            fActivity.toolsLayout.setVisibility(View.INVISIBLE);
        }
        if (fActivity.eraserLayout.getVisibility() == View.VISIBLE) {
            fActivity.eraserLayout.setVisibility(View.VISIBLE);
        } else {
            fActivity.eraserLayout.setVisibility(View.INVISIBLE);
        }
        if (fActivity.autoLayout.getVisibility() == View.VISIBLE) {
            fActivity.autoLayout.setVisibility(View.VISIBLE);
        } else {
            fActivity.autoLayout.setVisibility(View.INVISIBLE);
        }
        if (fActivity.bottomLayout.getVisibility() == View.VISIBLE) {
            fActivity.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            fActivity.bottomLayout.setVisibility(View.INVISIBLE);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fActivity);
        builder.setTitle("Warning!");
        builder.setMessage("Progress will be lost. Are you sure?");
        // No sits in the neutral slot and Yes in the negative slot, so where they appear on screen
        // follows those button roles.
        builder.setNeutralButton("No", new ResetDeclineClickListener());
        builder.setNegativeButton("Yes", new BGRemoverApplyClickListener(fActivity));
        builder.show();
    }
}
