/*
 * Fragment that shows twenty frame thumbnails in a two row horizontal grid, keeps an interstitial
 * and a rewarded ad loading, and passes on to other screens. Choosing a frame writes its bitmap
 * and position into AppState and opens Portraitframes. When a result with request code 10 comes
 * back, it shows a loading dialog and starts an AdWaitTimer. After 600 ms that timer shows the
 * interstitial if one has arrived, or opens the crop screen at once. interstitialAd is shared
 * state: the load callbacks here write it, and AdWaitTimer reads it.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.Altator.women.Fashiondress.Portraitframes;
import com.Altator.women.Fashiondress.R;
import windows.AdLoadingHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerFragment2 extends Fragment {
    /**
     * Only results that carry this code start the ad wait in onActivityResult.
     */
    private static final int REQUEST_CODE = 10;
    /**
     * Static, so it holds the adapter from the most recently created view, whichever fragment
     * instance made it.
     */
    public static GalleryAdapter2 adapter;
    /**
     * Null means no interstitial is ready, and AdWaitTimer then skips the ad.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public com.google.android.gms.ads.AdRequest adRequest;
    /**
     * Kept so a new result can cancel a wait that is still running before it is replaced.
     */
    public CountDownTimer countDownTimer;
    public RecyclerView recyclerView;
    /**
     * Milliseconds before AdWaitTimer decides; at 50 ms per tick that is 12 ticks.
     */
    public final long timeoutMillis = 600;

    public final ArrayList<SuitItem> photoList = new ArrayList<>();
    /**
     * Twenty entries, positions 0 to 19; each becomes one SuitItem with its index.
     */
    public final int[] frameResIds = {
            R.drawable.f1, R.drawable.f2, R.drawable.f3,
            R.drawable.f4, R.drawable.f5, R.drawable.f6,
            R.drawable.f7, R.drawable.f8, R.drawable.f9,
            R.drawable.f10, R.drawable.f11, R.drawable.f12,
            R.drawable.f13, R.drawable.f14, R.drawable.f15,
            R.drawable.f16, R.drawable.f17, R.drawable.f18,
            R.drawable.f19, R.drawable.f20,
    };
    /**
     * Indexed by the position given to selectFrame. It lists the same resources in the same order
     * as frameResIds, so a grid position decodes the drawable that the grid showed.
     */
    public final int[] thumbnailResIds = {
            R.drawable.f1, R.drawable.f2, R.drawable.f3,
            R.drawable.f4, R.drawable.f5, R.drawable.f6,
            R.drawable.f7, R.drawable.f8, R.drawable.f9,
            R.drawable.f10, R.drawable.f11, R.drawable.f12,
            R.drawable.f13, R.drawable.f14, R.drawable.f15,
            R.drawable.f16, R.drawable.f17, R.drawable.f18,
            R.drawable.f19, R.drawable.f20,
    };

    public PhotoPickerFragment2() {
        new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab3, container, false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other codes and cancelled results are ignored. data may still be null here, and
        // resolveImageUri treats that as a camera result.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.adsloading);
            AdLoadingHelper.prepareWindow(0, dialog.getWindow(), dialog, false);
            // Cancelling the earlier timer keeps two waits from both opening the crop screen.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new AdWaitTimer(this, timeoutMillis, dialog, data);
            countDownTimer.start();
            // The timer cancels this dialog when it finishes, on either branch.
            dialog.show();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Requested here and again below. Each successful callback overwrites interstitialAd, so
        // it holds the ad that was delivered last.
        loadInterstitialAd();
        recyclerView = view.findViewById(R.id.onrecycler_view1);
        // Two rows that scroll sideways. GAP_HANDLING_NONE stops the manager from moving items to
        // fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);

        // photoList belongs to the fragment, not the view, so it keeps its contents when the view
        // is created again. Clearing at 10 or more stops a second pass from appending another 20,
        // which would give 40.
        if (photoList.size() >= 10) {
            photoList.clear();
        }

        for (int i = 0; i < frameResIds.length; i++) {
            int frameRes = frameResIds[i];
            Log.d(debug.DebugLog.concat("contdada ", i), "k:asasas " + frameRes);
            photoList.add(new SuitItem(i, frameRes));
        }

        loadRewardedAd();
        loadInterstitialAd();
        getContext();

        // The static adapter is replaced each time the view is created, and its listener is then
        // given this fragment.
        GalleryAdapter2 newAdapter = new GalleryAdapter2(photoList);
        adapter = newAdapter;
        recyclerView.setAdapter(newAdapter);
        adapter.listener = new RewardAdHolder(this);

    }

    /**
     * Static, so the fragment is passed in. position must be 0 to 19, or the array read throws.
     * AppState is written before startActivity, so the selected id, the decoded bitmap and
     * frameBitmap, copied from stickerBitmap, are set when Portraitframes is launched.
     */
    public static void selectFrame(PhotoPickerFragment2 fragment, int position) {
        AppState.pendingId = position;
        AppState.selectedBitmap = BitmapFactory.decodeResource(fragment.getResources(), fragment.thumbnailResIds[position]);
        AppState.frameBitmap = AppState.stickerBitmap;
        fragment.startActivity(new Intent(fragment.getActivity(), Portraitframes.class));
    }

    /**
     * Makes one explicit intent for each app that handles GET_CONTENT for images. The system
     * documents activity becomes the main choice, or else the last match, or with no match the
     * plain implicit intent. The other matches become EXTRA_INITIAL_INTENTS. Example: matches A, B
     * and DocumentsActivity give DocumentsActivity as main and A, B as extras.
     */
    public final Intent createImagePickerIntent() {
        File photoFile = null;
        File externalDir = getContext().getExternalCacheDir();
        if (externalDir != null) {
            photoFile = new File(externalDir.getPath(), " img.jpg");
        }
        Uri outputUri = photoFile != null ? Uri.fromFile(photoFile) : null;
        ArrayList<Intent> allIntents = new ArrayList<>();
        PackageManager pm = getContext().getPackageManager();
        Intent galleryIntent = new Intent("android.intent.action.GET_CONTENT");
        galleryIntent.setType("image/*");
        List<ResolveInfo> matches = pm.queryIntentActivities(galleryIntent, 0);
        for (ResolveInfo res : matches) {
            final Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            allIntents.add(intent);
        }
        Intent mainIntent = allIntents.isEmpty() ? galleryIntent : allIntents.get(allIntents.size() - 1);
        for (Intent intent : allIntents) {
            // getComponent is never null here, because every intent in allIntents had setComponent
            // called on it.
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")){
                mainIntent = intent;
                break;
            }
        }
        // With no matches, mainIntent is not in the list, so remove changes nothing and the extras
        // array is empty.
        allIntents.remove(mainIntent);
        Intent chooseIntent = Intent.createChooser(mainIntent, "Select source");
        chooseIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[0]));
        return chooseIntent;
    }

    /**
     * Null data, or data with no Uri, counts as a camera result, and so does data whose action is
     * ACTION_IMAGE_CAPTURE. Those cases return the img.jpg file in the external cache folder, or
     * null if that folder is unavailable. Any other data returns its own Uri.
     */
    public final Uri resolveImageUri(Intent data) {
        boolean isCamera;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            isCamera = true;
        }

        if (isCamera) {
            File file = null;
            File externalDir = getContext().getExternalCacheDir();
            if (externalDir != null) {
                file = new File(externalDir.getPath(), " img.jpg");
            }
            return file != null ? Uri.fromFile(file) : null;
        }
        return data.getData();
    }

    /**
     * Each call sets up a new request. onAdLoaded stores the delivered object in interstitialAd, and onAdFailedToLoad
     * clears it to null.
     */
    public final void loadInterstitialAd() {
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
        adRequest = request;
        // requireActivity and getResources both throw if the fragment is detached, so this must
        // run while the fragment is attached. AdWaitTimer and AdWaitCallback call it after an ad
        // is shown or skipped.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(requireActivity(), getResources().getString(R.string.interstitial), request, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd obj) {
                com.google.android.gms.ads.interstitial.InterstitialAd ad = (com.google.android.gms.ads.interstitial.InterstitialAd) obj;
                interstitialAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    /**
     * onAdLoaded stores the delivered object in rewardedAd, and onAdFailedToLoad clears it to null after logging the
     * error.
     */
    public final void loadRewardedAd() {
        // Called from onViewCreated, while the fragment is attached, so getContext and getString
        // have a context to use.
        Context context = getContext();
        String unitId = getString(R.string.rewardin);
        com.google.android.gms.ads.rewarded.RewardedAd.load(context, unitId, new com.google.android.gms.ads.AdRequest.Builder().build(), new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
            @Override
            public final void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd obj) {
                com.google.android.gms.ads.rewarded.RewardedAd ad = (com.google.android.gms.ads.rewarded.RewardedAd) obj;
                Log.d(null, "Ad was loaded.");
                rewardedAd = ad;

            }

            @Override
            public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadError) {
                Log.d(null, loadError.toString());
                rewardedAd = null;
            }
        });
    }
}
