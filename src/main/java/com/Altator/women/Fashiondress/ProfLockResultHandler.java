/*
 * Completes the rewarded-ad flow started by ProfLockWatchAdListener. Failure and dismissal both
 * set Getphoto.rewardedAd to null so the used ad is dropped. On dismissal, the unlock depends on 1
 * being in AppState.recentIds, which ProfLockRewardCallback adds when the reward is earned. In
 * that case both proflock views are hidden, so ProfLockClickListener treats the feature as open
 * from then on, and the user goes to the editor or the picker. A new rewarded ad is requested on
 * every dismissal.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

/**
 * Full-screen callback for the rewarded ad shown from the prof lock dialog.
 */
public final class ProfLockResultHandler extends FullScreenContentCallback {
    public final ProfLockWatchAdListener watchAdListener;
    /**
     * Constructor for ProfLock result handler.
     */
    public ProfLockResultHandler(ProfLockWatchAdListener profLockWatchAdListener) {
        this.watchAdListener = profLockWatchAdListener;
    }

    // Ad shown.
    @Override
    public final void onAdShowedFullScreenContent() {}

    // Ad failed to show.
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Failure does not reload the ad. The next tap in ProfLockWatchAdListener sees null, shows
        // a toast and starts a load.
        watchAdListener.clickListener.getphoto.rewardedAd = null;
    }

    // Ad dismissed: unlock the feature if the reward was earned, then reload the rewarded ad.
    @Override
    public final void onAdDismissedFullScreenContent() {
        watchAdListener.clickListener.getphoto.rewardedAd = null;
        // If the ad is closed before the reward, 1 is never added. The lock views then stay
        // visible unless 1 was added earlier.
        if (AppState.recentIds.contains(1)) {
            watchAdListener.clickListener.getphoto.findViewById(R.id.proflock1)
                    .setVisibility(View.GONE);
            watchAdListener.clickListener.getphoto.findViewById(R.id.proflock).setVisibility(View.GONE);
            if (AppState.stickerBitmap != null) {
                AppState.frameBitmap = AppState.stickerBitmap;
                Intent intent = new Intent(
                        watchAdListener.clickListener.getphoto.getApplicationContext(),
                        PhotoEditorActivity.class);
                watchAdListener.clickListener.getphoto.startActivity(intent);
            } else {
                // With no sticker yet, the picker is opened with lastIndex 1 and request code 1.
                AppState.lastIndex = 1;
                watchAdListener.clickListener.getphoto
                        .startActivityForResult(watchAdListener.clickListener.getphoto.createPickIntent(), 1);


            }
        }
        // This runs whether or not the reward was earned, so the next attempt has an ad ready.
        watchAdListener.clickListener.getphoto.loadRewardedAd();
    }
}
