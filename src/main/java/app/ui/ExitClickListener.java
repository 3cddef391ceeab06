/*
 * On click, ends the app in four steps: remove the task, finish the activity, move the task to the
 * back, then exit the process with status 1.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

public final class ExitClickListener implements View.OnClickListener {

    public final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finishAndRemoveTask();
        this.activity.finish();
        this.activity.moveTaskToBack(true);
        System.exit(1);
    }
}
