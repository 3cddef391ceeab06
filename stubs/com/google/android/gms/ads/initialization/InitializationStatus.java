// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** State of the mediation adapters after start-up (none here). */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
