/*
 * Runs when the second blurlock dialog's yes button is tapped. The dialog closes first. Then
 * either the loaded rewarded ad plays with the second-dialog grant action and callback, or a No
 * Internet toast appears and a load is requested.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class BlurlockSecondRewardYesListener implements View.OnClickListener {
    public final BlurlockSecondClickListener clickListener;
    public final Dialog dialog;

    public BlurlockSecondRewardYesListener(BlurlockSecondClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.cancel();
        if (this.clickListener.activity.rewardedAd != null) {
            this.clickListener.activity.rewardedAd.show(this.clickListener.activity, new BlurlockSecondRewardGrantAction());
            this.clickListener.activity.rewardedAd.setFullScreenContentCallback(new BlurlockSecondRewardAdCallback(this));
            // The early return keeps the toast and the reload for the no-ad case only.
            return;
        }
        Toast.makeText(this.clickListener.activity, "No Internet", Toast.LENGTH_SHORT).show();
        this.clickListener.activity.loadRewardedAd();
    }
}
