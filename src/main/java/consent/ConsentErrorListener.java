package consent;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Logs a failed consent update or a consent form closed with an error; the app carries on.
 */
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        ConsentForm.OnConsentFormDismissedListener {

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("Consent", formError.getErrorCode() + ": " + formError.getMessage());
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            onConsentInfoUpdateFailure(formError);
        }
    }
}
