/*
 * Turns a file path into a content URI through the app's FileProvider and wraps it in an
 * ACTION_SEND intent with read access granted. The intent then goes to a chooser, or straight to
 * WhatsApp.
 */
package app.files;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a saved creation to other apps through the app's FileProvider: the system share sheet for
 * images or videos, or WhatsApp directly.
 */
public final class FileOpener {
    /**
     * Must equal the authority of the FileProvider in the manifest; getUriForFile throws
     * IllegalArgumentException when the file is not under that provider's paths.
     */
    private static final String AUTHORITY = "com.Altator.women.Fashiondress";

    private FileOpener() {
    }

    private static Intent sendIntent(Activity activity, String path, String type) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI, which it otherwise could not open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Sends the file to WhatsApp; isVideo picks the MIME type. */
    public static void openFile(Activity activity, String path, boolean isVideo) {
        Intent intent = sendIntent(activity, path, isVideo ? "video/*" : "image/*");
        // Limits the intent to one package; if that app is missing, startActivity throws
        // ActivityNotFoundException and the toast below appears instead.
        intent.setPackage("com.whatsapp");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareImage(Activity activity, String path) {
        // Goes through the system chooser, which asks the user to pick a target.
        activity.startActivity(Intent.createChooser(sendIntent(activity, path, "image/*"), "Share image"));
    }

    public static void shareVideo(Activity activity, String path) {
        activity.startActivity(Intent.createChooser(sendIntent(activity, path, "video/*"), "Share video"));
    }
}
