/*
 * Handles the confirm button of the pix lock dialog. It closes the dialog, then plays Getphoto's
 * rewarded ad, with PixLockRewardCallback recording the reward and PixLockResultHandler handling
 * dismissal or failure.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class PixLockWatchAdListener implements View.OnClickListener {
    public final PixLockSecondClickListener clickListener;

    public final Dialog dialog;

    /**
     * Constructor for PixLock watch ad Listener.
     */
    public PixLockWatchAdListener(PixLockSecondClickListener pixLockClickListener, Dialog dialog) {
        this.clickListener = pixLockClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        if (clickListener.getphoto.rewardedAd != null) {
            clickListener.getphoto.rewardedAd.show(clickListener.getphoto, new PixLockRewardCallback());
            // The handler receives this listener, which gives it access to getphoto through
            // clickListener.
            clickListener.getphoto.rewardedAd.setFullScreenContentCallback(new PixLockResultHandler(this));

        } else {

            // Without a loaded ad, the user sees a toast and a load starts, so a later tap can
            // succeed.
            Toast.makeText(clickListener.getphoto, "No Internet", Toast.LENGTH_SHORT).show();
            clickListener.getphoto.loadRewardedAd();
        }
    }
}
