/*
 * Hosts the photo-picking fragment full screen, together with a banner ad. onCreate forwards the
 * intent's options into the fragment's arguments. It creates and attaches the fragment only when
 * none with the tag "tag" exists yet, and then installs a PhotoListener on the fragment's adapter.
 */
package com.Altator.women.Fashiondress;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.ads.AdRequest;
import app.ui.ActivityInitTask;
import app.ui.PhotoPickerFragment;
import app.listener.PhotoSelectionListener;

public class PhotoPickerActivity extends AppCompatActivity {

    public PhotoPickerFragment photoFragment;
    /**
     * Assigned 0 in the static initializer at the end of the class.
     */
    public static final int ZERO_FLAG;
    public int maxCount = 9;
    public AdView adView;
    public boolean showMainActivity;
    /**
     * Previously chosen paths from ORIGINAL_PHOTOS; null when the extra is absent, and passed on
     * as-is under origin.
     */
    public ArrayList<String> originalPhotos = null;

    public PhotoPickerActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below, which is why this call
        // comes first.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        boolean showCamera = getIntent().getBooleanExtra("SHOW_CAMERA", true);
        boolean showGif = getIntent().getBooleanExtra("SHOW_GIF", false);
        boolean previewEnabled = getIntent().getBooleanExtra("PREVIEW_ENABLED", true);
        showMainActivity = getIntent().getBooleanExtra("MAIN_ACTIVITY", false);

        setContentView(R.layout.activity_photo_picker);

        setTitle("");


        // The banner request is issued right after initialization starts, without waiting for its
        // callback.
        MobileAds.initialize(this, new ActivityInitTask(2));
        adView = findViewById(R.id.adView);


        AdRequest adRequest = new AdRequest.Builder().build();


        adView.loadAd(adRequest);

        // Defaults are 9 photos and 4 columns; SHOW_CAMERA and PREVIEW_ENABLED default to true and
        // SHOW_GIF to false.
        maxCount = getIntent().getIntExtra("MAX_COUNT", 9);
        int column = getIntent().getIntExtra("column", 4);
        originalPhotos = getIntent().getStringArrayListExtra("ORIGINAL_PHOTOS");

        // After a configuration change the fragment manager restores the fragment under this tag,
        // so a second copy is not added and its saved arguments are kept.
        photoFragment = (PhotoPickerFragment) getSupportFragmentManager().findFragmentByTag("tag");
        if (photoFragment == null) {
            Bundle args = new Bundle();
            args.putBoolean("camera", showCamera);
            args.putBoolean("gif", showGif);
            args.putBoolean("PREVIEW_ENABLED", previewEnabled);
            args.putInt("column", column);
            args.putInt("count", maxCount);
            args.putStringArrayList("origin", originalPhotos);
            PhotoPickerFragment fragment = new PhotoPickerFragment();
            fragment.setArguments(args);
            photoFragment = fragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, photoFragment, "tag");
            transaction.commit();
            // Executing the commit now adds the fragment before photoAdapter is read below,
            // instead of waiting for the main thread to run the transaction later.
            FragmentManager actionBar = getSupportFragmentManager();
            actionBar.executePendingTransactions();
        }

        // Runs on every create, so the listener is replaced even when the fragment was reused.
        photoFragment.photoAdapter.selectionListener = new PhotoListener(this);
    }

    /**
     * No menu resource is inflated, so no items appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes back through the activity's back handling, and the call then falls
        // through to the default result.
        final int itemId = item.getItemId();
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

    /**
     * Receives the photo taps of the picker's grid for this activity.
     */
    public static final class PhotoListener implements PhotoSelectionListener {
        /**
         * The activity this listener was built for, set once at construction.
         */
        public final PhotoPickerActivity activity;

        public PhotoListener(PhotoPickerActivity activity) {
            this.activity = activity;
        }
    }
}
