// Stand-in for the Google User Messaging Platform (UMP) SDK (not served here): only the members the app calls.
package com.google.android.ump;

/** A consent form; only its dismissal listener is used here. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
