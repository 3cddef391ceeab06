package com.Altator.women.Fashiondress.activities;

import android.app.Dialog;
import android.os.CountDownTimer;

/**
 * Waits the given time and then acts. Ticks come every 50 ms but do nothing, so only onFinish
 * matters.
 */
public final class AdWaitTimer extends CountDownTimer {
    public final PhotoEditorActivity activity;
    public final Dialog dialog;

    public AdWaitTimer(PhotoEditorActivity activity2, long millis, Dialog dialog2) {
        super(millis, 50);
        this.activity = activity2;
        this.dialog = dialog2;
    }

    public final void onTick(long millis) {
    }

    // Shows the interstitial if one is loaded, then runs the task
    public final void onFinish() {
        PhotoEditorActivity photoEditorActivity = this.activity;
        v6.a_2 interstitialAd = photoEditorActivity.interstitialAd;
        Dialog dialog2 = this.dialog;
        if (interstitialAd != null) {
            interstitialAd.e(photoEditorActivity);
            dialog2.cancel();
            // AfterAdTask runs from callback c, while e only requests the next interstitial.
            photoEditorActivity.interstitialAd.c(new androidx.activity.result.c_2() {
                public final void c() {
                    AdWaitTimer.this.activity.new AfterAdTask().execute(new Void[0]);
                }

                public final void d(j6.b_2 adError) {
                }

                public final void e() {
                    AdWaitTimer.this.activity.loadInterstitialAd();
                }
            });
            return;
        }
        // Without a loaded interstitial the task runs at once, and a load is started for next
        // time.
        dialog2.cancel();
        photoEditorActivity.new AfterAdTask().execute(new Void[0]);
        photoEditorActivity.loadInterstitialAd();
    }
}
