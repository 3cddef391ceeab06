/*
 * Counts down and, when it ends, shows the owning fragment's interstitial if one is loaded, then
 * opens the portrait editor for the stored item index. Without an ad it opens the editor at once,
 * closes the dialog and starts a new interstitial load. The 50 ms ticks do nothing; only onFinish
 * acts.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.os.CountDownTimer;

public final class ShowAdCountdownTimer extends CountDownTimer {
    public final Dialog dialog;
    public final BridgeListener holder;
    public final int index;

    public ShowAdCountdownTimer(BridgeListener bridgeListener, long millisInFuture, Dialog dialog, int i) {
        super(millisInFuture, 50);
        this.holder = bridgeListener;
        this.dialog = dialog;
        this.index = i;
    }

    @Override
    public final void onFinish() {
        BridgeListener bridgeListener = this.holder;
        if (bridgeListener.owner.interstitialAd != null) {
            holder.owner.interstitialAd.show(holder.owner.getActivity());
            dialog.cancel();
            holder.owner.interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    // Closing the ad opens the editor for the index this timer was created with.
                    ImagePickerFragment.openPortraitEditor(ShowAdCountdownTimer.this.holder.owner, ShowAdCountdownTimer.this.index);
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    // A failed show also opens the editor, so the user still reaches it.
                    ImagePickerFragment.openPortraitEditor(ShowAdCountdownTimer.this.holder.owner, ShowAdCountdownTimer.this.index);
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    ImagePickerFragment imagePickerFragment = ShowAdCountdownTimer.this.holder.owner;
                    // The next interstitial load starts once this ad is on screen.
                    imagePickerFragment.loadInterstitialAd();
                }
            });
        } else {
            // With no ad loaded, the editor opens directly and a load is requested for the next
            // time.
            ImagePickerFragment.openPortraitEditor(holder.owner, index);
            dialog.cancel();
            holder.owner.loadInterstitialAd();
        }
    }

    @Override
    public final void onTick(long l) {
    }
}
