/*
 * Handles the album sort dialog. The chosen index selects a sort and is stored in
 * activity.sortType, and the dialog is dismissed afterwards in every case.
 */
package com.Altator.women.Fashiondress;

import android.content.DialogInterface;
import android.util.Log;

import java.util.Collections;

import app.ui.SortPhotosTask;

public final class GridSortListener implements DialogInterface.OnClickListener {

    public final GridPickerActivity activity;

    public GridSortListener(GridPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == 0) {

            activity.sortType = which;

            // Index 0 sorts the albums in place by name, ignoring case, and refreshAlbums then
            // redraws them.
            Collections.sort(activity.albums, new NameComparator());

            activity.refreshAlbums();
            Log.e("TAG", "showDialogSortAlbum by NAME");

        } else if (which == 1) {

            activity.sortType = which;

            // Index 1 hands the size sort to SortPhotosTask with an empty String array, so
            // refreshAlbums is not called here.
            new SortPhotosTask(activity)
                    .execute(new String[0]);

            Log.e("TAG", "showDialogSortAlbum by Size");

        } else if (which == 2) {

            activity.sortType = which;

            Collections.sort(activity.albums, new DateComparator());

            activity.refreshAlbums();
            Log.e("TAG", "showDialogSortAlbum by Date");
        }

        // Any other index leaves sortType and the albums unchanged, but the dialog is still
        // dismissed.
        activity.sortDialog.dismiss();
    }
}
