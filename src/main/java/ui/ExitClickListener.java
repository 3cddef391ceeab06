package ui;

import android.view.View;

import com.Altator.women.Fashiondress.VeevCollageActivity;

/**
 * The collage's close button: acts as back, which asks before leaving the main screen and closes
 * an open tool panel otherwise.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final VeevCollageActivity activity;

    public ExitClickListener(VeevCollageActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
