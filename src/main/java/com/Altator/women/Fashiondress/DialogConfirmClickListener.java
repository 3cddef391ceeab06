package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.c_2;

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
        // Cancelled first, so the dialog closes whether or not an ad is present.
        dialog.cancel();
        d7.b_2 rewardedAd = holder.portraitframes.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.d(holder.portraitframes, new j6.m_2() {
                        @Override
                        public final void c() {
                            // The reward only records the position. The frame is applied later in
                            // c() below, and only after this set is checked.
                            AppState.unlockedIds.add(position);
                        }
                    });
                    holder.portraitframes.rewardedAd.c(new c_2() {
                        @Override
                        public final void c() {
                            // The ad object is dropped in both c() and d(), so it is not reused.
                            // c() then requests a new one.
                            holder.portraitframes.rewardedAd = null;
                            if (AppState.unlockedIds.contains(position)) {
                                Portraitframes.applyFrame(holder.portraitframes, position);
                                holder.portraitframes.frameAdapter.d();
                                PhotoPickerFragment2.adapter.d();
                            }
                            holder.portraitframes.loadRewardedAd();
                        }

                        @Override
                        public final void e() {
                        }

                        @Override
                        public final void d(j6.b_2 adError) {
                            holder.portraitframes.rewardedAd = null;
                        }
                    });
                } else {
                    // With no ad loaded, a new load starts so that a later tap can succeed.
                    Toast.makeText(holder.portraitframes, "No Internet", Toast.LENGTH_SHORT).show();
                    holder.portraitframes.loadRewardedAd();
                }

    }
}
