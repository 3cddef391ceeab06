/*
 * Callback for the end of Google Mobile Ads initialization; it reads MosaicFragment.INITIAL_STATE
 * into a local and does not read the status.
 */
package app.bodyedit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MirrorDefaults implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        int i = MosaicFragment.INITIAL_STATE;
    }
}
