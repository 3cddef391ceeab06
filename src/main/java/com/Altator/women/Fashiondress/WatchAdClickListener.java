/*
 * Runs when the user accepts the rewarded-ad offer. It closes the offer dialog first. Then it
 * either shows photo.rewardedAd, with UnlockRewardCallback for the reward and RewardAdCallback for
 * the dismissal, or, with no ad loaded, shows a toast and starts a load.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class WatchAdClickListener implements View.OnClickListener {
    public final ProLockClickListener listener;
    public final Dialog dialog;
    public WatchAdClickListener(ProLockClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        if (listener.photo.rewardedAd != null) {
            UnlockRewardCallback unlockRewardCallback = new UnlockRewardCallback();
            listener.photo.rewardedAd.show(listener.photo,unlockRewardCallback);
            listener.photo.rewardedAd.setFullScreenContentCallback(new RewardAdCallback(this));
        }
        else {
            Toast.makeText(listener.photo,"No Internet",Toast.LENGTH_SHORT).show();
            // The user has to tap again once this load completes.
            listener.photo.loadRewardedAd();
        }
    }
}
