/*
 * Cursor loader over external image media of JPEG and PNG type, plus GIF when showGif is set,
 * ordered by date added with the newest first.
 */
package app.ui;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * Cursor over every image in the media store, newest first, without GIFs unless showGif.
 */
public final class PhotoDirectoryLoader extends CursorLoader {
    /**
     * Columns come back in this order: row id, file path, bucket id, bucket name and date added.
     */
    public static final String[] PROJECTION = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};

    public PhotoDirectoryLoader(Context context, boolean showGif) {
        // The selection has one placeholder per MIME type, so the argument array must match it:
        // two entries without GIF, three with it.
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?"
                        + (showGif ? " or " + MediaStore.Images.Media.MIME_TYPE + "=?" : ""),
                showGif ? new String[]{"image/jpeg", "image/png", "image/gif"} : new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }
}
