package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Media-scan callback of a saved collage; it only logs the scanned path.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path);
    }
}
