package app.ui;

import com.Altator.women.Fashiondress.Splash;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback of the splash screen's interstitial request. Neither callback changes the Splash;
 * a loaded ad is dropped (the application's ad manager shows its own).
 */
public final class SplashLoadCallback extends InterstitialAdLoadCallback {
    public final Splash activity;

    public SplashLoadCallback(Splash splash) {
        this.activity = splash;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
