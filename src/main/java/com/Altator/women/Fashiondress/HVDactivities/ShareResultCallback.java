package com.Altator.women.Fashiondress.HVDactivities;

import android.content.Intent;

import androidx.activity.result.c_2;

import com.Altator.women.Fashiondress.PhotoShareActivity;

/**
 * Callback handed to the interstitial. Both c() and d() close the progress dialog and open
 * PhotoShareActivity with the image path.
 */
public final class ShareResultCallback extends c_2 {
        public final ShareRunnable shareRunnable;

        public ShareResultCallback(ShareRunnable shareRunnable) {
            this.shareRunnable = shareRunnable;
        }
        @Override
        public final void c() {
            if (shareRunnable.owner.activity.progressDialog.b()) {
                shareRunnable.owner.activity.progressDialog.a();
            }
            final Intent intent = new Intent(shareRunnable.owner.activity, PhotoShareActivity.class);
            intent.putExtra("imagePath", shareRunnable.owner.imagePath);
            shareRunnable.owner.activity.startActivity(intent);

        }

        @Override
        public final void e() {
            // Only loads the next interstitial; the share screen is not opened here.
            shareRunnable.owner.activity.loadInterstitialAd();
        }

        @Override
        public final void d(j6.b_2 adError) {
            if (shareRunnable.owner.activity.progressDialog.b()) {
                shareRunnable.owner.activity.progressDialog.a();
            }
            final Intent intent = new Intent(shareRunnable.owner.activity, PhotoShareActivity.class);
            intent.putExtra("imagePath", shareRunnable.owner.imagePath);
            shareRunnable.owner.activity.startActivity(intent);
        }

    }
