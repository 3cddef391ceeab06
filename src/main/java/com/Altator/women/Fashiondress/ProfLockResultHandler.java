package com.Altator.women.Fashiondress;

import android.content.Intent;
import android.view.View;

import ads.AdError;
import androidx.activity.result.c_2;
import app.ui.AppState;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

/**
 * Full-screen callback for the rewarded ad shown from the prof lock dialog.
 */
public final class ProfLockResultHandler extends c_2 {
    public final ProfLockWatchAdListener watchAdListener;
    /**
     * Constructor for ProfLock result handler.
     */
    public ProfLockResultHandler(ProfLockWatchAdListener profLockWatchAdListener) {
        this.watchAdListener = profLockWatchAdListener;
    }

    // Ad shown.
    @Override
    public final void e() {}

    // Ad failed to show.
    @Override
    public final void d(AdError adError) {
        watchAdListener.clickListener.getphoto.rewardedAd = null;
    }

    // Ad dismissed: unlock the feature if the reward was earned, then reload the rewarded ad.
    @Override
    public final void c() {
        watchAdListener.clickListener.getphoto.rewardedAd = null;
        if (AppState.recentIds.contains(1)) {
            watchAdListener.clickListener.getphoto.findViewById(R.id.proflock1)
                    .setVisibility(View.GONE);
            watchAdListener.clickListener.getphoto.findViewById(R.id.proflock).setVisibility(View.GONE);
            if (AppState.stickerBitmap != null) {
                AppState.frameBitmap = AppState.stickerBitmap;
                Intent intent = new Intent(
                        watchAdListener.clickListener.getphoto.getApplicationContext(),
                        PhotoEditorActivity.class);
                watchAdListener.clickListener.getphoto.startActivity(intent);
            } else {
                AppState.lastIndex = 1;
                watchAdListener.clickListener.getphoto
                        .startActivityForResult(watchAdListener.clickListener.getphoto.createPickIntent(), 1);


            }
        }
        watchAdListener.clickListener.getphoto.loadRewardedAd();
    }
}
