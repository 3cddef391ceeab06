/*
 * Finishes the rewarded-ad flow that WatchAdClickListener started, reaching the activity through
 * watchAd.listener.photo. On dismissal it drops the spent ad. Only if UnlockRewardCallback has
 * recorded the reward does it hide both lock views and continue to the editor or the picker; in
 * either case it then requests a fresh rewarded ad.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;
import android.view.View;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import app.ui.AppState;

public final class RewardAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final WatchAdClickListener watchAd;
    public RewardAdCallback(WatchAdClickListener watchAd) {
        this.watchAd = watchAd;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // A shown rewarded ad is single-use, so the reference is cleared first.
        // WatchAdClickListener treats null as no ad being ready.
        watchAd.listener.photo.rewardedAd = null;
        // Unlock the feature once the reward has been earned
        if(AppState.recentIds.contains(Integer.valueOf(1))){
            watchAd.listener.photo.findViewById(R.id.proflock).setVisibility(View.GONE);
            watchAd.listener.photo.findViewById(R.id.proflock1).setVisibility(View.GONE);
            if (AppState.stickerBitmap != null) {
                AppState.frameBitmap = AppState.stickerBitmap;
                Intent intent = new Intent(watchAd.listener.photo.getApplicationContext(), PhotoEditorActivity.class);
                watchAd.listener.photo.startActivity(intent);
            } else {
                AppState.lastIndex = 1;
                Intent intent = watchAd.listener.photo.createPickIntent();
                watchAd.listener.photo.startActivityForResult(intent, 1);
            }
        }
        // This runs whether or not the reward was earned, so closing the video early still leaves
        // a new ad loading for the next tap.
        watchAd.listener.photo.loadRewardedAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // Only clears the reference; unlike onAdDismissedFullScreenContent(), no new rewarded ad is requested here.
        watchAd.listener.photo.rewardedAd = null;
    }
}
