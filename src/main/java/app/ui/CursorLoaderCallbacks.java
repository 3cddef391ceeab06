/*
 * Reads the SHOW_GIF flag from the loader arguments, then walks the returned cursor once. Each
 * image goes into the album whose bucket id matches and also into the leading entry. The finished
 * list goes to callbacks.onResultCallback.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import app.model.AlbumInfo;
import app.model.PhotoItem;

/**
 * Loader callbacks of the photo picker: loads the media-store images with a PhotoDirectoryLoader
 * and hands them to the callbacks grouped into albums, "All photos" first.
 */
public final class CursorLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    public final Context context;

    public final EmptyLoaderCallbacks callbacks;

    public CursorLoaderCallbacks(FragmentActivity context, EmptyLoaderCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // args must be non-null; a missing SHOW_GIF key means false.
        return new PhotoDirectoryLoader(context, args.getBoolean("SHOW_GIF", false));
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null cursor ends the call without any callback.
        if (cursor == null) {
            return;
        }
        List<AlbumInfo> albums = new ArrayList<>();
        AlbumInfo all = new AlbumInfo();
        all.name = "All photos";
        albums.add(all);
        while (cursor.moveToNext()) {
            PhotoItem photo = new PhotoItem(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
            String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
            AlbumInfo album = null;
            // Linear search over the albums built so far. A null bucket id never matches, so each
            // such row gets an album of its own.
            for (AlbumInfo candidate : albums) {
                if (bucketId != null && bucketId.equals(candidate.id)) {
                    album = candidate;
                }
            }
            if (album == null) {
                album = new AlbumInfo();
                album.id = bucketId;
                album.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                // A new album's cover is the first of its photos met in cursor order.
                album.coverPath = photo.path;
                albums.add(album);
            }
            album.photos.add(photo);
            all.photos.add(photo);
        }
        if (!all.photos.isEmpty()) {
            // Example: if the first row is photo 7 in bucket B, both B and the all-photos entry
            // use photo 7's path as their cover.
            all.coverPath = all.photos.get(0).path;
        }
        callbacks.onResultCallback(albums);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
