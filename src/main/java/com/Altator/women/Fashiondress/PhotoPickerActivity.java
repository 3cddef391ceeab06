package com.Altator.women.Fashiondress;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import base.ActivityRef;
import callback.PhotoAdapterCallback;
import app.ui.ActivityInitTask;
import app.ui.PhotoPickerFragment;

/**
 * Hosts PhotoPickerFragment under the tag "tag" and hands it the options from the launching
 * intent. A banner ad is loaded into adView.
 */
public class PhotoPickerActivity extends ActivityRef {

    public PhotoPickerFragment photoFragment;
    public static final int ZERO_FLAG;
    public int maxCount = 9;
    public AdView adView;
    public boolean showMainActivity;
    public ArrayList<String> originalPhotos = null;

    public PhotoPickerActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView. 1 is Window.FEATURE_NO_TITLE.
        requestWindowFeature(1);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN. It is used as both value and mask,
        // so only that bit changes.
        getWindow().setFlags(1024, 1024);

        boolean showCamera = getIntent().getBooleanExtra("SHOW_CAMERA", true);
        boolean showGif = getIntent().getBooleanExtra("SHOW_GIF", false);
        boolean previewEnabled = getIntent().getBooleanExtra("PREVIEW_ENABLED", true);
        showMainActivity = getIntent().getBooleanExtra("MAIN_ACTIVITY", false);

        setContentView(R.layout.activity_photo_picker);

        setTitle("");


        MobileAds.a(this, new ActivityInitTask(2));
        adView = findViewById(R.id.adView);


        j6.f adRequest = new j6.f(new j6.f.a_2());


        adView.a(adRequest);

        // Defaults when extras are absent are 9 photos and 4 columns. originalPhotos may be null
        // and is passed on unchanged.
        maxCount = getIntent().getIntExtra("MAX_COUNT", 9);
        int column = getIntent().getIntExtra("column", 4);
        originalPhotos = getIntent().getStringArrayListExtra("ORIGINAL_PHOTOS");

        // After recreation a fragment already stored under "tag" is reused. Only a first start
        // builds and adds a new one, which avoids a second copy in the container.
        photoFragment = (PhotoPickerFragment) F().E("tag");
        if (photoFragment == null) {
            Bundle args = new Bundle();
            args.putBoolean("camera", showCamera);
            args.putBoolean("gif", showGif);
            args.putBoolean("PREVIEW_ENABLED", previewEnabled);
            args.putInt("column", column);
            args.putInt("count", maxCount);
            args.putStringArrayList("origin", originalPhotos);
            PhotoPickerFragment fragment = new PhotoPickerFragment();
            fragment.m0(args);
            photoFragment = fragment;
            androidx.fragment.app.a0_2 fragmentManager = F();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.d(R.id.container, photoFragment, "tag");
            transaction.f();
            androidx.fragment.app.z_2 actionBar = F();
            actionBar.y(true);
            actionBar.F();
        }

        // Runs on every create, so the callback is replaced even when the fragment was reused.
        photoFragment.photoAdapter.callback = new PhotoAdapterCallback() {
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The home arrow behaves like back. The result of super.onOptionsItemSelected is still
        // returned.
        if (itemId == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    static {
        ZERO_FLAG = 0;
    }
}
