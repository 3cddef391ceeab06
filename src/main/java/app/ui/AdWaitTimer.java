/*
 * Waits a fixed time, ticking every 50 ms with no work per tick, then moves on from the loading
 * dialog. If the fragment already holds a loaded interstitial, it shows that ad and leaves the
 * next step to AdWaitCallback. Otherwise it resolves the picked image into AppState, opens the
 * crop screen and requests a fresh ad.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.Altator.women.Fashiondress.CropActivity1;

public final class AdWaitTimer extends CountDownTimer {
    public final PhotoPickerFragment2 fragment;
    public final Dialog dialog;
    public final Intent intent;

    public AdWaitTimer(PhotoPickerFragment2 fragment, long millisInFuture, Dialog dialog, Intent intent) {
        super(millisInFuture, 50L);
        this.fragment = fragment;
        this.dialog = dialog;
        this.intent = intent;
    }

    @Override
    public final void onTick(long millsUntilFinish) {
    }

    @Override
    public final void onFinish() {
        if (fragment.interstitialAd != null) {
            fragment.interstitialAd.show(fragment.getActivity());
            dialog.cancel();
            // The callback is attached right after show. On dismissal or a failed show, it opens
            // the crop screen with this timer's intent.
            fragment.interstitialAd.setFullScreenContentCallback(new AdWaitCallback(this));
        } else {
            AppState.photoUri = fragment.resolveImageUri(intent);
            Intent intent = new Intent(fragment.getActivity(), CropActivity1.class);
            fragment.startActivity(intent);
            dialog.cancel();
            fragment.loadInterstitialAd();
        }
    }
}
