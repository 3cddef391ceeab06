/*
 * On a successful consent-info update, asks the User Messaging Platform to load the consent form
 * for Getphoto and show it only when consent is required.
 */
package app.ui;

import com.Altator.women.Fashiondress.Getphoto;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentErrorListener;

/**
 * Consent state updated: shows the consent form when one is required.
 */
public final class ImageLoadCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Getphoto activity;

    public ImageLoadCallback(Getphoto activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Any form error goes to a new ConsentErrorListener.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentErrorListener());
    }
}
