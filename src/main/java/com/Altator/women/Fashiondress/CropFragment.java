/*
 * Runs a full-screen dialog for cropping `sourceBitmap` before it goes back into the collage. The
 * ratio list reports taps to `onRatioSelected`, and the rotate and flip buttons act directly on
 * `cropImageView`. The save button hands this fragment to `SaveClickListener`. Its countdown
 * (`SaveCountdownTimer`, with `SaveAdCallback`) shows `interstitialAd` if one has loaded and then
 * runs `SaveCropTask`. `SaveCropTask` crops on a background thread, blocks touches while it works,
 * and passes the result to the activity held in `cropListener`. The ad is requested in `onCreate`,
 * so that it may be ready by the time the user saves.
 */
package com.Altator.women.Fashiondress;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.MobileAds;
import com.isseiaoki.simplecropview.CropImageView;

import app.ui.StaticInitHook;
import tools.ImageFlipper;
import ratio.AspectRatio;

import java.util.Objects;

public class CropFragment extends androidx.fragment.app.DialogFragment implements RatioAdapter.RatioListener {


    /**
     * Never assigned here, but `SaveCropTask` casts it to `VeevCollageActivity`, so it must be set
     * to that activity before a save finishes.
     */
    public CropListener cropListener;
    public CropImageView cropImageView;
    /**
     * Loaded into the crop view in `onViewCreated`, so it has to be set before this fragment's
     * view is created.
     */
    public Bitmap sourceBitmap;
    public RelativeLayout loadingLayout;

    /**
     * Not read in this class.
     */
    public final long delayMillis = 2200;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;
    public CountDownTimer countDownTimer;


    public interface CropListener {
    }


    @SuppressLint("WrongConstant")

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A window feature must be requested before any content is added, which is why this runs
        // before the layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final View inflate = layoutInflater.inflate(R.layout.fragment_crop, viewGroup, false);

        SpinKitView banner = inflate.findViewById(R.id.loading);
        // Picks the spinner animation by its position in the `Style` enum.
        banner.setIndeterminateDrawable(SpriteFactory.create(Style.values()[12]));

        RatioAdapter cropAdapter = new RatioAdapter();
        // The adapter reports each ratio tap back to `onRatioSelected` through this listener.
        cropAdapter.listener = this;

        RecyclerView recyclerView = inflate.findViewById(R.id.recycler_view_ratio);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(cropAdapter);

        cropImageView = inflate.findViewById(R.id.crop_image_view);
        // Free mode matches the 10 by 10 entry that `onRatioSelected` treats as free cropping.
        cropImageView.setCropMode(CropImageView.CropMode.FREE);

        View relativeLayout = inflate.findViewById(R.id.relativeLayoutRotate);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // This button turns the image by minus 90 degrees, and the button below turns it
                // by plus 90.
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            }
        });

        View relativeLayoutrotateback = inflate.findViewById(R.id.relativeLayouRotate90);
        relativeLayoutrotateback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            }
        });


        View relativeLayoutvlip = inflate.findViewById(R.id.relativeLayoutVFlip);
        relativeLayoutvlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){ ImageFlipper.flip(cropImageView, 1);  }
        });


        View relativeLayouthflip = inflate.findViewById(R.id.relativeLayoutHFlip);
        relativeLayouthflip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { ImageFlipper.flip(cropImageView, 2);
            }
        });

        // `SaveClickListener` receives this fragment, and the save chain later calls `new
        // SaveCropTask()` on it.
        inflate.findViewById(R.id.imageViewSaveCrop).setOnClickListener(new SaveClickListener(this));
        loadingLayout = inflate.findViewById(R.id.relative_layout_loading);
        // Stays hidden until `SaveCropTask.onPreExecute` shows it.
        loadingLayout.setVisibility(View.GONE);

        inflate.findViewById(R.id.imageViewCloseCrop).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dismiss();
                }
            });
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Only runs when the dialog is set; the window is stretched to fill the screen and gets a black
        // background behind the image.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `sourceBitmap`, `cropListener` and the ad live only in fields, not in the bundle, so the
        // instance is kept across configuration changes to hold onto them.
        setRetainInstance(true);

        MobileAds.initialize(getContext(), new StaticInitHook());
        // The countdown timers check `interstitialAd` for null, so an ad that has not loaded yet
        // just means saving goes ahead without one.
        loadInterstitialAd();

    }

    // runs the parent's handling
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        cropImageView = view.findViewById(R.id.crop_image_view);
        // This is the only place the source image reaches the crop view.
        cropImageView.setImageBitmap(sourceBitmap);
    }

    @Override
    public void onRatioSelected(AspectRatio aspectRatio) {
        int width = aspectRatio.width;
        int height = aspectRatio.height;
        // Exactly 10 by 10 switches to free cropping rather than a fixed square; any other pair,
        // such as 16 by 9, locks the frame to that ratio.
        if (width == 10 && height == 10) {
            cropImageView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            cropImageView.setCustomRatio(width, height);
        }
    }

    /**
     * Crops on a worker thread, with the loading overlay shown and touches blocked from before the
     * work starts until the result is handled.
     */
    public final class SaveCropTask extends AsyncTask<Void, Void, Bitmap> {


        @Override
        public void onPreExecute() {
            setLoadingVisible(true);
        }

        @Override
        public Bitmap doInBackground(Void... empty) {
            // `getCroppedBitmap` does the cropping here, off the UI thread.
            return cropImageView.getCroppedBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmapData) {
            // If the fragment has been detached, only the touch block on the collage activity is
            // cleared and the crop is dropped; without this, that window would stay untouchable.
            if (!isAdded()) {
                ((VeevCollageActivity) cropListener).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                return;
            }
            setLoadingVisible(false);
            ((VeevCollageActivity) cropListener).collageView.replaceSelectedImage(bitmapData);
            dismiss();
        }

    }

    // blocks touches on the window while the loading layout is shown
    public final void setLoadingVisible(boolean loadingVisible) {

        // `FLAG_NOT_TOUCHABLE` on the activity window stays set until the false branch runs; both
        // exits of `onPostExecute` clear it.
        if (loadingVisible) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loading is asynchronous: the callback later stores the ad in `interstitialAd`, or clears it
     * on failure. `requireNonNull` throws if the fragment has no context.
     */
    public final void loadInterstitialAd() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                Objects.requireNonNull(getContext()),
                getResources().getString(R.string.interstitial),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final InterstitialAd interstitialAd) {
                        // Qualified with `CropFragment.this` because the parameter has the same
                        // name as the field.
                        CropFragment.this.interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(final LoadAdError loadAdError) {
                        // There is no local of this name here, so this clears the fragment's
                        // field.
                        interstitialAd = null;
                    }
                });
    }

    public static final int NO_ACTION=0;
}
