/*
 * Builds a camera capture intent whose output points at a new timestamped JPEG in the app's
 * external pictures folder, shared through a FileProvider. The file's absolute path goes into
 * photoPath, so the caller can read the image there once the capture returns.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CameraIntentFactory {

    public final Context context;
    public String photoPath;

    public CameraIntentFactory(FragmentActivity fragment){
        context = fragment;
    }


    // createImageCaptureIntent
    public final Intent createImageCaptureIntent() throws IOException {

        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        File imageFile;
        // If no app resolves the capture action, the intent is returned without an output extra
        // and photoPath keeps its old value.
        if (cameraIntent.resolveActivity(context.getPackageManager()) != null) {

            // The name has second precision, in the form JPEG_yyyyMMdd_HHmmss.jpg, so two calls
            // within the same second give the same file.
            String days = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)).format(new Date());
            String photoName = "JPEG_" + days + ".jpg";

            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // If the folder is missing and mkdir cannot create it, the caller gets an IOException.
            if (!storageDir.exists() && !storageDir.mkdir()) {
                Log.e("TAG", "Throwing Errors....");
                throw new IOException();
            }

            imageFile =new File(storageDir, photoName);
            photoPath = imageFile.getAbsolutePath();

            Context context = this.context;

            // The authority is the package name itself, so a provider with exactly that authority
            // and a matching path must be declared; otherwise getUriForFile throws.
            Uri photoUri = FileProvider.getUriForFile(context.getApplicationContext(),
                    context.getApplicationInfo().packageName, imageFile);

            if (photoUri != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            }

        }
        return cameraIntent;
    }




}
