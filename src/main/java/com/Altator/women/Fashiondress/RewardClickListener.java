/*
 * Handles the button in a dialog that offers a rewarded ad for one item index. It closes the
 * dialog and, if the owning fragment holds a rewarded ad, shows it. Earning the reward adds the
 * index to AppState.favoriteIds. When the ad closes, an index found in favoriteIds leads either
 * straight to the portrait editor or to the image chooser, and a new rewarded ad is loaded. With
 * no ad loaded, it shows a No Internet toast and requests an ad.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.ui.AppState;

public final class RewardClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final BridgeListener holder;
    public final int index;

    public RewardClickListener(BridgeListener bridgeListener, Dialog dialog, int i) {
        this.holder = bridgeListener;
        this.dialog = dialog;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed first, on both the ad path and the no-ad path.
        this.dialog.cancel();

        BridgeListener bridgeListener = this.holder;
        com.google.android.gms.ads.rewarded.RewardedAd rewardedAd = bridgeListener.owner.rewardedAd;
        final androidx.fragment.app.FragmentActivity activity = bridgeListener.owner.getActivity();

        if (rewardedAd != null) {
            rewardedAd.show(activity, new com.google.android.gms.ads.OnUserEarnedRewardListener() {
                @Override
                public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                    Log.d(null, "The user earned the reward.");
                    // This runs only when the reward is earned. The later dismissal callback reads
                    // favoriteIds to decide whether to go on.
                    AppState.favoriteIds.add(Integer.valueOf(RewardClickListener.this.index));
                }
            });
            com.google.android.gms.ads.rewarded.RewardedAd rewardedAd2 = RewardClickListener.this.holder.owner.rewardedAd;
            rewardedAd2.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public final void onAdShowedFullScreenContent() {
                    Log.d(null, "onAdShowedFullScreenContent");
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    Log.d(null, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    // A failed ad is dropped so it is not shown again; no reload happens on this
                    // path.
                    RewardClickListener.this.holder.owner.rewardedAd = null;
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    // The shown ad is used up, so the field is cleared before the reload at the
                    // end of this callback.
                    RewardClickListener.this.holder.owner.rewardedAd = null;
                    Log.d(null, "onAdDismissedFullScreenContent");
                    // favoriteIds also keeps indexes from earlier rewards, so an index earned
                    // before passes this check even if this viewing gave no reward.
                    if (AppState.favoriteIds.contains(Integer.valueOf(RewardClickListener.this.index))) {
                        // With stickerBitmap set, the editor opens directly. Otherwise the image
                        // is stored, adState becomes 1, and the chooser starts with request code
                        // 1, which ImagePickerFragment.onActivityResult accepts.
                        if (AppState.stickerBitmap != null) {
                            ImagePickerFragment.openPortraitEditor(RewardClickListener.this.holder.owner, RewardClickListener.this.index);
                        } else {
                            AppState.pendingId = RewardClickListener.this.index;
                            AppState.selectedBitmap = BitmapFactory.decodeResource(RewardClickListener.this.holder.owner.getResources(), RewardClickListener.this.holder.owner.imageIds[RewardClickListener.this.index]);
                            AppState.adState = 1;
                            ImagePickerFragment imagePickerFragment2 = RewardClickListener.this.holder.owner;
                            imagePickerFragment2.startActivityForResult(imagePickerFragment2.createImageChooserIntent(), 1);
                        }
                        // Rebinds every item of the static adapter after AppState has changed.
                        ImagePickerFragment.adapter.notifyDataSetChanged();
                    }
                    RewardClickListener.this.holder.owner.loadRewardedAd();
                }
            });
            return;
        }
        Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
        // Requests an ad so that a later tap may find one loaded.
        this.holder.owner.loadRewardedAd();
    }
}
