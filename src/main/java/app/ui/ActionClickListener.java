/*
 * Routes one click to one of three screens by a fixed action code given at construction. Codes 0
 * and 1 open a no-title ad loading dialog on the collage or photo editor screen and start that
 * activity's countdown timer with it; any other code sends a back press to the full view screen.
 * The stored activity must be the type its code expects, because each branch casts it and a
 * mismatch throws ClassCastException.
 */
package app.ui;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.VeevCollageActivity;
import com.Altator.women.Fashiondress.activities.AdWaitTimer;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.Altator.women.Fashiondress.activity.FullViewActivity;

import androidx.appcompat.app.AppCompatActivity;
import windows.AdLoadingHelper;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0 selects the collage screen, 1 the photo editor, and every other value the full view
     * screen.
     */
    public final int action;
    public final AppCompatActivity target;

    public ActionClickListener(AppCompatActivity impl, int action) {
        this.action = action;
        this.target = impl;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AppCompatActivity target = this.target;

        switch (action) {
            case 0: {
                // Shows the ad loading dialog while a countdown runs
                VeevCollageActivity collageActivity = (VeevCollageActivity) target;
                VeevCollageActivity instance = VeevCollageActivity.instance;
                Dialog collageDialog = new Dialog(collageActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before
                // setContentView, which is why it comes first.
                collageDialog.requestWindowFeature(1);
                collageDialog.setContentView(R.layout.adsloading);
                AdLoadingHelper.prepareWindow(0, collageDialog.getWindow(), collageDialog, false);

                CountDownTimer collageTimer = collageActivity.countdownTimer;
                // A timer left from an earlier click is cancelled first, so at most one countdown
                // per activity is running.
                if (collageTimer != null) {
                    collageTimer.cancel();
                }

                // The new timer gets the dialog and the activity's timerDuration, and it is stored
                // on the activity so the next click can cancel it.
                collageActivity.countdownTimer = new VeevCollageActivity.CountdownTimer(collageActivity, collageActivity.timerDuration, collageDialog);
                collageActivity.countdownTimer.start();
                collageDialog.show();
                return;
            }
            case 1: {
                PhotoEditorActivity editorActivity = (PhotoEditorActivity) target;
                int editorIndex = PhotoEditorActivity.DEFAULT_MODE;
                Dialog editorDialog = new Dialog(editorActivity);
                editorDialog.requestWindowFeature(1);
                editorDialog.setContentView(R.layout.adsloading);
                AdLoadingHelper.prepareWindow(0, editorDialog.getWindow(), editorDialog, false);

                CountDownTimer editorTimer = editorActivity.adWaitTimer;
                if (editorTimer != null) {
                    editorTimer.cancel();
                }

                // Same pattern as case 0, using the editor's adWaitTimer field and its
                // delayMillis.
                editorActivity.adWaitTimer = new AdWaitTimer(editorActivity, editorActivity.delayMillis, editorDialog);
                editorActivity.adWaitTimer.start();
                editorDialog.show();
                return;
            }
            default: {
                ComponentActivity fullViewActivity = (FullViewActivity) target;
                int fullViewIndex = FullViewActivity.DEFAULT_INDEX;
                // Any code other than 0 or 1 lands here, so a wrong code paired with another
                // screen fails the cast rather than being ignored.
                fullViewActivity.onBackPressed();
            }
        }
    }
}
