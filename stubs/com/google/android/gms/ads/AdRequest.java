// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls.
package com.google.android.gms.ads;

/** An ad request; it carries nothing here. */
public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
