package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.ui.AppState;

/**
 * Handles "yes" in the Portraitbg reward dialog for one item position.
 */
public final class RewardAdClickListener2 implements View.OnClickListener {
    public final PortraitbgCallback holder;
    public final Dialog dialog;
    public final int position;

    public RewardAdClickListener2(PortraitbgCallback holder, Dialog dialog, int position) {
        this.holder = holder;
        this.dialog = dialog;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        // The dialog is closed first, whether or not an ad is available.
        this.dialog.cancel();
        Portraitbg activity = this.holder.activity;

        d7.b_2 rewardedAd = activity.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.d(activity, new j6.m_2() {
                @Override
                public final void c() {
                    // The position is added to favoriteIds here. The callback below unlocks only
                    // if the position is present.
                    AppState.favoriteIds.add(RewardAdClickListener2.this.position);
                }
            });

            d7.b_2 currentAd = this.holder.activity.rewardedAd;
            androidx.activity.result.c_2 callback = new androidx.activity.result.c_2() {
                @Override
                public final void c() {
                    // The ad reference is cleared on both outcomes, so a shown ad object is never
                    // reused.
                    RewardAdClickListener2.this.holder.activity.rewardedAd = null;
                    RewardAdClickListener2 listener = RewardAdClickListener2.this;
                    // Unlocking and both adapter updates happen only after the position was
                    // recorded.
                    if (AppState.favoriteIds.contains(listener.position)) {
                        Portraitbg.unlockItem(listener.holder.activity, listener.position);
                        listener.holder.activity.adapter.d();
                        ImagePickerFragment.adapter.d();
                    }
                    listener.holder.activity.refreshUi();
                }
                @Override
                public final void d(j6.b_2 error) {
                    RewardAdClickListener2.this.holder.activity.rewardedAd = null;
                }
                @Override
                public final void e() {
                }
            };
            currentAd.c(callback);

        } else {
            // With no ad loaded, a message is shown and the UI refreshed without unlocking
            // anything.
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            this.holder.activity.refreshUi();
        }
    }
}
