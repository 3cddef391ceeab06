/*
 * Turns a content, file or document URI into a file-system path string, or null when it cannot.
 * Document URIs from the external-storage, downloads and media providers are first rewritten into
 * a plain path, or into a content URI plus an _id selection. Content URIs are then resolved by
 * reading the _data column of the first matching row.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

public final class UriPathResolver {
    @SuppressLint({"NewApi"})
    public static String getPathFromUri(FragmentActivity context, Uri uri) {
        String selection = null;
        String[] selectionArgs = null;
        int i_1 = Build.VERSION.SDK_INT;
        // Document URIs are only decoded on API 19 and above. Older ones fall through to the
        // scheme checks.
        if ((i_1 >= Build.VERSION_CODES.KITKAT) && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // The id is split on the colon, so "primary:DCIM/a.jpg" gives "DCIM/a.jpg", which
                // is appended to the external storage directory; the part before the colon is not
                // used.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                StringBuilder sb = new StringBuilder();
                sb.append(Environment.getExternalStorageDirectory());
                sb.append("/");
                sb.append(split[1]);
                return sb.toString();
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Expects a numeric document id; any other id yields null.
                try {
                    // The id is appended to the public downloads content URI, which the content
                    // branch below then queries with no selection.
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)));
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // An id such as "image:42" selects the images table and later queries _id=42; an
                // unknown type leaves the document URI itself to be queried with that selection.
                String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                String str2 = split2[0];
                if ("image".equals(str2)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(str2)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(str2)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selectionArgs = new String[]{split2[1]};
                selection = "_id=?";
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String str = "_data";
            String[] projection = {str};
            // A null cursor or a missing _data column throws inside the try and ends as null; an
            // empty result also returns null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow(str);
                if (cursor.moveToFirst()) {
                    String string = cursor.getString(columnIndexOrThrow);
                    return string;
                }
            } catch (Exception e) {
                // unresolvable content uri yields null
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }
}
