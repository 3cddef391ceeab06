/*
 * Saves the editor's composed image as a PNG on click. It resets the activity to mode 0 with
 * panels hidden, captures contentLayout through its drawing cache, and keeps a copy in
 * AppState.frameBitmap and activity.finalSaveBitmap. On Android 10 and later the file goes through
 * MediaStore into DCIM/PhotoStudio; earlier versions write into a PhotoStudio folder on external
 * storage and ask the media scanner to index it. A centred toast reports the outcome, and a failed
 * write removes its partial entry or file.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.Altator.women.Fashiondress.SuitBGRemoverActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveBitmapClickListener implements View.OnClickListener {
    public final SuitBGRemoverActivity activity;

    public SaveBitmapClickListener(SuitBGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The reset runs before buildDrawingCache, which draws the layout at that moment, so the
        // capture shows the hidden panels and drawView in mode 0.
        activity.setPanelsVisibility(View.GONE);
        activity.resetButtons();
        activity.selectMode(0);
        activity.currentMode = 0;
        activity.drawView.setMode(0);
        activity.drawView.invalidate();
        activity.contentLayout.setDrawingCacheEnabled(true);
        activity.contentLayout.buildDrawingCache();
        Bitmap bitmap1 = activity.contentLayout.getDrawingCache();
        // destroyDrawingCache recycles the cache bitmap, so this copy must be taken first; using
        // bitmap1 afterwards would touch a recycled bitmap.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight());
        activity.contentLayout.destroyDrawingCache();
        // AppState.frameBitmap holds a further copy that outlives this click, and both
        // branches save that copy.
        AppState.frameBitmap = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight());

        // Android 10+ saves through MediaStore, older versions write to external storage directly
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

            activity.finalSaveBitmap = AppState.frameBitmap;

            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The display name is IMG_ plus a yyyyMMdd_HHmmss timestamp plus .png, prefixed with
            // the path separator; two saves in the same second get the same base name.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "PhotoStudio");

            Uri imageUri = null;
            try {
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream fos = resolver.openOutputStream(imageUri);
                // A false return from compress is turned into an IOException so the catch below
                // deletes the inserted row; the quality value 100 has no effect on lossless PNG.
                if (!activity.finalSaveBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    throw new IOException("PNG compression failed");
                }
                fos.flush();
                fos.close();
                Toast toast = Toast.makeText(activity, "Image Save Successfully..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // The row was inserted before writing, so removing it keeps an empty entry out of
                // the gallery; imageUri is still null if insert itself threw.
                if (imageUri != null) {
                    resolver.delete(imageUri, null, null);
                }
                showSaveFailed();
            } catch (IOException e) {
                e.printStackTrace();
                if (imageUri != null) {
                    resolver.delete(imageUri, null, null);
                }
                showSaveFailed();
            }
        } else {
            File myDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "PhotoStudio");
            boolean success = true;
            // mkdirs runs only when the folder is missing; if it fails, success stays false and
            // control falls through to the directory-failure log.
            if (!myDir.exists()) {
                success = myDir.mkdirs();
            }
            if (success) {
                // The name starts with a slash because it is joined directly onto the directory
                // path string.
                String imageName = "/IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
                File imageFile = new File(myDir.getPath() + imageName);
                Log.e("PATH", imageFile.getAbsolutePath());
                activity.finalSaveBitmap = AppState.frameBitmap;
                FileOutputStream outputStream = null;
                // saved becomes true only after flush and close succeed, so a compress or stream
                // failure leaves it false for the cleanup below.
                boolean saved = false;
                try {
                    outputStream = new FileOutputStream(imageFile);
                    if (!activity.finalSaveBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                        throw new IOException("PNG compression failed");
                    }
                    outputStream.flush();
                    outputStream.close();
                    saved = true;
                    Toast toast = Toast.makeText(activity, "Image Save Successfully..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } catch (FileNotFoundException e) {
                    Log.e("GREC", e.getMessage(), e);
                } catch (IOException e) {
                    Log.e("GREC", e.getMessage(), e);
                }
                // Registers the file with the media scanner so gallery apps list it; this runs
                // only once writing succeeded.
                if (saved) {
                    MediaScannerConnection.scanFile(activity, new String[]{imageFile.getAbsolutePath()}, null, new ScanCompletedListener());
                } else {
                    imageFile.delete();
                    showSaveFailed();
                }
                imageFile.getAbsolutePath();
                return;
            }
        }
        // Reached after every Android 10+ attempt, whether it succeeded or not, and when the
        // legacy folder cannot be created, because only the legacy path returns early after a
        // write attempt.
        Log.d("MyCameraApp", "failed to create directory");
    }

    private void showSaveFailed() {
        Toast toast = Toast.makeText(activity, "Image Save Failed..", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
