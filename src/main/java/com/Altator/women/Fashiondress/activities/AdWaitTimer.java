/*
 * Waits out a countdown and then either shows the activity's loaded interstitial or, when none is
 * loaded, goes straight on. In both cases the wait dialog is cancelled and AfterAdTask runs,
 * either at once or after the ad is dismissed or fails to show. The timer shares state with
 * PhotoEditorActivity only through its interstitialAd field, and it calls loadInterstitialAd so
 * that a later wait can find an ad.
 */
package com.Altator.women.Fashiondress.activities;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdWaitTimer extends CountDownTimer {
    public final PhotoEditorActivity activity;
    public final Dialog dialog;

    public AdWaitTimer(PhotoEditorActivity activity2, long millis, Dialog dialog2) {
        // The 50 ms tick interval only drives onTick, which does nothing, so the timer works as a
        // single delay of millis before onFinish.
        super(millis, 50);
        this.activity = activity2;
        this.dialog = dialog2;
    }

    public final void onTick(long millis) {
    }

    // Shows the interstitial if one is loaded, then runs the task
    public final void onFinish() {
        // The activity's interstitialAd field is read once into a local here, and that local
        // decides which path runs.
        PhotoEditorActivity photoEditorActivity = this.activity;
        InterstitialAd interstitialAd = photoEditorActivity.interstitialAd;
        Dialog dialog2 = this.dialog;
        if (interstitialAd != null) {
            interstitialAd.show(photoEditorActivity);
            // The dialog is cancelled right after show is called, so it does not stay on screen
            // behind or after the ad.
            dialog2.cancel();
            // AfterAdTask runs when the ad is dismissed or fails to show, while showing it only requests the next interstitial.
            photoEditorActivity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public final void onAdDismissedFullScreenContent() {
                    AdWaitTimer.this.activity.new AfterAdTask().execute(new Void[0]);
                }

                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    AdWaitTimer.this.activity.new AfterAdTask().execute(new Void[0]);
                    AdWaitTimer.this.activity.loadInterstitialAd();
                }

                public final void onAdShowedFullScreenContent() {
                    AdWaitTimer.this.activity.loadInterstitialAd();
                }
            });
            return;
        }
        // With no ad loaded, the dialog closes and AfterAdTask runs at once with no further wait,
        // and a load is started for the next time.
        dialog2.cancel();
        photoEditorActivity.new AfterAdTask().execute(new Void[0]);
        photoEditorActivity.loadInterstitialAd();
    }
}
