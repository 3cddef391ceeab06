/*
 * Receives the result of loading an interstitial ad for the background remover. Both the success
 * and the failure callback only copy the static BGRemoverActivity.adStatus into a local, and the
 * InterstitialAd handed to onAdLoaded is not stored here.
 */
package app.ui;

import com.Altator.women.Fashiondress.BGRemoverActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class BGRemoverTaskListener extends InterstitialAdLoadCallback {

	private final BGRemoverActivity activity;

	public BGRemoverTaskListener(BGRemoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded(InterstitialAd interstitialAd) {
		int adStatus = BGRemoverActivity.adStatus;
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		int adStatus = BGRemoverActivity.adStatus;
	}
}
