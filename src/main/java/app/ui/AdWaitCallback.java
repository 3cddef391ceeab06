package app.ui;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.Altator.women.Fashiondress.CropActivity1;

/**
 * Dismissal opens CropActivity1 with the timer's intent; a failed show reloads interstitialAd and
 * does what dismissal does; a shown ad reloads interstitialAd.
 */
public final class AdWaitCallback extends FullScreenContentCallback  {

    public final AdWaitTimer timer;

    public AdWaitCallback(AdWaitTimer timer){
        this.timer = timer;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {


        AppState.photoUri = timer.fragment.resolveImageUri(timer.intent);
        Intent intent = new Intent(timer.fragment.getActivity(), CropActivity1.class);
        timer.fragment.startActivity(intent);

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        timer.fragment.loadInterstitialAd();
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {

        timer.fragment.loadInterstitialAd();

    }
}
