/*
 * Completes a share after the interstitial closes or fails to show. Both cases close the progress
 * dialog if it is open and start PhotoShareActivity with the "imagePath" extra taken from the
 * share task. The ad appearing on screen is the only event that requests the next interstitial, so
 * a failed show does not reload one here. All state is reached through ShareRunnable.owner and its
 * activity.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.Altator.women.Fashiondress.PhotoShareActivity;

/**
 * Callback handed to the interstitial. Dismissed or not shown, it closes the progress dialog and opens
 * PhotoShareActivity with the image path.
 */
public final class ShareResultCallback extends FullScreenContentCallback {
        public final ShareRunnable shareRunnable;

        public ShareResultCallback(ShareRunnable shareRunnable) {
            this.shareRunnable = shareRunnable;
        }
        @Override
        public final void onAdDismissedFullScreenContent() {
            // isShowing is checked so that a dialog that is already closed is not dismissed again.
            if (shareRunnable.owner.activity.progressDialog.isShowing()) {
                shareRunnable.owner.activity.progressDialog.dismiss();
            }
            final Intent intent = new Intent(shareRunnable.owner.activity, PhotoShareActivity.class);
            // This extra key is the same as the one used in ShareRunnable's no-ad branch, and the
            // receiving screen reads one key for both.
            intent.putExtra("imagePath", shareRunnable.owner.imagePath);
            shareRunnable.owner.activity.startActivity(intent);

        }

        @Override
        public final void onAdShowedFullScreenContent() {
            // Loading starts as soon as the ad is visible, so a fresh ad may be ready for the next
            // share.
            shareRunnable.owner.activity.loadInterstitialAd();
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {
            if (shareRunnable.owner.activity.progressDialog.isShowing()) {
                shareRunnable.owner.activity.progressDialog.dismiss();
            }
            final Intent intent = new Intent(shareRunnable.owner.activity, PhotoShareActivity.class);
            intent.putExtra("imagePath", shareRunnable.owner.imagePath);
            shareRunnable.owner.activity.startActivity(intent);
        }

    }
