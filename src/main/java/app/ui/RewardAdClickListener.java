package app.ui;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import d7.RewardedAd;
import j6.AdError;
import j6.RewardListener;

/**
 * Shows the rewarded ad for the item at position. An earned reward is recorded in
 * BitmapHolder.unlockedIds and acted on when the ad is dismissed.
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
        // The offer dialog closes before the ad shows.
        dialog.cancel();
        RewardAdHolder holder = this.holder;
        PhotoPickerFragment2 activityF = holder.host;
        RewardedAd rewardedAd = activityF.rewardedAd;
        androidx.fragment.app.r_2 activity = activityF.s();
        if (rewardedAd != null) {
            // The reward callback only records the id. Unlocking the item happens in the dismiss
            // callback.
            rewardedAd.d(activity, new RewardListener() {
                @Override
                public final void onUserEarnedReward() {
                    PhotoPickerFragment2 activityF = holder.host;
                    AdController adapter = PhotoPickerFragment2.adapter;
                    activityF.getClass();
                    Log.d(null, "The user earned the reward.");
                    BitmapHolder.unlockedIds.add(position);
                }
            });
            holder.host.rewardedAd.c(new androidx.activity.result.c_2() {
                @Override
                public final void d(AdError adError) {
                    PhotoPickerFragment2 activityF = holder.host;
                    AdController adapter = PhotoPickerFragment2.adapter;
                    activityF.getClass();
                    Log.d(null, "onAdFailedToShowFullScreenContent: " + adError.b);
                    // Drops the failed ad. Unlike dismissal, this path does not request a new one.
                    holder.host.rewardedAd = null;
                }

                @Override
                public final void c() {
                    PhotoPickerFragment2 activityF = holder.host;
                    // The shown ad is cleared before a new one is loaded at the end.
                    activityF.rewardedAd = null;
                    activityF.getClass();
                    Log.d(null, "onAdDismissedFullScreenContent");
                    // Only acts if the reward was earned before dismissal.
                    if (BitmapHolder.unlockedIds.contains(position)) {
                        // With no sticker bitmap yet, it stores the pending id, sets adState 3 and
                        // opens the image picker with request code 10. Otherwise the frame is
                        // applied directly.
                        if (BitmapHolder.stickerBitmap == null) {
                            BitmapHolder.pendingId = position;
                            BitmapHolder.selectedBitmap = BitmapFactory.decodeResource(holder.host.A(), holder.host.thumbnailResIds[position]);
                            BitmapHolder.adState = 3;
                            holder.host.startPickerForResult(holder.host.createImagePickerIntent(), 10);
                        } else {
                            PhotoPickerFragment2.selectFrame(holder.host, position);
                        }
                        PhotoPickerFragment2.adapter.d();
                    }
                    holder.host.loadRewardedAd();
                }

                @Override
                public final void e() {
                    PhotoPickerFragment2 activityF = holder.host;
                    AdController adapter = PhotoPickerFragment2.adapter;
                    activityF.getClass();
                    Log.d(null, "onAdShowedFullScreenContent");
                }
            });
        } else {
            // A null ad is reported as no connection. A load is requested so a later tap can show
            // one.
            Toast.makeText(activity, "No Internet", 0).show();
            holder.host.loadRewardedAd();
        }
    }
}
