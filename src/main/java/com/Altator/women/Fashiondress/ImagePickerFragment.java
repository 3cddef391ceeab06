/*
 * Shows twenty drawable items in a two-row grid that scrolls sideways, through a static
 * StickerAdapter whose tap listener is a BridgeListener tied to this fragment. The fragment keeps
 * one interstitial and one rewarded ad in its fields, and other classes read those fields to
 * decide whether to show an ad. Picking an item ends in openPortraitEditor, which stores the
 * choice in AppState and opens Portraitbg. When the image chooser returns with request code 1, a
 * loading dialog and a 600 ms countdown run. An interstitial is shown if one is loaded, and the
 * crop screen then opens with the chosen image's Uri in AppState.photoUri.
 */
package com.Altator.women.Fashiondress;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.AppState;
import app.ui.SuitItem;
import windows.AdLoadingHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerFragment extends androidx.fragment.app.Fragment {
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.AdRequest adRequest;
    /**
     * This is the wait in milliseconds before AdCountdownTimer decides whether an interstitial can
     * be shown.
     */
    public final long timeoutMillis = 600;
    public RecyclerView recyclerView;
    public CountDownTimer countDownTimer;
    /**
     * It is static, so it outlives the fragment and RewardClickListener can reach it without a
     * fragment reference.
     */
    public static StickerAdapter adapter;
    /**
     * The list is kept across view recreation, because the fragment instance survives
     * onDestroyView.
     */
    public final ArrayList<SuitItem> items = new ArrayList<>();
    public final int[] thumbIds = {
            R.drawable.p1,
            R.drawable.p2,
            R.drawable.p3,
            R.drawable.p4,
            R.drawable.p5,
            R.drawable.p6,
            R.drawable.p7,
            R.drawable.p8,
            R.drawable.p9,
            R.drawable.p10,
            R.drawable.p11,
            R.drawable.p12,
            R.drawable.p13,
            R.drawable.p14,
            R.drawable.p15,
            R.drawable.p16,
            R.drawable.p17,
            R.drawable.p18,
            R.drawable.p19,
            R.drawable.p20
    };

    /**
     * openPortraitEditor decodes from this array by item index, so an index must lie in 0..19.
     */
    public final int[] imageIds = {
            R.drawable.p1,
            R.drawable.p2,
            R.drawable.p3,
            R.drawable.p4,
            R.drawable.p5,
            R.drawable.p6,
            R.drawable.p7,
            R.drawable.p8,
            R.drawable.p9,
            R.drawable.p10,
            R.drawable.p11,
            R.drawable.p12,
            R.drawable.p13,
            R.drawable.p14,
            R.drawable.p15,
            R.drawable.p16,
            R.drawable.p17,
            R.drawable.p18,
            R.drawable.p19,
            R.drawable.p20
    };
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    
    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab1, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        loadInterstitialAd();
        recyclerView = view.findViewById(R.id.onrecycler_view1);
        // Two spans with horizontal orientation give two rows that scroll sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        // A recreated view finds the twenty entries from last time. Clearing them first keeps the
        // list at twenty instead of forty.
        if (items.size() >= thumbIds.length) items.clear();
        for (int i = 0; i < thumbIds.length; i++) {
            final int k = thumbIds[i];
            Log.d("contdada " + i, "k:asasas " + k);
            // Each item pairs its position with its drawable id, so position i maps to thumbIds[i]
            // and imageIds[i].
            items.add(new SuitItem(i, thumbIds[i]));
        }
        loadRewardedAd();
        adapter = new StickerAdapter(items);
        recyclerView.setAdapter(adapter);
        // The listener is set after the adapter is attached, and it wraps this fragment as owner.
        adapter.listener = new BridgeListener(this);
    }

    @Override
    public void onDestroyView() {
        // The static adapter outlives this view: it lets go of the view and of this fragment.
        recyclerView.setAdapter(null);
        // The listener is cleared only when it points to this fragment, so a listener installed by
        // a newer instance stays.
        if (adapter.listener instanceof BridgeListener && ((BridgeListener) adapter.listener).owner == this) adapter.listener = null;
        super.onDestroyView();
    }

    private static final long INTERVAL = 50;

    public final void loadInterstitialAd() {
        adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(requireActivity(), getResources().getString(R.string.interstitial), adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        // Readers see null until a load succeeds. A failed load resets the field
                        // to null, so an earlier ad is not shown.
                        ImagePickerFragment.this.interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) ad;
                    }

                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                        ImagePickerFragment.this.interstitialAd = null;
                    }
                });
    }

    public final void loadRewardedAd() {
        com.google.android.gms.ads.rewarded.RewardedAd.load(getContext(), getString(R.string.rewardin),
                new com.google.android.gms.ads.AdRequest.Builder().build(), new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                        Log.d(null, "Ad was loaded.");
                        // The rewarded ad follows the same pattern: it is set on success and set
                        // to null on failure.
                        rewardedAd = (com.google.android.gms.ads.rewarded.RewardedAd) ad;
                    }

                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                        Log.d(null, adError.toString());
                        rewardedAd = null;
                    }
                });
    }

    private static final int REQUEST = 1;

    public static void openPortraitEditor(ImagePickerFragment fragment, int index) {
        // Writes the chosen index and its full bitmap into AppState before starting Portraitbg.
        // frameBitmap takes the same reference as stickerBitmap.
        AppState.pendingId = index;
        AppState.selectedBitmap = BitmapFactory.decodeResource(fragment.getResources(), fragment.imageIds[index]);
        AppState.frameBitmap = AppState.stickerBitmap;
        fragment.startActivity(new Intent(fragment.getActivity(), Portraitbg.class));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1, the code RewardClickListener uses for the
        // chooser, continues past this check.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST) {
            return;
        }
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.adsloading);
        AdLoadingHelper.prepareWindow(0, dialog.getWindow(), dialog, false);
        // Cancelling a running countdown first means only one timer can reach onFinish.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new AdCountdownTimer(this, timeoutMillis, dialog, data);
        countDownTimer.start();
        dialog.show();
    }


    public final Uri resolveImageUri(Intent data) {
        // Missing data, or data with no Uri, is read as a camera capture, so the photo is looked
        // for in the cache file. A returned Uri counts as a camera capture only when the action is
        // ACTION_IMAGE_CAPTURE.
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        Uri photoUri;
        if (isCamera) {
            File externalCacheDir = getContext().getExternalCacheDir();
            // This is null when no external cache directory is available, and that null is what
            // ends up in AppState.photoUri.
            photoUri = externalCacheDir != null ? Uri.fromFile(new File(externalCacheDir.getPath(), " img.jpg")) : null;
        } else {
            photoUri = data.getData();
        }
        return photoUri;
    }

    public final Intent createImageChooserIntent() {
        File getImage = getContext().getExternalCacheDir();
        if (getImage != null) {
            Uri.fromFile(new File(getImage.getPath(), " img.jpg"));
        }
        final List<Intent> cameraIntents = new ArrayList<>();
        final PackageManager packageManager = getContext().getPackageManager();
        // One explicit GET_CONTENT intent is built for each activity that can pick an image, and
        // each is bound to that activity's component and package.
        final Intent captureIntent = new Intent("android.intent.action.GET_CONTENT");
        captureIntent.setType("image/*");
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (final ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            final ActivityInfo ai = res.activityInfo;
            intent.setComponent(new ComponentName(ai.packageName, ai.name));
            intent.setPackage(packageName);
            cameraIntents.add(intent);
        }

        // The main intent is the system documents activity if it is among them, else the last
        // handler, else the generic intent when no handler was found. Example: handlers A, B and
        // DocumentsActivity give DocumentsActivity as main and A and B as extras.
        Intent mainIntent = cameraIntents.isEmpty() ? captureIntent : cameraIntents.get(cameraIntents.size() - 1);
        for (Intent intent : cameraIntents) {
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // The main target is removed so it is not listed twice in the chooser. With no handlers
        // the remove has no effect.
        cameraIntents.remove(mainIntent);

        final Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        return chooserIntent;
    }

    public final class AdCountdownTimer extends CountDownTimer {
        public final Dialog dialog;
        public final Intent intent;
        public final ImagePickerFragment fragment;

        public AdCountdownTimer(ImagePickerFragment fragment, long millisInFuture, Dialog dialog, Intent data) {
            // The timer ticks every 50 ms, but onTick does nothing; only onFinish acts.
            super(millisInFuture, INTERVAL);
            this.fragment = fragment;
            this.dialog = dialog;
            this.intent = data;
        }

        @Override
        public final void onFinish() {
            if (fragment.interstitialAd != null) {
                // The callback is attached before show, so a dismissal or a failed show reaches
                // InterstitialCallback, which opens the crop screen. The dialog is closed before
                // the ad appears.
                fragment.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
                dialog.cancel();
                fragment.interstitialAd.show(fragment.getActivity());
            } else {
                // With no ad loaded, the crop screen opens at once and a new interstitial load is
                // requested for the next pick.
                AppState.photoUri = fragment.resolveImageUri(intent);
                fragment.startActivity(new Intent(fragment.getActivity(), CropActivity1.class));
                dialog.cancel();
                fragment.loadInterstitialAd();
            }
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Dismissal, or a failed show, opens the crop screen with the resolved Uri; a shown or failed ad
     * starts loading the next interstitial.
     */
    public final class InterstitialCallback extends com.google.android.gms.ads.FullScreenContentCallback {
        public final AdCountdownTimer timer;

        public InterstitialCallback(AdCountdownTimer adCountdownTimer) {
            this.timer = adCountdownTimer;
        }

        @Override
        public final void onAdDismissedFullScreenContent() {
            AppState.photoUri = timer.fragment.resolveImageUri(timer.intent);
            timer.fragment.startActivity(new Intent(timer.fragment.getActivity(), CropActivity1.class));
        }

        @Override
        public final void onAdShowedFullScreenContent() {
            // The next load starts as soon as this ad shows, so the field can be replaced by a
            // fresh ad.
            timer.fragment.loadInterstitialAd();
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
            // The field is cleared so no later timer tries to show the ad that failed. The
            // dismissal path then opens the crop screen.
            timer.fragment.interstitialAd = null;
            onAdDismissedFullScreenContent();
            timer.fragment.loadInterstitialAd();
        }
    }

}
