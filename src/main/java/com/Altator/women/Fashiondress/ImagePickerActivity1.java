/*
 * Lets the user pick several images for a collage. onCreate reads the selection limits, starts an
 * interstitial load and runs LoadAlbumsTask, which queries MediaStore for one cover image per
 * folder. When that task finishes, the albums are sorted and shown, and the first album's folder
 * goes to LoadImagesTask, which lists that folder's image files from disk into allImages. The Done
 * button sends the paths in the static selectedImages list to VeevCollageActivity once at least
 * minImages are chosen. Back opens an exit dialog whose confirm path uses adTimer and
 * adTimeoutMillis here, then calls loadInterstitialAd and deleteRecursive.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import adapter.AlbumAdapter;
import adapter.ImageAdapter;
import androidx.appcompat.app.AppCompatActivity;
import config.SupportedExtensions;
import listener.AlbumSelectListener;
import listener.ImageSelectListener;
import model.ImageItem;
import app.ui.NameComparator;
import app.ui.ToolbarClickListener2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ImagePickerActivity1 extends AppCompatActivity implements View.OnClickListener, AlbumSelectListener, ImageSelectListener {
    /**
     * Static, so other classes can reach the selection without a reference to this activity;
     * onCreate replaces it with an empty list on every creation.
     */
    public static ArrayList<ImageItem> selectedImages;
    public InterstitialAd interstitialAd;
    /**
     * Static upper limit. onCreate overwrites it from the KEY_LIMIT_MAX_IMAGE extra, and when the
     * intent has no extras it keeps whatever an earlier instance set.
     */
    public static int MAX_IMAGES = 30;
    /** Read (and dropped) by the helper classes that touch this activity's statics. */
    public static int IMAGE_SIZE_THRESHOLD = 0;
    public GridView imageGridView;
    public LinearLayout selectedLayout;
    public HorizontalScrollView selectedScrollView;
    public ImageAdapter imageAdapter;
    public AlbumAdapter albumAdapter;
    public GridView albumGridView;
    /**
     * Album entries, one per folder, filled in LoadAlbumsTask.doInBackground and shown through
     * albumAdapter.
     */
    public final ArrayList<ImageItem> allAlbums = new ArrayList<>();
    /**
     * Backing list of imageAdapter; it only grows, in LoadImagesTask.onPostExecute on the main
     * thread.
     */
    public final ArrayList<ImageItem> allImages = new ArrayList<>();
    public ProgressBar progressBar;
    public ProgressDialog loadingDialog;
    public TextView countText;

    public int minImages = 2;
    public int scrollHeight;
    public AdRequest adRequest;
    public CountDownTimer adTimer;
    /**
     * Timeout passed to each AdCountDownTimerPicker that ExitDialogClickListener creates.
     */
    public final long adTimeoutMillis = 600;

    /**
     * Requests a new interstitial for the ad unit in R.string.interstitial. The result arrives
     * asynchronously, so interstitialAd holds the last loaded ad, or null after a failed load.
     * Called from onCreate, and again by AdCallback after an ad is shown or fails to show.
     */
    public void loadInterstitialAd() {


        adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.

                        ImagePickerActivity1.this.interstitialAd = interstitialAd;


                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;


                    }
                });
    }

    /**
     * Points the image grid at a new adapter over allImages before the task runs, so results added
     * in onPostExecute appear through notifyDataSetChanged.
     */
    public void loadImages(String folderPath) {
        imageAdapter = new ImageAdapter(this, allImages);
        imageAdapter.listener = this;
        imageGridView.setAdapter(imageAdapter);
        imageGridView.setVisibility(View.VISIBLE);
        new LoadImagesTask(folderPath).execute();
    }

    @Override
    public void onClick(View v) {
        {
            switch (v.getId()) {
                case R.id.btnDone: {
                    // Copies only the paths, because the collage screen receives plain strings
                    // under KEY_DATA_RESULT.
                    ArrayList<ImageItem> selectedImagess = selectedImages;
                    ArrayList<String> selectImage = new ArrayList<>();
                    for (int i = 0; i < selectedImagess.size(); i++) {
                        selectImage.add(selectedImagess.get(i).path);
                    }
                    // With minImages at 2, one selected image gives the toast, and two or more
                    // start the collage screen.
                    if (selectImage.size() >= minImages) {
                        Intent data = new Intent(ImagePickerActivity1.this, VeevCollageActivity.class);
                        data.putStringArrayListExtra("KEY_DATA_RESULT", selectImage);
                        startActivity(data);
                    } else {
                        Toast.makeText(ImagePickerActivity1.this, "Please select at lease " + minImages + " images", Toast.LENGTH_SHORT).show();
                    }


                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker1);


        // Without extras the previous limits stay: minImages keeps 2 and MAX_IMAGES keeps its
        // static value.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            MAX_IMAGES = b.getInt("KEY_LIMIT_MAX_IMAGE", 30);
            minImages = b.getInt("KEY_LIMIT_MIN_IMAGE", 2);
            // Inconsistent limits, such as a min of 5 with a max of 3, or a min of 0, close the
            // activity.
            if (minImages > MAX_IMAGES) {
                finish();
            }
            if (minImages < 1) {
                finish();
            }
        }

        loadInterstitialAd();

        // A fresh list on each creation, so selections from a previous instance are dropped.
        selectedImages = new ArrayList<>();
        ArrayList<ImageItem> selectedImages1 = new ArrayList<>();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float pro = 25f;
        // The strip height is 80% of a quarter of the screen height, with integer division in the
        // second step. A 1920-pixel screen gives 480, then 480 / 100 * 80 = 320; a 1000-pixel
        // screen gives 250, then 2 * 80 = 160 rather than 200.
        scrollHeight = (int) (displayMetrics.heightPixels / 100f * pro);
        scrollHeight = scrollHeight / 100 * 80;
        int padding = scrollHeight / 100;

        ((LinearLayout) findViewById(R.id.back)).setOnClickListener(new ToolbarClickListener2(this, 0));


        RelativeLayout header = findViewById(R.id.header);
        LinearLayout footer = findViewById(R.id.footer);
        progressBar = findViewById(R.id.progress);
        imageGridView = (GridView) findViewById(R.id.gridViewListAlbum);
        countText = (TextView) findViewById(R.id.txtTotalImage);

        LinearLayout btnDone = (LinearLayout) findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);
        selectedLayout = (LinearLayout) findViewById(R.id.layoutListItemSelect);
        selectedScrollView = findViewById(R.id.horizontalScrollView);
        selectedScrollView.getLayoutParams().height = scrollHeight;
        albumGridView = (GridView) findViewById(R.id.gridViewAlbum);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setIndeterminate(true);
        loadingDialog.setMessage("Loading...");

        // Dismisses the loading dialog for any message it receives, if that dialog is showing.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message messages) {
                super.handleMessage(messages);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        };

        try {
            Collections.sort(allAlbums, new NameComparator());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter wraps allAlbums itself, so rows added by LoadAlbumsTask appear once
        // albumGridView gets this adapter in onPostExecute.
        albumAdapter = new AlbumAdapter(ImagePickerActivity1.this, allAlbums);
        albumAdapter.listener = ImagePickerActivity1.this;

        // onPostExecute posts to the main thread, so it runs only after onCreate returns. By then
        // albumGridView and albumAdapter, assigned above, are set.
        new LoadAlbumsTask().execute();


        // The progress bar is hidden right away; it does not wait for either task.
        progressBar.setVisibility(View.GONE);

        // selectedImages was just emptied, so the label starts with a count of 0.
        updateImageCount();


    }


    //It will load albums
    public final class LoadAlbumsTask extends AsyncTask<Void, Void, String> {


        /**
         * Runs on a worker thread. It walks every image row in MediaStore and keeps the first row
         * seen for each folder, so allAlbums gets one entry per folder, with that row's file as
         * the cover path.
         */
        @Override
        public String doInBackground(Void... param) {
            //get all images from external storage
            ArrayList<String> folderCheckList = new ArrayList<>();
            Uri images;
            String[] projection;
            images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            projection = new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID};

            // No selection, arguments or sort order are given, so rows come in the provider's
            // default order, and that order decides which image becomes a folder's cover.
            Cursor cur = getContentResolver().query(images, projection, null, null, null);

            int image_column_index = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            try {
                // When the query returns no rows, moveToFirst fails and the first getString
                // throws; the catch below absorbs it and allAlbums stays empty.
                cur.moveToFirst();
                do {


                    String data = cur.getString(image_column_index);
                    ImageItem imageItem = new ImageItem();


                    // A skipped row's continue still reaches the while condition, so moveToNext
                    // advances past it.
                    String album = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));

                    String path = cur.getString(cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                    // The folder is the path up to the last "<album>/" plus that segment. For
                    // example "/storage/emulated/0/DCIM/Camera/a.jpg" with album "Camera" gives
                    // "/storage/emulated/0/DCIM/Camera/". Rows whose album is null or whose path
                    // lacks "<album>/" are skipped.
                    if (album == null || path == null || path.lastIndexOf(album + "/") < 0) continue;
                    String folder = path.substring(0, path.lastIndexOf(album + "/")) + album + "/";

                    // The test is on the full folder path, so two folders that share a display
                    // name such as Camera on different volumes still get separate entries.
                    if (!folderCheckList.contains(folder)) {
                        folderCheckList.add(folder);
                        imageItem.path = data;
                        imageItem.folderPath = folder;
                        imageItem.folderName = album;
                        allAlbums.add(imageItem);
                    }
                } while (cur.moveToNext());

            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                // Closing in finally releases the cursor even after an exception mid-scan.
                cur.close();
            }

            return "";
        }

        /**
         * Runs on the main thread after the scan. It sorts the albums with NameComparator, binds
         * the album grid and, when any album exists, loads the images of the first album in sorted
         * order.
         */
        @Override
        public void onPostExecute(String result) {

            try {
                Collections.sort(allAlbums, new NameComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }
            albumGridView.setAdapter(albumAdapter);
            if (!allAlbums.isEmpty()) {
                loadImages(allAlbums.get(0).folderPath);
            }

        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Lists the image files directly inside one folder, without descending into subfolders. The
     * scan runs in the background into its own foundImages list, so allImages is touched only on
     * the main thread.
     */
    public final class LoadImagesTask extends AsyncTask<Void, Void, String> {

        public final String folderPath;
        private final ArrayList<ImageItem> foundImages = new ArrayList<>();

        public LoadImagesTask(String folderPath) {
            this.folderPath = folderPath;
        }

        @Override
        public String doInBackground(Void... param) {

            File file = new File(folderPath);
            // A path that is not a directory, or one that cannot be listed, yields no images.
            if (file.isDirectory())

            {
                File[] listFiles = file.listFiles();
                if (listFiles == null) return "";
                for (
                        File child : listFiles) {
                    if (!child.exists()) continue;
                    // Subdirectories are skipped, and isImageFile decides for everything else.
                    if (!child.isDirectory() && isImageFile(child)) {
                        foundImages.add(new ImageItem(child.getName(), child.getAbsolutePath(), child.getAbsolutePath()));
                        publishProgress();
                    }
                }
            }
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            // Appends to what allImages already holds; nothing here clears it first.
            allImages.addAll(foundImages);
            try {
                // Any exception from the sort is swallowed, so the adapter is still notified.
                Collections.sort(allImages, new FileDateComparator());
            } catch (Exception e) {
            }
            imageAdapter.notifyDataSetChanged();

        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }


    // Anything that is not a regular file is accepted; regular files need a supported extension
    private boolean isImageFile(File file) {
        // The suffix test is case-sensitive: photo.JPG passes only if the list holds a suffix in
        // that exact case, and the first match returns at once.
        boolean accuracy = false;
        if (file.isFile()) // Real file
        {
            String filename = file.getName();
            if (filename.startsWith(".")) // ignore special files
            {
                return accuracy;
            } else if (file.length() == 0) // ignore empty files
            {
                return accuracy;
            } else // check the extension
            {
                for (int i = 0; i < SupportedExtensions.extensions.size(); i++) {
                    if (filename.endsWith((String) SupportedExtensions.extensions.get(i))) {
                        accuracy = true;
                        return accuracy;
                    }
                }
                return accuracy;
            }
        }
        return true;
    }

    /**
     * Deletes depth-first, so every child must be deleted before the directory itself. It returns
     * false at the first child that fails, leaving the remaining children in place. It also
     * returns false for null, or for a path that is neither a directory nor a file. AdCallback
     * calls it on the cache directory, so on full success that directory is removed too.
     */
    public boolean deleteRecursive(File fDelete) {
        if (fDelete != null && fDelete.isDirectory()) {
            String[] children = fDelete.list();
            for (int i = 0; i < children.length; i++) {
                boolean doWork = deleteRecursive(new File(fDelete, children[i]));
                if (!doWork) {
                    return false;
                }
            }
            return fDelete.delete();
        } else if (fDelete != null && fDelete.isFile()) {
            return fDelete.delete();
        } else {
            return false;
        }
    }


    /**
     * Fills the R.string.text_images format with the size of selectedImages.
     */
    public void updateImageCount() {
        int count = selectedImages.size();
        countText.setText(String.format(getResources().getString(R.string.text_images), count));
    }


    /**
     * Back never leaves directly: super is not called, and leaving happens only through the exit
     * dialog's confirm button.
     */
    @Override
    public void onBackPressed() {


        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exitcol);
        TextView text = (TextView) dialog.findViewById(R.id.textView);
        text.setText("Do you want to exit this page ?");
        text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so pressing back while the dialog shows closes it like the decline button.
        dialog.setCancelable(true);

        TextView button = (TextView) dialog.findViewById(R.id.button);
        TextView button1 = (TextView) dialog.findViewById(R.id.button1);

        // The confirm listener receives this dialog so the ad flow can close it later.
        button.setOnClickListener(new ExitDialogClickListener(this, dialog));
        button1.setOnClickListener(new DialogCancelClickListener(dialog));

        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Granting request 1001 reruns the album scan. Denying it, or an empty result from an
            // interrupted request, closes the activity.
            case 1001: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new LoadAlbumsTask().execute();
                } else {
                    finish();
                }
                break;
            }
            case 1002: {
                if (grantResults.length > 0) {
                    int cameraPermission = grantResults[0];
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

}
