/*
 * Background task that sorts the activity's photo list with FileModifiedComparator and then calls
 * the activity's refreshGrid on the main thread.
 */
package app.ui;

import android.os.AsyncTask;

import com.Altator.women.Fashiondress.GridPickerActivity;

import java.util.Collections;

public final class SortPhotosTask extends AsyncTask<String, Void, Void> {
    public final GridPickerActivity activity;
    @Override
    public final void onPreExecute() {
        super.onPreExecute();


    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.activity.refreshGrid();
    }
    @Override
    public final Void doInBackground(String... paths) {
        // Sorts photos in place. refreshGrid runs only after this completes.
        Collections.sort(this.activity.photos, new FileModifiedComparator());
        // Nothing is returned; the sorted list itself is the result.
        return null;
    }

    public SortPhotosTask(GridPickerActivity activity) {
        super();
        this.activity = activity;
    }
}
