/*
 * Waits a set time while a dialog is shown, then opens VeevCollageActivity with the results list
 * under "KEY_DATA_RESULT". If the activity has an interstitial ad loaded, the ad is shown first,
 * and the editor opens from the ad callback when the ad is dismissed or fails to show. With no ad,
 * the editor opens at once and the activity starts loading an ad right away. With an ad, the
 * reload waits until the ad is on screen.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

public final class CollageCountdownTimer extends CountDownTimer {

    public final Dialog dialog;
    /**
     * Passed to putStringArrayListExtra, so it must hold only Strings.
     */
    public final ArrayList results;
    public final GridPickerActivity activity;

    public CollageCountdownTimer(
            GridPickerActivity activity,
            long millisInFuture,
            Dialog dialog,
            ArrayList results
    ) {

        // Ticks come every 50 ms, but onTick does nothing, so only the total duration matters.
        super(millisInFuture, 50L);

        this.activity = activity;
        this.dialog = dialog;
        this.results = results;
    }

    @Override
    public void onTick(long millisLeft) {
    }

    @Override
    public void onFinish() {

        InterstitialAd ad = activity.interstitialAd;

        if (ad != null) {

            ad.show(activity);

            dialog.cancel();

            // Registered on activity.interstitialAd after show(). On this path the editor starts
            // only from the dismissed or failed branch below.
            activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                        // This method and the failure callback build the same intent, so the editor opens
                        // whichever of the two runs.
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent =
                                    new Intent(
                                            activity,
                                            VeevCollageActivity.class
                                    );

                            intent.putStringArrayListExtra(
                                    "KEY_DATA_RESULT",
                                    results
                            );

                            activity.startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Intent intent =
                                    new Intent(
                                            activity,
                                            VeevCollageActivity.class
                                    );

                            intent.putStringArrayListExtra(
                                    "KEY_DATA_RESULT",
                                    results
                            );

                            activity.startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            int count = GridPickerActivity.counter;
                            // Requests the next ad once this one is on screen.
                            activity.loadInterstitialAd();
                        }
                    }
            );

        } else {

            Intent intent = new Intent(activity, VeevCollageActivity.class);

            intent.putStringArrayListExtra(
                    "KEY_DATA_RESULT",
                    results
            );

            activity.startActivity(intent);

            // On this path the dialog is cancelled after the editor starts; on the ad path it is
            // cancelled right after show().
            dialog.cancel();

            activity.loadInterstitialAd();
        }
    }
}
