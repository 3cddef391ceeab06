/*
 * Routes a click to the activity's back handling, so the button acts like the system back key.
 */
package app.editor;

import android.view.View;

import com.Altator.women.Fashiondress.activities.WingActivity;

/**
 * Click listener for WingActivity: triggers back navigation
 *
 */
public final class WingBackListener implements View.OnClickListener {
    public final WingActivity activity;


    public WingBackListener(WingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
