/*
 * Shows a rewarded ad when the user confirms a dialog, and unlocks the frame at the stored
 * position if the reward was earned. The click cancels the dialog and shows the ad held by
 * holder.portraitframes. Earning the reward records the position in AppState.unlockedIds. Closing
 * the ad then applies that frame and refreshes two adapters, but only when the set contains the
 * position. If no ad is loaded, a toast appears and a load starts, so a later click can find an
 * ad.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ui.AppState;
import app.ui.PhotoPickerFragment2;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final FrameSelectCallback holder;
    public final Dialog dialog;
    public final int position;

    public DialogConfirmClickListener(FrameSelectCallback holder, Dialog dialog, int position) {
        this.holder = holder;
        this.dialog = dialog;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // The dialog is closed first, so it is not left behind the full-screen ad or on screen
        // when there is no ad.
        dialog.cancel();
        RewardedAd rewardedAd = holder.portraitframes.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.show(holder.portraitframes, new OnUserEarnedRewardListener() {
                        @Override
                        public final void onUserEarnedReward(RewardItem rewardItem) {
                            // The reward only records the position. The frame is applied later in
                            // onAdDismissedFullScreenContent() below, and only after this set is checked.
                            AppState.unlockedIds.add(position);
                        }
                    });
                    // The callback is attached right after show() on the same ad object the field
                    // holds, and both close paths below depend on it.
                    holder.portraitframes.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public final void onAdDismissedFullScreenContent() {
                            // The ad object is dropped on dismissal and on a failed show, so it is not
                            // reused. Dismissal then requests a new one.
                            holder.portraitframes.rewardedAd = null;
                            // A user who closes the ad before earning the reward reaches this
                            // point with the position absent, so nothing is applied.
                            if (AppState.unlockedIds.contains(position)) {
                                Portraitframes.applyFrame(holder.portraitframes, position);
                                // Both adapters are refreshed so that lists reading
                                // AppState.unlockedIds redraw the newly unlocked row.
                                holder.portraitframes.frameAdapter.notifyDataSetChanged();
                                PhotoPickerFragment2.adapter.notifyDataSetChanged();
                            }
                            holder.portraitframes.loadRewardedAd();
                        }

                        @Override
                        public final void onAdShowedFullScreenContent() {
                        }

                        @Override
                        public final void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show only clears the field. The next click then takes the
                            // no-ad branch, which starts a new load.
                            holder.portraitframes.rewardedAd = null;
                        }
                    });
                } else {
                    // A missing ad is always reported with this same message, whatever the real
                    // reason.
                    Toast.makeText(holder.portraitframes, "No Internet", Toast.LENGTH_SHORT).show();
                    holder.portraitframes.loadRewardedAd();
                }

    }
}
