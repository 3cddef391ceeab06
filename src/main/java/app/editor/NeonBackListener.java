/*
 * Routes a click to the activity's back handling, so the button acts like the system back key.
 */
package app.editor;

import android.view.View;

import com.Altator.women.Fashiondress.activities.NeonActivity;

/**
 * Click listener for NeonActivity: triggers back navigation
 *
 */
public final class NeonBackListener implements View.OnClickListener {
    public final NeonActivity activity;


    public NeonBackListener(NeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
