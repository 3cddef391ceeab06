/*
 * Click handler for a locked item in PhotoPickerFragment2. It cancels the dialog and plays the
 * fragment's rewarded ad. When no ad is ready, it reports no connection and starts a new load
 * instead. The reward listener and the full-screen callback share the item position and AppState.
 * The dismiss callback is where the unlock takes effect, either by opening the image picker or by
 * selecting the frame.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.AdError;

/**
 * Shows the rewarded ad for the item at position. An earned reward is recorded in
 * AppState.unlockedIds and acted on when the ad is dismissed.
 */
public final class RewardAdClickListener implements View.OnClickListener {
    public final RewardAdHolder holder;
    public final Dialog dialog;
    public final int position;
    public RewardAdClickListener(RewardAdHolder holder, Dialog dialog, int position) {
        this.holder = holder;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The dialog is cancelled before the ad is checked, so it closes on both branches.
        dialog.cancel();
        RewardAdHolder holder = this.holder;
        PhotoPickerFragment2 activityF = holder.host;
        RewardedAd rewardedAd = activityF.rewardedAd;
        androidx.fragment.app.FragmentActivity activity = activityF.getActivity();
        if (rewardedAd != null) {
            // position is captured by both anonymous classes below, so the reward and the
            // dismissal refer to the same item.
            rewardedAd.show(activity, new com.google.android.gms.ads.OnUserEarnedRewardListener() {
                @Override
                public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                    PhotoPickerFragment2 activityF = holder.host;
                    GalleryAdapter2 adapter = PhotoPickerFragment2.adapter;
                    activityF.getClass();
                    Log.d(null, "The user earned the reward.");
                    AppState.unlockedIds.add(position);
                }
            });
            holder.host.rewardedAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    PhotoPickerFragment2 activityF = holder.host;
                    GalleryAdapter2 adapter = PhotoPickerFragment2.adapter;
                    activityF.getClass();
                    Log.d(null, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    // A failed show clears the fragment's ad, so the next click takes the no-ad
                    // branch.
                    holder.host.rewardedAd = null;
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    PhotoPickerFragment2 activityF = holder.host;
                    // A rewarded ad is shown only once, so the reference is dropped and a new ad
                    // is requested at the end of this callback.
                    activityF.rewardedAd = null;
                    activityF.getClass();
                    Log.d(null, "onAdDismissedFullScreenContent");
                    if (AppState.unlockedIds.contains(position)) {
                        // With no sticker bitmap yet, the item goes into pendingId, its thumbnail
                        // is decoded into selectedBitmap, adState is set to 3 and the picker
                        // starts with request code 10. Otherwise the frame is selected at once.
                        if (AppState.stickerBitmap == null) {
                            AppState.pendingId = position;
                            AppState.selectedBitmap = BitmapFactory.decodeResource(holder.host.getResources(), holder.host.thumbnailResIds[position]);
                            AppState.adState = 3;
                            holder.host.startActivityForResult(holder.host.createImagePickerIntent(), 10);
                        } else {
                            PhotoPickerFragment2.selectFrame(holder.host, position);
                        }
                        PhotoPickerFragment2.adapter.notifyDataSetChanged();
                    }
                    holder.host.loadRewardedAd();
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    PhotoPickerFragment2 activityF = holder.host;
                    GalleryAdapter2 adapter = PhotoPickerFragment2.adapter;
                    activityF.getClass();
                    Log.d(null, "onAdShowedFullScreenContent");
                }
            });
        } else {
            // Duration 0 is Toast.LENGTH_SHORT. A load is started so that a later click may find
            // an ad.
            Toast.makeText(activity, "No Internet", 0).show();
            holder.host.loadRewardedAd();
        }
    }
}
