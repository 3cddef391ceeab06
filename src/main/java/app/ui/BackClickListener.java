/*
 * Click listener that hands any tap to the given activity's back-press handling, as if Back were
 * pressed.
 */
package app.ui;

import android.view.View;

import android.app.Activity;

public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
