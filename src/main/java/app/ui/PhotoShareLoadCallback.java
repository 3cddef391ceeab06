/*
 * Interstitial load callback for the photo-share screen whose two outcomes behave alike: each only
 * reads the static PhotoShareActivity.adCounter into a local, so the loaded ad is not kept and no
 * activity state changes.
 */
package app.ui;

import com.Altator.women.Fashiondress.PhotoShareActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class PhotoShareLoadCallback extends InterstitialAdLoadCallback {
    public final PhotoShareActivity activity;

    public PhotoShareLoadCallback(PhotoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int counter = PhotoShareActivity.adCounter;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        int counter = PhotoShareActivity.adCounter;
    }
}
