/*
 * All the work happens in onViewCreated. It picks the folder by API level and lists it, then
 * either shows the empty text or fills the grid. Files are sorted with FileNameComparator before
 * the loop, so the items list and the parallel filePaths and fileNames arrays share one order, and
 * each ImageEntry carries its index in that order. The grid uses a StickerGalleryAdapter in two
 * horizontal spans, and its clickListener is set after the adapter is attached.
 */
package com.Altator.women.Fashiondress;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import app.ui.FileNameComparator;
import app.ui.ImageEntry;
import debug.DebugLog;
import text.PathBuilder;

/**
 * Shows the files of the Lumora folder, where the photo editor saves, in a staggered grid. A tap
 * goes to ImageSelectListener.
 */
public class PhotoFolderFragment extends Fragment {
    public TextView emptyView;
    /**
     * Set by listFiles, which returns null when the folder cannot be listed, for example when it
     * does not exist.
     */
    public File[] files;
    /**
     * After sorting, filePaths[i] and fileNames[i] describe files[i].
     */
    public String[] filePaths;
    public String[] fileNames;
    public RecyclerView recyclerView;
    public StickerGalleryAdapter adapter;
    public final ArrayList selectedPaths = new ArrayList();
    /**
     * The ImageEntry list behind the adapter; it is rebuilt on each onViewCreated.
     */
    public ArrayList items;
    public File folder;

    public PhotoFolderFragment() {
        new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.list, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.emptyView = (TextView) view.findViewById(R.id.nocre);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        Context s = getActivity();
        new ProgressDialog(s);
        s.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        this.items = new ArrayList();
        final String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // From API 29 the folder sits under public DCIM, for example DCIM path + "/" +
        // "Lumora"; earlier versions use Lumora at the external storage root (as the editor saves).
        if (Build.VERSION.SDK_INT >= 29) {
            this.folder = new File(PathBuilder.build(new StringBuilder()
                    .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)), File.separator,
                    "Lumora"));
        } else {
            this.folder = new File(absolutePath, "Lumora");
        }
        this.files = this.folder.listFiles();
        // An empty folder gives a zero-length array, not null, so it hides the empty text and
        // shows an empty grid.
        if (this.files == null) {
            this.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.filePaths = new String[this.files.length];
        this.fileNames = new String[this.files.length];
        Log.d("this.listFile.length " + this.files.length, "i: " + this.files.length);
        // Sorting before the loop fixes the index that each ImageEntry receives.
        Arrays.sort(this.files, new FileNameComparator());

        for (int i2 = 0; i2 < this.files.length; i2++) {
            Log.d(DebugLog.concat("FilePathStrings[i]: ", i2), "i: " + i2);
            File file = this.files[i2];
            long lastModified = this.files[i2].lastModified();
            StringBuilder sb3 = new StringBuilder();
            sb3.append("File last modified @ : ");
            sb3.append(new Date(lastModified).toString());
            Log.i("Pre sorted", sb3.toString());
            file.getName();
            String absolutePath2 = this.files[i2].getAbsolutePath();
            // Takes the sorted index and the absolute path; the first file after sorting gets
            // index 0.
            ImageEntry imageEntry = new ImageEntry(i2, absolutePath2);
            this.items.add(imageEntry);
            this.filePaths[i2] = this.files[i2].getAbsolutePath();
            this.fileNames[i2] = this.files[i2].getName();
        }

        // Two spans with orientation 0, which is StaggeredGridLayoutManager.HORIZONTAL, so the
        // grid scrolls sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 0);
        this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        this.recyclerView.setHasFixedSize(true);
        // With no item animator, adapter updates redraw without change animations.
        this.recyclerView.setItemAnimator(null);
        System.out.println("frames" + this.selectedPaths.size());
        Fragment host = this;
        host.getActivity();
        this.adapter = new StickerGalleryAdapter(this.items);
        this.recyclerView.setAdapter(this.adapter);
        // ImageSelectListener reads the string it receives as a file path.
        this.adapter.clickListener = new ImageSelectListener(this);
    }

}
