/*
 * Acts on the dialog's yes button. It closes the dialog, then plays the activity's rewarded ad
 * with BlurlockRewardGrantAction as the reward listener and BlurlockRewardAdCallback for its
 * events. When no ad is loaded, it shows a No Internet toast and requests one instead.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class BlurlockRewardYesListener implements View.OnClickListener {
    public final BlurlockClickListener clickListener;
    public final Dialog dialog;

    public BlurlockRewardYesListener(BlurlockClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        Getphoto activity = clickListener.activity;
        if (activity.rewardedAd != null) {
            activity.rewardedAd.show(activity, new BlurlockRewardGrantAction());
            clickListener.activity.rewardedAd.setFullScreenContentCallback(new BlurlockRewardAdCallback(this));
        } else {
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            // The tap ends here; the user must tap the locked control again once an ad has loaded.
            clickListener.activity.loadRewardedAd();
        }
    }
}
