/*
 * Lets the user crop, rotate and flip the photo at AppState.photoUri before passing it on.
 * onCreate decodes the photo to about 1.2 megapixels, loads it into the crop view and wires up the
 * ratio list and tool buttons. onRatioSelected switches between free and fixed-ratio cropping.
 * SaveCropTask crops off the UI thread, stores the result in AppState.frameBitmap and, depending
 * on AppState.adState, opens the background, frame or sticker-erase screen.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.IOException;
import java.io.InputStream;

import app.ui.AppState;
import app.ui.BitmapResetTask;
import ratio.AspectRatio;
import tools.ImageFlipper;

public class CropActivity1 extends androidx.appcompat.app.AppCompatActivity implements RatioAdapter.RatioListener {
    /**
     * Assigned in onCreate only after the photo decodes, so the failure path leaves it as it was.
     */
    public static CropActivity1 instance;
    public RelativeLayout loadingLayout;
    public CropImageView cropView;
    public Bitmap sourceBitmap;
    public AdView adView;

    public class SaveCropTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            Bitmap resultBitmap = bitmap;
            CropActivity1.this.setLoading(false);
            AppState.frameBitmap = resultBitmap;
            // adState 1 and 3 both copy the result into AppState.stickerBitmap and Getphoto's
            // preview, reset adState to 0 and finish this screen. State 1 opens Portraitbg and
            // state 3 opens Portraitframes.
            if (AppState.adState == 1) {
                AppState.stickerBitmap = AppState.frameBitmap;
                Getphoto.imagePreview.setImageBitmap(AppState.stickerBitmap);
                CropActivity1.this.startActivity(new Intent(CropActivity1.this, Portraitbg.class));
                AppState.adState = 0;
                CropActivity1.this.finish();
                return;
            }else if (AppState.adState == 3) {
                AppState.stickerBitmap = AppState.frameBitmap;
                Getphoto.imagePreview.setImageBitmap(AppState.stickerBitmap);
                CropActivity1.this.startActivity(new Intent(CropActivity1.this, Portraitframes.class));
                AppState.adState = 0;
                CropActivity1.this.finish();
                return;
            }

            // Any other adState hands the bitmap to StickerEraseActivity through its static field.
            // This branch does not finish, so the crop screen stays under the new one.
            StickerEraseActivity.cachedBitmap = AppState.frameBitmap;
            CropActivity1.this.startActivity(new Intent(CropActivity1.this, StickerEraseActivity.class));
        }

        @Override
        protected void onPreExecute() {
            CropActivity1.this.setLoading(true);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // The crop runs on the worker thread; its result is used only in onPostExecute, back
            // on the UI thread.
            return CropActivity1.this.cropView.getCroppedBitmap();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        CropActivity1 mainActivity = CropActivity1.this;
        super.onCreate(bundle);
        mainActivity.setContentView(R.layout.activity_crop1);
        MobileAds.initialize(mainActivity, new BitmapResetTask(0));
        Bitmap bitmap = null;
        Uri uri = AppState.photoUri;
        try {
            InputStream stream = mainActivity.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so no pixels are allocated. The stream is
            // reopened later because this one is consumed.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            // Find a sample size that keeps the image at about 1.2 megapixels
            int i = 1;
            while (true) {
                double pixelCount = options.outWidth * options.outHeight;
                // Increments i until width times height over i squared is at most 1.2 million. A
                // 4000x3000 photo (12 MP) stops at i = 4 (0.75 MP), since i = 3 still leaves 1.33
                // MP.
                if (1.0d / Math.pow(i, 2.0d) * pixelCount > 1200000.0d) {
                    i++;
                } else {
                    InputStream stream2 = mainActivity.getContentResolver().openInputStream(uri);
                    if (i > 1) {
                        // Uses i - 1, the last step still above the limit, so the decoded image is
                        // at least 1.2 MP before the exact scaling. For i = 4 this is 3, which the
                        // decoder rounds down to 2, giving 2000x1500.
                        int sampleSize = i - 1;
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inSampleSize = sampleSize;
                        Bitmap scaledBitmap = BitmapFactory.decodeStream(stream2, null, options2);
                        int height = scaledBitmap.getHeight();
                        int width = scaledBitmap.getWidth();
                        double aspectRatio = (double) width / height;
                        // The target height is sqrt(1.2M / aspect) and the width keeps the aspect.
                        // For 2000x1500 (aspect 1.33), that is about 948 by 1264, close to 1.2 MP.
                        double sqrt = Math.sqrt(1200000.0d / aspectRatio);
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(scaledBitmap, (int) (sqrt / height * width), (int) sqrt, true);
                        scaledBitmap.recycle();
                        System.gc();
                        bitmap = resizedBitmap;
                    } else {
                        // Photos of 1.2 MP or less are decoded at full size without scaling.
                        Bitmap decodedBitmap = BitmapFactory.decodeStream(stream2);
                        bitmap = decodedBitmap;
                    }
                    stream2.close();
                    break;
                }
            }
        } catch (IOException e) {
            // openInputStream's FileNotFoundException is an IOException, so an unreadable URI also
            // lands here and closes the screen before the crop view is set up.
            Toast.makeText(mainActivity, "Unable to open the photo", Toast.LENGTH_SHORT).show();
            mainActivity.finish();
            return;
        }
        mainActivity.sourceBitmap = bitmap;
        instance = mainActivity;
        mainActivity.adView = (AdView) mainActivity.findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        mainActivity.adView.loadAd(adRequest);
        CropImageView cropView = (CropImageView) mainActivity.findViewById(R.id.crop_image_view);
        mainActivity.cropView = cropView;

        cropView.setImageBitmap(mainActivity.sourceBitmap);
        SpinKitView spinKitView = (SpinKitView) mainActivity.findViewById(R.id.loading);
        spinKitView.setIndeterminateDrawable(SpriteFactory.create(Style.values()[14]));
        RatioAdapter ratioAdapter = new RatioAdapter();
        // The adapter reports taps back to this activity through onRatioSelected.
        ratioAdapter.listener = mainActivity;
        RecyclerView recyclerView = (RecyclerView) mainActivity.findViewById(R.id.recycler_view_ratio);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(ratioAdapter);
        mainActivity.cropView = (CropImageView) mainActivity.findViewById(R.id.crop_image_view);
        // Free cropping is the starting mode, the same mode the 10:10 ratio entry selects.
        mainActivity.cropView.setCropMode(CropImageView.CropMode.FREE);
        mainActivity.findViewById(R.id.relativeLayoutRotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CropActivity1.this.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            }
        });
        mainActivity.findViewById(R.id.relativeLayouRotate90).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CropActivity1.this.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            }
        });
        mainActivity.findViewById(R.id.relativeLayoutVFlip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageFlipper.flip(CropActivity1.this.cropView, 1);
            }
        });
        mainActivity.findViewById(R.id.relativeLayoutHFlip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageFlipper.flip(CropActivity1.this.cropView, 2);
            }
        });
        mainActivity.findViewById(R.id.imageViewSaveCrop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SaveCropTask().execute(new Void[0]);
            }
        });
        RelativeLayout loadingLayout = (RelativeLayout) mainActivity.findViewById(R.id.relative_layout_loading);
        mainActivity.loadingLayout = loadingLayout;
        loadingLayout.setVisibility(View.GONE);
        mainActivity.findViewById(R.id.imageViewCloseCrop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final void setLoading(boolean value) {
        if (value) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Resets AppState.lastIndex to 0 before closing; the close button calls finish() without
        // doing this.
        AppState.lastIndex = 0;
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Clearing after super drops everything the framework stored, so a recreated activity
        // keeps no view state and onCreate decodes the photo again.
        bundle.clear();
    }

    @Override
    public void onRatioSelected(AspectRatio aspectRatio) {
        int i = aspectRatio.width;
        int i2 = aspectRatio.height;
        // The 10:10 entry means free crop. Any other pair becomes the crop view's custom ratio.
        if (i == 10 && i2 == 10) {
            this.cropView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            this.cropView.setCustomRatio(i, i2);
        }
    }
}
