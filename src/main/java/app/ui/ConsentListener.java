/*
 * Listens for a successful app update check. When the store reports an available update that may
 * be installed immediately, it starts the blocking update flow through the activity's
 * consentInformation field, and Getphoto receives the result.
 */
package app.ui;

import android.content.IntentSender;

import com.Altator.women.Fashiondress.Getphoto;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Starts the immediate in-app update when the store offers one; its result comes back to
 * Getphoto under request code 17326.
 */
public final class ConsentListener implements OnSuccessListener<AppUpdateInfo> {
    public final Getphoto activity;

    public ConsentListener(Getphoto activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Both checks are needed because an update can be available while the immediate flow is
        // not allowed.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // Getphoto's result handling must match request code 17326.
                activity.consentInformation.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 17326);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only logged, and the app carries on without updating.
                e.printStackTrace();
            }
        }
    }
}
