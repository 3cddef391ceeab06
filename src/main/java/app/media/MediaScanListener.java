/*
 * A media scanner client whose connect and scan-completed callbacks do nothing, so scans run
 * without any follow-up.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScanListener() {
    }

    @Override
    public final void onMediaScannerConnected() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
