/*
 * Finishes a collage share. If the activity has a loaded interstitial, it is shown and
 * ShareResultCallback opens PhotoShareActivity when the ad ends. If not, the progress dialog is
 * closed, PhotoShareActivity opens right away with the image path, and a new interstitial is
 * requested.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import android.app.Activity;
import android.content.Intent;

import com.Altator.women.Fashiondress.PhotoShareActivity;

public final class ShareRunnable implements Runnable {
    public final CreateCollageActivity.ShareImageTask owner;

    @Override
        public final void run() {
            com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = owner.activity.interstitialAd;
            if (interstitialAd != null) {
                CreateCollageActivity activity = this.owner.activity;
                interstitialAd.show((Activity)activity);
                // The callback is attached right after show() on the same ad object. Without it,
                // the share screen would never open after the ad.
                owner.activity.interstitialAd.setFullScreenContentCallback(new ShareResultCallback(this));
            } else {
                if (owner.activity.progressDialog.isShowing()) {
                    owner.activity.progressDialog.dismiss();
                }
                final Intent intent = new Intent(owner.activity, PhotoShareActivity.class);
                intent.putExtra("imagePath", owner.imagePath);
                owner.activity.startActivity(intent);
                // Without an ad, the reload happens here instead of in
                // onAdShowedFullScreenContent.
                owner.activity.loadInterstitialAd();
            }
        }

        public ShareRunnable(CreateCollageActivity.ShareImageTask v) {
            owner = v;
        }
    }
