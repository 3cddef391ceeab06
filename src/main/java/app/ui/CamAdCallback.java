/*
 * Ad load callback tied to a camera activity. On load and on failure alike, it only reads the
 * static CamActivity.cameraView into a local and calls getClass on the stored activity. The
 * delivered interstitial is not kept anywhere.
 */
package app.ui;

import com.Altator.women.Fashiondress.CamActivity;
import com.google.android.cameraview.CameraView;

public final class CamAdCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd obj) {
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = obj;
        CameraView cameraView = CamActivity.cameraView;
        activity.getClass();
    }

    public final CamActivity activity;

    public CamAdCallback(CamActivity camActivity) {
        this.activity = camActivity;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        CameraView cameraView = CamActivity.cameraView;
        activity.getClass();
    }
}
