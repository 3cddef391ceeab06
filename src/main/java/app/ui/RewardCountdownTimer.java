/*
 * A timer started alongside a loading dialog. Once the full duration passes, it either shows the
 * fragment's interstitial or opens the item directly. In both cases openSuitCamera eventually runs
 * with itemId: at once when no ad is loaded, or after the ad is dismissed or fails to show. A new
 * interstitial load starts either when the ad appears or right after the direct open.
 */
package app.ui;

import android.app.Dialog;
import android.os.CountDownTimer;

public final class RewardCountdownTimer extends CountDownTimer {
    public final GalleryCallbackImpl galleryCallback;
    public final Dialog dialog;
    public final int itemId;

    public RewardCountdownTimer(GalleryCallbackImpl galleryCallbackImpl, long millisInFuture, Dialog dialog, int i) {
        // The tick interval is 50 ms, but onTick is empty, so only onFinish matters. The total
        // duration comes from the caller.
        super(millisInFuture, 50L);
        this.galleryCallback = galleryCallbackImpl;
        this.dialog = dialog;
        this.itemId = i;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        GalleryCallbackImpl galleryCallbackImpl = this.galleryCallback;
        SuitListFragment suitListFragment = galleryCallbackImpl.fragment;
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = suitListFragment.interstitialAd;
        Dialog dialog = this.dialog;
        // The ad is shown, then the loading dialog is cancelled. The callback set afterwards
        // decides when the item opens.
        if (interstitialAd != null) {
            interstitialAd.show(suitListFragment.getActivity());
            dialog.cancel();
            galleryCallbackImpl.fragment.interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { // from class: app.ui.RewardCountdownTimer.1
                @Override
                public final void onAdDismissedFullScreenContent() {
                    RewardCountdownTimer rewardCountdownTimer = RewardCountdownTimer.this;
                    SuitListFragment.openSuitCamera(rewardCountdownTimer.galleryCallback.fragment, rewardCountdownTimer.itemId);
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    RewardCountdownTimer rewardCountdownTimer = RewardCountdownTimer.this;
                    SuitListFragment.openSuitCamera(rewardCountdownTimer.galleryCallback.fragment, rewardCountdownTimer.itemId);
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    SuitListFragment fragment = RewardCountdownTimer.this.galleryCallback.fragment;
                    GalleryAdapter suitAdapter = SuitListFragment.suitAdapter;
                    // The next interstitial starts loading as soon as this one is on screen, not
                    // when it is dismissed.
                    fragment.loadInterstitial();
                }
            });
            return;
        }
        // No ad is loaded, so the item opens immediately, the dialog closes, and a new
        // interstitial is requested for the next countdown.
        SuitListFragment.openSuitCamera(suitListFragment, this.itemId);
        dialog.cancel();
        galleryCallbackImpl.fragment.loadInterstitial();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
