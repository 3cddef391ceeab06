package app.bodyedit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ad SDK start-up callback; it keeps no state of its own.
 */
public final class RatioInitializer implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        int i = BodyEditFragment.DEFAULT_INDEX;
    }
}
