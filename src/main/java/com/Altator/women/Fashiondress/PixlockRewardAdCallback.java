/*
 * Follows the rewarded ad that PixlockRewardYesListener shows. Failure just clears the activity's
 * rewardedAd. Dismissal clears it too, and if PixlockRewardGrantAction put 5 into
 * AppState.recentIds, it hides the pixlock and pixlock1 overlays. It then continues to the editor,
 * or to the picker when no sticker bitmap exists, and finally requests a new rewarded ad.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;
import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;

public final class PixlockRewardAdCallback extends FullScreenContentCallback {
    public final PixlockRewardYesListener yesListener;

    public PixlockRewardAdCallback(PixlockRewardYesListener yesListener) {
        this.yesListener = yesListener;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // With rewardedAd null, the next yes tap shows the No Internet toast and triggers a
        // reload.
        this.yesListener.clickListener.activity.rewardedAd = null;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        PixlockRewardYesListener yesListener = this.yesListener;
        Getphoto getphoto = yesListener.clickListener.activity;
        getphoto.rewardedAd = null;
        // A dismissal without an earned reward leaves 5 absent, so both overlays stay and nothing
        // opens.
        if (AppState.recentIds.contains(5)) {
            yesListener.clickListener.activity.findViewById(R.id.pixlock).setVisibility(8);
            yesListener.clickListener.activity.findViewById(R.id.pixlock1).setVisibility(8);
            if (AppState.stickerBitmap != null) {
                AppState.frameBitmap = AppState.stickerBitmap;
                Intent intent = new Intent(yesListener.clickListener.activity.getApplicationContext(), PhotoEditorActivity.class);
                yesListener.clickListener.activity.startActivity(intent);
            } else {
                AppState.lastIndex = 1;
                Getphoto getphoto2 = yesListener.clickListener.activity;
                getphoto2.startActivityForResult(getphoto2.createPickIntent(), 1);
            }
        }
        yesListener.clickListener.activity.loadRewardedAd();
    }
}
