package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.os.CountDownTimer;

import ads.AdError;
import interstitial.InterstitialAd;

/**
 * Waits the given time, then shows the interstitial if one is loaded; otherwise it saves right
 * away.
 */
public final class VeevCollageActivity$CountdownTimer extends CountDownTimer {
    public final VeevCollageActivity activity;
    public final Dialog dialog;

    public VeevCollageActivity$CountdownTimer(VeevCollageActivity collageActivity, long j, Dialog dialog) {
        // A 50 ms tick interval; onTick does nothing, so only onFinish matters.
        super(j, 50);
        this.activity = collageActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onTick(long j) {
    }

    @Override
    public final void onFinish() {
        InterstitialAd interstitialAd = activity.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            dialog.cancel();
            // Two of the callbacks start the save after the ad; the third loads a new ad.
            activity.interstitialAd.setFullScreenContentCallback(new androidx.activity.result.c_2() {
                @Override
                public final void c() {
                    VeevCollageActivity.saveCollage(VeevCollageActivity$CountdownTimer.this.activity);
                }

                @Override
                public final void d(AdError adError) {
                    VeevCollageActivity.saveCollage(VeevCollageActivity$CountdownTimer.this.activity);
                }

                @Override
                public final void e() {
                    VeevCollageActivity$CountdownTimer.this.activity.loadInterstitialAd();
                }
            });
            return;
        }
        // No ad is ready, so the save starts at once and a new ad load begins.
        VeevCollageActivity.saveCollage(this.activity);
        dialog.cancel();
        this.activity.loadInterstitialAd();
    }
}
