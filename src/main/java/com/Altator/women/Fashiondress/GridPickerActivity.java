/*
 * Lets the user pick photos from the media store for a collage. onCreate reads a limit from
 * KEY_LIMIT_MAX_IMAGE into maxCount, builds the album grid and starts LoadAlbumsTask.
 * LoadPhotosTask fills photos from one folder; both tasks replace their list on the main thread
 * and notify the matching adapter. selectedImages holds the picks, and refreshSelection shows
 * their count. Done needs at least two picks and hands their paths to CollageCountdownTimer behind
 * an ad-loading dialog. An interstitial ad is requested at start and kept in interstitialAd.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;

import albums.AlbumClickListener;
import app.picker.PickerCallback;
import app.ui.AlbumAdapter2;
import app.ui.AlbumGridAdapter;
import app.ui.GridOptionClickListener;
import app.ui.PickerActionRunner;
import config.SupportedExtensions;
import model.ImageItem;
import windows.AdLoadingHelper;

/**
 * Alternative collage picker: albums of the media store, the photos of the tapped album, a strip
 * of the picked photos and a sort dialog (name, size, date). Done opens VeevCollageActivity with
 * the picked paths through CollageCountdownTimer.
 */
public class GridPickerActivity extends AppCompatActivity implements AlbumClickListener, PickerCallback {
    public static int counter;
    public static int selectedIndex;
    public final ArrayList<ImageItem> albums = new ArrayList<>();
    public final ArrayList<ImageItem> photos = new ArrayList<>();
    public final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public AlbumAdapter2 albumAdapter;
    public AlbumGridAdapter photoAdapter;
    public GridView albumGrid;
    public GridView photoGrid;
    public LinearLayout selectedContainer;
    public HorizontalScrollView scrollView;
    public TextView countText;
    public Toolbar titleBar;
    public Dialog sortDialog;
    /**
     * The intent extra replaces this value in onCreate, with 9 as the default.
     */
    public int maxCount = 9;
    public int sortType;
    public int selectedOption;
    public InterstitialAd interstitialAd;
    /**
     * At most one countdown exists; openCollage cancels the previous one before starting another.
     */
    public CollageCountdownTimer countdownTimer;

    /**
     * File.length returns 0 for a missing file, so such files count as empty.
     */
    public static long getFileSize(File file) {
        return file.length();
    }

    /**
     * File.lastModified returns 0 for a missing file, so such files count as the oldest.
     */
    public static long getLastModified(File file) {
        return file.lastModified();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_picker);
        maxCount = getIntent().getIntExtra("KEY_LIMIT_MAX_IMAGE", 9);
        // Starts the ads SDK before the first ad request on the next line.
        MobileAds.initialize(this, new PickerActionRunner(0));
        loadInterstitialAd();
        titleBar = findViewById(R.id.toolbar);
        titleBar.setTitle("Albums");
        albumGrid = findViewById(R.id.gridViewAlbum);
        photoGrid = findViewById(R.id.gridViewListAlbum);
        selectedContainer = findViewById(R.id.layoutListItemSelect);
        scrollView = findViewById(R.id.horizontalScrollView);
        countText = findViewById(R.id.txtTotalImage);
        albumAdapter = new AlbumAdapter2(this, albums);
        // Album taps come back to this activity through the AlbumClickListener interface.
        albumAdapter.listener = this;
        albumGrid.setAdapter(albumAdapter);
        findViewById(R.id.btnSort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item handler is chosen when the button is tapped: GridOptionClickListener
                // while the photo grid is visible, otherwise GridSortListener. The three choices
                // are name, size and date.
                sortDialog = new AlertDialog.Builder(GridPickerActivity.this).setTitle("Sort albums")
                        .setItems(new String[]{"Name", "Size", "Date"}, photoGrid.getVisibility() == View.VISIBLE
                                ? new GridOptionClickListener(GridPickerActivity.this) : new GridSortListener(GridPickerActivity.this)).create();
                sortDialog.show();
            }
        });
        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCollage();
            }
        });
        // Shows the count as zero before anything is picked.
        refreshSelection();
        new LoadAlbumsTask().execute();
    }

    public Toolbar getTitleBar() {
        return titleBar;
    }

    public void refreshAlbums() {
        albumAdapter.notifyDataSetChanged();
    }

    public void refreshGrid() {
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    public void refreshSelection() {
        countText.setText(String.format(getString(R.string.text_images), selectedImages.size()));
    }

    // With at least two photos picked, shows the ad-loading dialog and lets the countdown open
    // the collage.
    private void openCollage() {
        // A collage needs at least two photos; with fewer, only a toast is shown.
        if (selectedImages.size() < 2) {
            Toast.makeText(this, "Please select at least 2 images", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem item : selectedImages) {
            paths.add(item.path);
        }
        Dialog dialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.adsloading);
        AdLoadingHelper.prepareWindow(0, dialog.getWindow(), dialog, false);
        // Cancelling the earlier timer keeps a second tap from opening the collage twice.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // The timer gets the dialog and the paths; the collage is opened from the timer, not here.
        countdownTimer = new CollageCountdownTimer(this, 600, dialog, paths);
        countdownTimer.start();
        dialog.show();
    }

    public void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.interstitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Reset to null on failure, so code using the ad must check for null.
                        interstitialAd = null;
                    }
                });
    }

    /** One album per media-store folder, with the folder's first image as cover. */
    public final class LoadAlbumsTask extends AsyncTask<Void, Void, ArrayList<ImageItem>> {
        @Override
        protected ArrayList<ImageItem> doInBackground(Void... voids) {
            ArrayList<ImageItem> found = new ArrayList<>();
            // Column 0 is the file path and column 1 is the bucket name; the getString indexes
            // below depend on this order.
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            // No sort order is given, so the cover is the first image the provider returns for
            // each folder.
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)) {
                ArrayList<String> folders = new ArrayList<>();
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Albums are grouped by the file's parent directory. The bucket name is only
                    // used as the label.
                    String folder = new File(path).getParent();
                    // contains on a list is a linear scan, so the cost grows with the number of
                    // folders times the number of rows.
                    if (folder != null && !folders.contains(folder)) {
                        folders.add(folder);
                        ImageItem album = new ImageItem(cursor.getString(1), path, folder);
                        album.folderName = album.name;
                        album.coverPath = path;
                        found.add(album);
                    }
                }
            } catch (Exception e) {
                // On any failure, the albums found so far are still returned.
                e.printStackTrace();
            }
            return found;
        }

        @Override
        protected void onPostExecute(ArrayList<ImageItem> found) {
            // Runs on the main thread, so the adapter's list only changes there.
            albums.clear();
            albums.addAll(found);
            refreshAlbums();
        }
    }

    /** Lists the image files directly inside one folder into photos. */
    public final class LoadPhotosTask extends AsyncTask<Void, Void, ArrayList<ImageItem>> {
        public final String folderPath;

        public LoadPhotosTask(String folderPath) {
            this.folderPath = folderPath;
        }

        @Override
        protected ArrayList<ImageItem> doInBackground(Void... voids) {
            ArrayList<ImageItem> found = new ArrayList<>();
            File[] files = new File(folderPath).listFiles();
            // listFiles returns null when the path is not a directory or cannot be read.
            if (files == null) {
                return found;
            }
            for (File file : files) {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                // Subfolders are skipped, and the extension match is case-sensitive. dot > 0
                // excludes names that start with a dot, such as ".png".
                if (file.isFile() && dot > 0 && SupportedExtensions.extensions.contains(name.substring(dot + 1))) {
                    found.add(new ImageItem(name, file.getAbsolutePath(), folderPath));
                }
            }
            return found;
        }

        @Override
        protected void onPostExecute(ArrayList<ImageItem> found) {
            // Replaces the previous album's photos instead of adding to them.
            photos.clear();
            photos.addAll(found);
            refreshGrid();
        }
    }
}
