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
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.MobileAds;
import com.isseiaoki.simplecropview.CropImageView;

import app.ui.StaticInitHook;
import imaging.ImageFlipper;
import ratio.AspectRatio;

import java.util.Objects;

/**
 * Crop screen: the user adjusts the frame, rotates or flips the image, and on save the cropped
 * bitmap goes to VeevCollageActivity.collageView. Ratio taps from RatioAdapter arrive through
 * onRatioSelected.
 */
public class CropFragment extends androidx.fragment.app.m_2 implements RatioAdapter.RatioListener {


    public CropListener cropListener;
    public CropImageView cropImageView;
    public Bitmap sourceBitmap;
    public RelativeLayout loadingLayout;

    public final long delayMillis = 2200;
    public j6.f adRequest;
    public v6.a_2 interstitialAd;
    public CountDownTimer countDownTimer;


    public interface CropListener {
    }


    @SuppressLint("WrongConstant")

    @Override
    public final View M(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE, and a window feature has to be requested before
        // any content is added.
        n0.getWindow().requestFeature(1);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN; passing it as both value and mask
        // changes only that bit.
        n0.getWindow().setFlags(1024, 1024);
        final View inflate = layoutInflater.inflate(R.layout.fragment_crop, viewGroup, false);

        SpinKitView banner = inflate.findViewById(R.id.loading);
        banner.setIndeterminateDrawable(androidx.appcompat.widget.o.a(h1.a_2._values()[12]));

        RatioAdapter cropAdapter = new RatioAdapter();
        cropAdapter.listener = this;

        RecyclerView recyclerView = inflate.findViewById(R.id.recycler_view_ratio);
        recyclerView.setLayoutManager(new LinearLayoutManager(0));
        recyclerView.setAdapter(cropAdapter);

        cropImageView = inflate.findViewById(R.id.crop_image_view);
        // Starts in free mode, the same mode the 10:10 entry selects in onRatioSelected.
        cropImageView.setCropMode(CropImageView.b_2.FREE);

        View relativeLayout = inflate.findViewById(R.id.relativeLayoutRotate);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                cropImageView.l(4);
            }
        });

        View relativeLayoutrotateback = inflate.findViewById(R.id.relativeLayouRotate90);
        relativeLayoutrotateback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                cropImageView.l(1);
            }
        });


        View relativeLayoutvlip = inflate.findViewById(R.id.relativeLayoutVFlip);
        relativeLayoutvlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){ ImageFlipper.d(cropImageView, 1);  }
        });


        View relativeLayouthflip = inflate.findViewById(R.id.relativeLayoutHFlip);
        relativeLayouthflip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { ImageFlipper.d(cropImageView, 2);
            }
        });

        inflate.findViewById(R.id.imageViewSaveCrop).setOnClickListener(new SaveClickListener(this));
        loadingLayout = inflate.findViewById(R.id.relative_layout_loading);
        // Stays hidden until SaveCropTask starts; setLoadingVisible is the only place that shows
        // or hides it.
        loadingLayout.setVisibility(View.GONE);

        inflate.findViewById(R.id.imageViewCloseCrop).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    s0(false, false);
                }
            });
        return inflate;
    }

    @Override
    public final void V() {
        super.V();

        // Only runs when n0 is set; the window is stretched to fill the screen and gets a black
        // background behind the image.
        if (n0 != null) {
            n0.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            n0.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        }
    }

    @Override
    public final void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
        o0();

        MobileAds.a(w(), new StaticInitHook());
        loadInterstitialAd();

    }

    // skips the parent's handling
    @Override
    public final void H(Bundle bundle) {
        N = true;
    }

    @Override
    public final void X(View view) {
        // sourceBitmap must be assigned before this runs; in this class it is read only here.
        cropImageView = view.findViewById(R.id.crop_image_view);
        cropImageView.setImageBitmap(sourceBitmap);
    }

    @Override
    public void onRatioSelected(AspectRatio aspectRatio) {
        int width = aspectRatio.width;
        int height = aspectRatio.height;
        // The 10:10 pair means free cropping. Every other pair is passed on to cropImageView as
        // width and height.
        if (width == 10 && height == 10) {
            cropImageView.setCropMode(CropImageView.b_2.FREE);
        } else {
            cropImageView.m(width, height);
        }
    }

    /**
     * Runs the crop off the UI thread and shows the loading layout, which also blocks touches,
     * until the result arrives.
     */
    public final class SaveCropTask extends AsyncTask<Void, Void, Bitmap> {


        @Override
        public void onPreExecute() {
            setLoadingVisible(true);
        }

        @Override
        public Bitmap doInBackground(Void... empty) {
            // Runs on the background thread, so the UI stays responsive while the crop is
            // computed.
            return cropImageView.getCroppedBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmapData) {
            // Touches come back before the result is used. cropListener must be a
            // VeevCollageActivity, or the cast throws.
            setLoadingVisible(false);
            ((VeevCollageActivity) cropListener).collageView.setPhoto(bitmapData);
            s0(false, false);
        }

    }

    // blocks touches on the window while the loading layout is shown
    public final void setLoadingVisible(boolean loadingVisible) {

        if (loadingVisible) {
            s().getWindow().setFlags(16,16);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            s().getWindow().clearFlags(16);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public final void loadInterstitialAd() {
        // A new request is built on every load.
        adRequest = new j6.f(new j6.f.a_2());
        v6.a_2.b(
                Objects.requireNonNull(w()),
                A().getString(R.string.interstitial),
                adRequest,
                new v6.b_2() {
                    @Override
                    public void l(final Object interstitialAd) {
                        // Only this success path stores an ad. SaveCountdownTimer checks
                        // interstitialAd for null to choose between showing the ad and saving at
                        // once.
                        CropFragment.this.interstitialAd = (v6.a_2) interstitialAd;
                    }

                    @Override
                    public void j(final j6.j_2 loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    public static final int NO_ACTION=0;
}
