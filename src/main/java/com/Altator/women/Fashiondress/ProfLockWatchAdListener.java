/*
 * Handles the yes button of the prof lock dialog. It closes the dialog, then plays Getphoto's
 * rewarded ad, with ProfLockRewardCallback recording the reward and ProfLockResultHandler handling
 * dismissal or failure.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class ProfLockWatchAdListener implements View.OnClickListener {
    public final ProfLockClickListener clickListener;

    public final Dialog dialog;

    /**
     * Constructor for ProfLock watch ad Listener.
     */
    public ProfLockWatchAdListener(ProfLockClickListener profLockClickListener, Dialog dialog) {
        this.clickListener = profLockClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        if (clickListener.getphoto.rewardedAd != null) {
            clickListener.getphoto.rewardedAd.show(clickListener.getphoto, new ProfLockRewardCallback());
            // The handler receives this listener, which gives it access to getphoto through
            // clickListener.
            clickListener.getphoto.rewardedAd.setFullScreenContentCallback(new ProfLockResultHandler(this));

        } else {
            // Without a loaded ad, the user sees a toast and a load starts, so a later tap can
            // succeed.
            Toast.makeText(clickListener.getphoto, "No Internet", Toast.LENGTH_SHORT).show();
            clickListener.getphoto.loadRewardedAd();
        }
    }
}
