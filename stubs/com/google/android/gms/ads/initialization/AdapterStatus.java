// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls.
package com.google.android.gms.ads.initialization;

/** State of one mediation adapter. */
public interface AdapterStatus {
}
