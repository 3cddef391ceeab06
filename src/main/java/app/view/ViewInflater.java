package app.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Result callback of the editor's activity-result launcher; the result is not used. */
public final class ViewInflater implements ActivityResultCallback<ActivityResult> {
    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
