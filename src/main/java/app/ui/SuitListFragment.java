/*
 * Shows twenty suit drawables in a two-span staggered grid and preloads interstitial and rewarded
 * ads. An OK result for request code 10 shows a loading dialog and starts a short timer. When the
 * timer ends, a ready interstitial is shown and cropping opens after the ad closes or fails to
 * show. With no ad loaded, cropping opens at once. The image URI is placed in AppState.photoUri
 * before CropActivity1 starts, and openSuitCamera places the chosen suit in AppState before the
 * camera opens.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.Altator.women.Fashiondress.CamActivity;
import com.Altator.women.Fashiondress.CropActivity1;
import com.Altator.women.Fashiondress.R;

import java.io.File;
import java.util.ArrayList;

import debug.DebugLog;
import windows.AdLoadingHelper;

public class SuitListFragment extends androidx.fragment.app.Fragment {

    /**
     * The field is static, so the adapter outlives this fragment instance and is replaced on each
     * onViewCreated.
     */
    public static GalleryAdapter suitAdapter;
    /**
     * Holds SuitItem entries; onViewCreated adds one per drawable.
     */
    public final ArrayList suitItems;
    public final int[] suitDrawables;
    /**
     * Time the loading dialog waits for an interstitial, in milliseconds.
     */
    public final long timeoutMs = 600;
    public RecyclerView recyclerView;
    public CountDownTimer adTimer;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.AdRequest adRequest;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    public SuitListFragment() {
        this.suitItems = new ArrayList();
        suitDrawables = new int[]{R.drawable.suit01, R.drawable.suit02, R.drawable.suit03, R.drawable.suit04, R.drawable.suit05, R.drawable.suit06, R.drawable.suit07, R.drawable.suit08, R.drawable.suit09, R.drawable.suit10, R.drawable.suit11, R.drawable.suit12, R.drawable.suit13, R.drawable.suit14, R.drawable.suit15, R.drawable.suit16, R.drawable.suit17, R.drawable.suit18, R.drawable.suit19, R.drawable.suit20};
        new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.tab4, viewGroup, false);
        return inflate;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; any other result or request code is ignored.
        if (resultCode == -1 && requestCode == 10) {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.adsloading);
            AdLoadingHelper.prepareWindow(0, dialog.getWindow(), dialog, false);
            // A timer left from an earlier result is cancelled first, so two timers cannot both
            // open cropping.
            CountDownTimer countDownTimer = adTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The timer keeps the fragment, dialog and result intent so that onFinish can use them
            // later.
            CountDownTimer timer = new AdWaitTimer(this, timeoutMs, dialog, intent);
            this.adTimer = timer;
            timer.start();
            dialog.show();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // loadInterstitial also runs again after the list is built, and whichever load finishes
        // last sets interstitialAd. A failed load clears it even if the other load succeeded.
        loadInterstitial();
        this.recyclerView = view.findViewById(R.id.onrecycler_view1);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 0);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        ArrayList arrayList = this.suitItems;
        // Each pass adds 20 items. The first view goes from 0 to 20, and a recreated view finds 20
        // (at least 10), clears the list and refills it rather than doubling it.
        if (arrayList.size() >= 10) {
            arrayList.clear();
        }
        for (int i = 0; i < this.suitDrawables.length; i++) {
            Log.d(DebugLog.concat("contdada ", i), "k:asasas " + suitDrawables[i]);
            arrayList.add(new SuitItem(i, suitDrawables[i]));
        }
        loadRewardedAd();
        loadInterstitial();
        getContext();
        // The adapter shares this list, so it sees the items added above. Its listener is attached
        // right after it is set on the RecyclerView.
        suitAdapter = new GalleryAdapter(arrayList);
        this.recyclerView.setAdapter(suitAdapter);
        suitAdapter.listener = new GalleryCallbackImpl(this);
    }

    /**
     * Stores position in AppState.mode and the decoded suit drawable in AppState.thumbBitmap, then
     * starts CamActivity. position must be 0 to 19, or the array lookup throws.
     */
    public static void openSuitCamera(SuitListFragment fragment, int position) {
        AppState.mode = position;
        AppState.thumbBitmap = BitmapFactory.decodeResource(fragment.getResources(), fragment.suitDrawables[position]);
        fragment.startActivity(new Intent(fragment.getActivity(), CamActivity.class));
    }

    // Shows the loaded interstitial when time is up, or opens cropping directly if none is ready.
    public static final class AdWaitTimer extends CountDownTimer {
        public final Intent intent;
        public final SuitListFragment fragment;
        public final Dialog dialog;

        @Override
        public void onTick(long millisUntilFinished) {
        }

        public AdWaitTimer(SuitListFragment fragment, long millisInFuture, Dialog dialog, Intent intent) {
            // Ticks every 50 ms, but onTick does nothing, so with timeoutMs 600 the only work
            // happens in onFinish, about 600 ms after start.
            super(millisInFuture, 50);
            this.fragment = fragment;
            this.dialog = dialog;
            this.intent = intent;
        }

        @Override
        public void onFinish() {
            SuitListFragment fragment = this.fragment;
            // The ad is shown first, then the dialog is cancelled, then the callback is attached;
            // that callback opens cropping when the ad closes or fails to show.
            if (fragment.interstitialAd != null) {
                fragment.interstitialAd.show(fragment.getActivity());
                dialog.cancel();
                fragment.interstitialAd.setFullScreenContentCallback(new AdResultCallback(this));
                return;
            }
            // With no ad ready, the URI is resolved and cropping opens, then the dialog closes and
            // an ad starts loading for the next result.
            AppState.photoUri = fragment.resolveImageUri(intent);
            fragment.startActivity(new Intent(fragment.getActivity(), CropActivity1.class));
            dialog.cancel();
            fragment.loadInterstitial();
        }

        /**
         * The callback's onAdDismissedFullScreenContent() opens cropping, onAdFailedToShowFullScreenContent() also opens cropping, and onAdShowedFullScreenContent() loads the next
         * interstitial.
         */
        public static final class AdResultCallback extends com.google.android.gms.ads.FullScreenContentCallback {
            public final AdWaitTimer timer;

            public AdResultCallback(AdWaitTimer timer) {
                this.timer = timer;
            }

            @Override
            public final void onAdDismissedFullScreenContent() {
                AdWaitTimer waitTimer = this.timer;
                // The URI is resolved from the saved result intent only once the ad has closed.
                AppState.photoUri = waitTimer.fragment.resolveImageUri(waitTimer.intent);
                SuitListFragment suitListFragment = this.timer.fragment;
                suitListFragment.startActivity(new Intent(suitListFragment.getActivity(), CropActivity1.class));
            }

            @Override
            public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                onAdDismissedFullScreenContent();
            }

            @Override
            public final void onAdShowedFullScreenContent() {
                this.timer.fragment.loadInterstitial();
            }
        }
    }

    /**
     * Returns true when the intent is null, has no data, or has data with action
     * ACTION_IMAGE_CAPTURE. Example: a gallery pick with a content URI and no action returns
     * false.
     */
    private static boolean isCameraResult(Intent intent) {
        boolean z = true;
        if (intent != null && intent.getData() != null) {
            String action = intent.getAction();
            z = (action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE));
        }
        return z;
    }

    // Camera captures carry no data URI; the photo is then taken from the cache file.
    public final Uri resolveImageUri(Intent intent) {
        File file = null;
        if (!isCameraResult(intent)) {
            // For any result other than a camera capture, the intent's data URI is returned as it
            // is.
            return intent.getData();
        }
        // Needs an attached fragment for getContext. The file is " img.jpg", leading space
        // included, in the external cache directory; with no such directory the result is null.
        File externalCacheDir = getContext().getExternalCacheDir();
        if (externalCacheDir != null) {
            file = new File(externalCacheDir.getPath(), " img.jpg");
        }
        return file != null ? Uri.fromFile(file) : null;
    }

    /**
     * requireActivity throws if the fragment is not attached to an activity, so this must only run
     * while it is attached.
     */
    public final void loadInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        this.adRequest = adRequest;
        com.google.android.gms.ads.interstitial.InterstitialAd.load(requireActivity(), getResources().getString(R.string.interstitial), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

            @Override
            public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd obj) {
                // A ready ad stored here is what the next AdWaitTimer finish shows.
                SuitListFragment.this.interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) obj;
            }

            @Override
            public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                // Clearing the ad on failure makes onFinish open cropping directly.
                SuitListFragment.this.interstitialAd = null;
            }
        });
    }

    /**
     * Stores a loaded rewarded ad in rewardedAd or clears it on failure; the ad unit id comes from
     * R.string.rewardin.
     */
    public final void loadRewardedAd() {
        com.google.android.gms.ads.rewarded.RewardedAd.load(getContext(), getString(R.string.rewardin), new com.google.android.gms.ads.AdRequest.Builder().build(), new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {

            @Override
            public final void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd object) {
                com.google.android.gms.ads.rewarded.RewardedAd loadedAd = (com.google.android.gms.ads.rewarded.RewardedAd) object;
                Log.d(null, "Ad was loaded.");
                rewardedAd = loadedAd;
            }

            @Override
            public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                Log.d(null, loadAdError.toString());
                rewardedAd = null;
            }
        });
    }
}
