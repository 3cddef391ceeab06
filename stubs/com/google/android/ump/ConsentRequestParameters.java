// Stand-in for the Google User Messaging Platform (UMP) SDK (not served here): only the members the app calls.
package com.google.android.ump;

/** Parameters of a consent update request (none here). */
public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
