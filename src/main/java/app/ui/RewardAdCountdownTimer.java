/*
 * Timer that waits out its time and then shows the fragment's interstitial ad if one is loaded,
 * selecting the frame at index afterwards. Without an ad it selects the frame at once. Ticks every
 * 50 ms do nothing, so only the finish matters. Either way the dialog is cancelled and a new
 * interstitial is requested.
 */
package app.ui;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class RewardAdCountdownTimer extends CountDownTimer {
    public final RewardAdHolder holder;
    public final Dialog dialog;
    public final int index;
    public RewardAdCountdownTimer(RewardAdHolder rewardAdHolder, long millisInFuture, Dialog dialog, int index) {
        super(millisInFuture, 50L);
        holder = rewardAdHolder;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onFinish() {
        RewardAdHolder adHolder = this.holder;
        PhotoPickerFragment2 fragment = adHolder.host;
        InterstitialAd ad = fragment.interstitialAd;
        Dialog dialog = this.dialog;
        if (ad != null) {
            ad.show(fragment.getActivity());
            // The dialog closes right after show is called. The frame is selected only when the ad
            // is dismissed or fails to show, so the choice takes effect after the ad.
            dialog.cancel();

            holder.host.interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    PhotoPickerFragment2.selectFrame(holder.host, index);
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    PhotoPickerFragment2.selectFrame(holder.host, index);
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    PhotoPickerFragment2 fragment = holder.host;
                    GalleryAdapter2 adapter = PhotoPickerFragment2.adapter;
                    // The next interstitial is requested as soon as this one is on screen.
                    fragment.loadInterstitialAd();
                }
            });

            return;
        }

        PhotoPickerFragment2 fragment2 = adHolder.host;
        PhotoPickerFragment2.selectFrame(fragment2, index);

        dialog.cancel();

        holder.host.loadInterstitialAd();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
