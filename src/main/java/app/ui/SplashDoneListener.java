package app.ui;

import com.Altator.women.Fashiondress.Splash;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion hook of the ad SDK start-up; it only reads Splash.instance.
 */
public final class SplashDoneListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Splash splash = Splash.instance;
    }
}
