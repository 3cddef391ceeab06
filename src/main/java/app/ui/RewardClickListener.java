/*
 * Handles the confirm button of the reward dialog in the SuitListFragment flow. It cancels that
 * dialog and, if the fragment holds a rewarded ad, shows it. Earning the reward records itemId in
 * AppState.rewardedIds, and dismissing the ad opens the item only if that id is recorded. The ad
 * then gets reloaded. If no ad is held, a toast appears and a load is requested. Both
 * content-callback endings clear fragment.rewardedAd, so each loaded ad is shown at most once.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

public final class RewardClickListener implements View.OnClickListener {
    public final GalleryCallbackImpl galleryCallback;
    public final Dialog dialog;
    /**
     * The item id that gets recorded when rewarded and passed to openSuitCamera.
     */
    public final int itemId;

    public RewardClickListener(GalleryCallbackImpl galleryCallbackImpl, Dialog dialog, int i) {
        this.galleryCallback = galleryCallbackImpl;
        this.dialog = dialog;
        this.itemId = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The dialog is cancelled first, on both the ad branch and the no-ad branch.
        this.dialog.cancel();
        GalleryCallbackImpl galleryCallbackImpl = this.galleryCallback;
        SuitListFragment suitListFragment = galleryCallbackImpl.fragment;
        // Read once here. It is null when no ad is loaded, or after the callbacks below have
        // cleared it.
        com.google.android.gms.ads.rewarded.RewardedAd rewardedAd = suitListFragment.rewardedAd;
        androidx.fragment.app.FragmentActivity activity = suitListFragment.getActivity();
        if (rewardedAd != null) {
            rewardedAd.show(activity, new com.google.android.gms.ads.OnUserEarnedRewardListener() { // from class: app.ui.RewardClickListener.1
                @Override
                public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                    RewardClickListener rewardClickListener = RewardClickListener.this;
                    GalleryAdapter suitAdapter = SuitListFragment.suitAdapter;
                    rewardClickListener.galleryCallback.fragment.getClass();
                    Log.d(null, "The user earned the reward.");
                    // No duplicate check is made, but only contains() reads the list, so repeated
                    // ids do not change the outcome.
                    AppState.rewardedIds.add(Integer.valueOf(rewardClickListener.itemId));
                }
            });
            galleryCallbackImpl.fragment.rewardedAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() { // from class: app.ui.RewardClickListener.2
                @Override
                public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    RewardClickListener rewardClickListener = RewardClickListener.this;
                    GalleryAdapter suitAdapter = SuitListFragment.suitAdapter;
                    rewardClickListener.galleryCallback.fragment.getClass();
                    Log.d(null, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    // No reload starts on this path. The next click therefore finds null, shows
                    // the toast and requests a load then.
                    rewardClickListener.galleryCallback.fragment.rewardedAd = null;
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    RewardClickListener rewardClickListener = RewardClickListener.this;
                    // Cleared before the reload request, so a dismissed ad is never shown twice.
                    rewardClickListener.galleryCallback.fragment.rewardedAd = null;
                    rewardClickListener.galleryCallback.fragment.getClass();
                    Log.d(null, "onAdDismissedFullScreenContent");
                    // Only open the item if the reward was earned while the ad was showing
                    if (AppState.rewardedIds.contains(Integer.valueOf(rewardClickListener.itemId))) {
                        SuitListFragment.openSuitCamera(rewardClickListener.galleryCallback.fragment, rewardClickListener.itemId);
                        SuitListFragment.suitAdapter.notifyDataSetChanged();
                    }
                    // The reload runs whether or not the reward was earned.
                    rewardClickListener.galleryCallback.fragment.loadRewardedAd();
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    RewardClickListener rewardClickListener = RewardClickListener.this;
                    GalleryAdapter suitAdapter = SuitListFragment.suitAdapter;
                    rewardClickListener.galleryCallback.fragment.getClass();
                    Log.d(null, "onAdShowedFullScreenContent");
                }
            });
            return;
        }
        // 0 is Toast.LENGTH_SHORT. This runs whenever the fragment holds no rewarded ad, whatever
        // the cause.
        Toast.makeText(activity, "No Internet", 0).show();
        galleryCallbackImpl.fragment.loadRewardedAd();
    }
}
