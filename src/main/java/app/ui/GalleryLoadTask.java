/*
 * Runs one sort of GridPickerActivity.photos in the background, then rebuilds the grid on the main
 * thread. doInBackground sorts the list in place. onPostExecute wraps that same list in a new
 * AlbumGridAdapter, wires the activity in as its pickerCallback and sets the adapter on photoGrid.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;

import com.Altator.women.Fashiondress.GridPickerActivity;

import java.util.Collections;

/**
 * Sorts the shown photos off the main thread. Mode 0 is by name, 1 by size and 2 by date; other modes
 * leave the order as it is.
 */
public final class GalleryLoadTask extends AsyncTask<String, Void, Void> {
    public final GridPickerActivity activity;
    public final int sortMode;
    public GalleryLoadTask(GridPickerActivity activity, int i) {
        super();
        this.activity = activity;
        this.sortMode = i;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Void doInBackground(String... strArr) {
        // The list is sorted on a worker thread, so nothing else should change photos until
        // onPostExecute runs.
        GridPickerActivity activities = this.activity;
        int i = this.sortMode;
        // Only the name sort swallows exceptions. A failure in the size or date sort is not caught
        // here.
        if (i == 0) {
            try {
                Collections.sort(activities.photos, new CaseInsensitiveNameComparator());
                return null;
            } catch (Exception unused) {
                return null;
            }
        } else if (i == 1) {
            Collections.sort(activities.photos, new FileSizeComparator());
            return null;
        } else if (i != 2) {
            return null;
        } else {
            Collections.sort(activities.photos, new FileDateComparator());
            return null;
        }
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        GridPickerActivity gridPickerActivity = this.activity;
        gridPickerActivity.getClass();
        AlbumGridAdapter albumGridAdapter = new AlbumGridAdapter(gridPickerActivity, gridPickerActivity.photos);
        gridPickerActivity.photoAdapter = albumGridAdapter;
        albumGridAdapter.pickerCallback = gridPickerActivity;
        // The GONE-then-VISIBLE pair requests a fresh layout of the grid after the adapter swap.
        gridPickerActivity.photoGrid.setAdapter(albumGridAdapter);
        gridPickerActivity.photoGrid.setVisibility(View.GONE);
        gridPickerActivity.photoGrid.setVisibility(View.VISIBLE);
    }
}
