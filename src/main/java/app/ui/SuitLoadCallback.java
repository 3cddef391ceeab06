/*
 * An interstitial load callback that keeps nothing. Each override copies SuitActivity.ZERO into a
 * local variable and calls getClass() on the held activity, which throws only if the activity is
 * null.
 */
package app.ui;

import com.Altator.women.Fashiondress.SuitActivity;

/**
 * Neither callback changes SuitActivity. The loaded ad is cast and then dropped.
 */
public final class SuitLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    /**
     * Only dereferenced through getClass(), so any SuitActivity works, but null does not.
     */
    public final SuitActivity activity;

    public SuitLoadCallback(SuitActivity suitActivity) {
        this.activity = suitActivity;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        int i = SuitActivity.ZERO;
        this.activity.getClass();
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd obj) {
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) obj;
        int i = SuitActivity.ZERO;
        this.activity.getClass();
    }
}
