package app.ui;

import android.content.Context;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;

import loader.LoaderHost;

/**
 * Holds the context and callbacks for a cursor loader. Compiles only while
 * GalleryLoader.ResultCallbacks is an EmptyLoaderCallbacks.
 */
public final class CursorLoaderCallbacks implements LoaderHost.Callbacks<Cursor> {
    public final Context context;

    public final EmptyLoaderCallbacks callbacks;

    public CursorLoaderCallbacks(FragmentActivity context, GalleryLoader.ResultCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }
}
