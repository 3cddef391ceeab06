package app.ui;

import android.app.Dialog;
import android.os.CountDownTimer;

import j6.AdError;
import v6.InterstitialAd;

/**
 * When the countdown ends, it shows the loaded interstitial and then opens the frame at index.
 * Ticks come every 50 ms and do nothing.
 */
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
            ad.e(fragment.s());
            dialog.cancel();

            // The frame opens whether the ad is dismissed or fails to show. The next ad is
            // requested once this one shows.
            holder.host.interstitialAd.c(new androidx.activity.result.c_2() {
                @Override
                public final void c() {
                    PhotoPickerFragment2.selectFrame(holder.host, index);
                }

                @Override
                public final void d(AdError adError) {
                    PhotoPickerFragment2.selectFrame(holder.host, index);
                }

                @Override
                public final void e() {
                    PhotoPickerFragment2 fragment = holder.host;
                    AdController adapter = PhotoPickerFragment2.adapter;
                    fragment.loadInterstitialAd();
                }
            });

            return;
        }

        // With no ad loaded, the frame opens at once and a new ad is requested.
        PhotoPickerFragment2 fragment2 = adHolder.host;
        PhotoPickerFragment2.selectFrame(fragment2, index);

        dialog.cancel();

        holder.host.loadInterstitialAd();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
