/*
 * Shows the cropped picture kept in AppState.cropBitmap as a preview, and loads a promo image list
 * (through a Volley queue) and an interstitial ad around it. Six shortcut buttons each write a
 * different number into AppState.pendingIndex and copy AppState.stickerBitmap into
 * AppState.frameBitmap before relaunching Getphoto in a fresh task, so Getphoto has to read those
 * static fields when it starts. onClick picks its action by view id: the share button saves the
 * bitmap with saveBitmapToGallery and hands the returned Uri to a share chooser, the like button
 * opens a RateDialog, and the preview opens a viewer. The request queue created in onCreate is
 * stopped in onDestroy.
 */
package com.Altator.women.Fashiondress;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.ui.AppImagesListener;
import app.ui.AppImagesRequest;
import app.ui.AppState;
import app.ui.PhotoShareLoadCallback;
import app.ui.RateDialog;
import dialogs.DialogHelper;

public class PhotoShareActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    /**
     * Created empty in onCreate; no code in this class adds to it.
     */
    public ArrayList items;
    public RecyclerView recyclerView;
    public AdRequest adRequest;
    /** Read by the interstitial load callback; nothing counts it up. */
    public static int adCounter;
    public final String shareUrl = "https://promo.example/Promo/get_appimages.php";
    private RequestQueue requestQueue;

    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so Back only opens this confirm dialog; the
        // activity is left only through the dialog's exit button.
        final Dialog dialog;
        dialog = new Dialog(PhotoShareActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit1);
        TextView yearTextView = (TextView) dialog.findViewById(R.id.textView);
        String text = "Do you want to go to home page?";
        yearTextView.setText(text);
        yearTextView.setGravity(Gravity.CENTER);
        TextView btn_exit = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.button);
        TextView btn_cancel = (TextView) dialog.findViewById(R.id.button1);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                {{

                    // NEW_TASK together with CLEAR_TASK empties the current task, so Getphoto
                    // becomes its root and Back from there cannot return here.
                    Intent intent = new Intent(PhotoShareActivity.this,Getphoto.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }}
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel only closes the dialog and stays on this screen.
                Log.i("Ads not loaded", "Ads not loaded");
                dialog.cancel();
            }
        });
        dialog.show();}

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before any content is set, so this call has to stay
        // ahead of setContentView or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share_photo);

        recyclerView = findViewById(R.id.recycler_view);
        // Span count 1 with HORIZONTAL gives a single row that scrolls sideways; GAP_HANDLING_NONE
        // stops the manager from moving items around to close gaps.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(mLayoutManager);

        // Lets RecyclerView skip measuring itself again when only the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        items = new ArrayList<>();

        // The promo list fills the horizontal row when the request answers.
        AppImagesRequest jsonArrayRequest1 = new AppImagesRequest(shareUrl, new AppImagesListener(PhotoShareActivity.this), new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                Log.i("AppImages", "promo list not loaded");
            }
        });
        // Each activity gets its own queue, which onDestroy stops.
        requestQueue = Volley.newRequestQueue(PhotoShareActivity.this);

        // Add the request to the queue
        requestQueue.add(jsonArrayRequest1);


        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequest = adRequestBuilder.build();


        // Load an ad.
        InterstitialAd.load(this,
                this.getResources().getString(R.string.interstitial), adRequest, new PhotoShareLoadCallback(this));

        ImageView imageView = (ImageView) findViewById(R.id.image_view_preview);

        // If cropBitmap is null, setImageBitmap clears the view and the preview stays blank.
        imageView.setImageBitmap(AppState.cropBitmap);

        // This handler and the five below it share one body and differ only in the value written
        // to pendingIndex (1, 9, 3, 13, 15, 18). None of them calls finish(), but CLEAR_TASK
        // removes this activity from the task anyway.
        findViewById(R.id.mirr).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppState.pendingIndex = 1;
                AppState.frameBitmap = AppState.stickerBitmap;
                // Despite its name, this variable is the activity itself; only the Intent is built
                // with the real application context.
                Context applicationContext = PhotoShareActivity.this;
                Intent intent = new Intent(applicationContext.getApplicationContext(), Getphoto.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                applicationContext.startActivity(intent);
            }
        });


        findViewById(R.id.squarebg).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppState.pendingIndex = 9;
                AppState.frameBitmap = AppState.stickerBitmap;
                Context applicationContext = PhotoShareActivity.this;
                Intent intent = new Intent(applicationContext.getApplicationContext(), Getphoto.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                applicationContext.startActivity(intent);
            }
        });


        findViewById(R.id.splashpic).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppState.pendingIndex = 3;
                AppState.frameBitmap = AppState.stickerBitmap;
                Context applicationContext = PhotoShareActivity.this;
                Intent intent = new Intent(applicationContext.getApplicationContext(), Getphoto.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                applicationContext.startActivity(intent);


            }
        });


        findViewById(R.id.splashbg).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppState.pendingIndex = 13;
                AppState.frameBitmap = AppState.stickerBitmap;
                Context applicationContext = PhotoShareActivity.this;
                Intent intent = new Intent(applicationContext.getApplicationContext(), Getphoto.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                applicationContext.startActivity(intent);
            }
        });


        findViewById(R.id.ssq).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppState.pendingIndex = 15;
                AppState.frameBitmap = AppState.stickerBitmap;
                Context applicationContext = PhotoShareActivity.this;
                Intent intent = new Intent(applicationContext.getApplicationContext(), Getphoto.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                applicationContext.startActivity(intent);
            }
        });


        findViewById(R.id.overlay).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppState.pendingIndex = 18;
                AppState.frameBitmap = AppState.stickerBitmap;
                Context applicationContext = PhotoShareActivity.this;
                Intent intent = new Intent(applicationContext.getApplicationContext(), Getphoto.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                applicationContext.startActivity(intent);
            }
        });


        // Routes the home icon through onBackPressed, so it shows the same confirm dialog.
        findViewById(R.id.imageViewHome).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackPressed();
            }
        });


    }

    /**
     * Save Bitmap To Gallery.
     * Note: This method can take a while! Do not call from your UI thread.
     *
     * @param context
     * @param bitmap  Bitmap to be saved
     * @param title   Will be visible to user
     * @return Uri of the saved image
     * @throws IOException
     */
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap, String title) throws IOException {

        Uri savedImageUri;
        File savedImageFile = null;
        OutputStream fos = null;
        try {
            // From Android 10 (Q) on, the image is written through a MediaStore row under
            // Pictures, and the returned Uri is that row's content Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                ContentResolver contentResolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, title);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "DressStudio");

                // insert can return null. Turning that into an IOException lets the caller handle
                // every failure in one catch.
                Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (imageUri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }

                fos = contentResolver.openOutputStream(imageUri);
                savedImageUri = imageUri;

            } else {
                // Before Q, the PNG is written straight to a subfolder of the public Pictures
                // directory; mkdir creates only that last folder level.
                File imagesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "DressStudio");
                if (!imagesDir.exists()) {
                    imagesDir.mkdir();
                }
                savedImageFile = new File(imagesDir, title + ".png");
                fos = new FileOutputStream(savedImageFile);
                // Stays null until the stream is closed; the FileProvider Uri is built after the
                // media scan below.
                savedImageUri = null;
            }

            // PNG is lossless, so the quality argument 100 is ignored. A false return means
            // nothing usable was written, and it is reported as an IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("Failed to save bitmap.");
            }

            if (fos != null) {
                fos.flush();

            }

        } finally {
            // Closes the stream on both success and failure. If close itself throws here, that
            // exception replaces any earlier one.
            if (fos != null) {
                fos.close();
            }
        }

        // Only the pre-Q branch sets savedImageFile. Scanning runs after close so the scanner sees
        // the complete file. The file is shared through the app's FileProvider, as a file Uri in
        // an intent throws from Android 7 on.
        if (savedImageFile != null) {
            MediaScannerConnection.scanFile(context, new String[]{savedImageFile.toString()}, null, null);
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority, so the provider's path setup must cover the Pictures
            // subfolder.
            savedImageUri = FileProvider.getUriForFile(context, "com.Altator.women.Fashiondress", savedImageFile);

        }

        return savedImageUri;
    }

    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        if (view != null) {
            int id = view.getId();
            if (id != R.id.image_view_preview) {
                if (id != R.id.imageViewlike) {
                    // Only three ids act: share here, like (RateDialog) below, and preview at the
                    // end. Any other id just returns.
                    if (id == R.id.linear_layout_share_more) {
                        Bitmap shared = AppState.cropBitmap;
                        Environment.getExternalStorageDirectory();
                        Uri uri = null;
                        // Any failure while writing this first copy is only printed, and sharing
                        // goes on with the gallery copy made below.
                        File file = new File(Environment.DIRECTORY_DCIM + File.separator + "DressStudio" + File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));


                        try {
                            file.createNewFile();
                            FileOutputStream outputStream = new FileOutputStream(file);
                            shared.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.close();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        try {
                            // The title is "IMG_" plus the current time as yyyyMMdd_HHmmss, so on
                            // older versions the file is IMG_<timestamp>.png. If saving fails, the
                            // method returns without opening the chooser.
                            uri = saveBitmapToGallery(PhotoShareActivity.this, shared, "IMG" + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
                        } catch (IOException e2) {
                            e2.printStackTrace();
                            return;
                        }

                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("image/png");
                        // Gives the receiving app read access to the content Uri in EXTRA_STREAM;
                        // without it, the target app cannot open the image.
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent2.putExtra("android.intent.extra.TEXT", "http://play.google.com/store/apps/details?id=" + getPackageName());
                        intent2.putExtra("android.intent.extra.STREAM", uri);
                        // createChooser shows the app picker even when the user has set a default
                        // for ACTION_SEND.
                        startActivity(Intent.createChooser(intent2, "Choose an app"));
                        return;
                    }
                    return;
                }
                new RateDialog(this).show();
                return;
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");

            // The preview path comes from the "imagePath" extra. If that extra is absent, new
            // File(null) throws a NullPointerException before any viewer opens.
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.Altator.women.Fashiondress", new File(getIntent().getStringExtra("imagePath")));
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(intent);
        }
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue keeps it from processing requests that are still queued after the
        // activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
