/*
 * Builds the saved-images screen when the activity is created. After checking storage, it picks
 * the folder by API level, creates it if missing, lists it and sorts the files with
 * LastModifiedComparator. Each file becomes an ImageEntry holding its sorted index and absolute
 * path, and FilePathStrings and FileNameStrings keep the same order. The entries feed a
 * StickerGalleryAdapter on the RecyclerView. If storage is not both writable and readable, or the
 * listing returns null, no adapter is attached.
 */
package com.Altator.women.Fashiondress;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import app.ui.ImageEntry;
import app.ui.StorageState;

/**
 * Lists the files in the "Altator" folder, newest first, in a two-column staggered grid. Taps on
 * items go to StickerShareListener.
 */
public class sharelist extends androidx.appcompat.app.AppCompatActivity {

    public final ArrayList frames = new ArrayList();
    /**
     * Absolute paths and names of listFile after sorting; index i in either array matches
     * ImageEntry i.
     */
    public String[] FilePathStrings;
    public String[] FileNameStrings;
    public File[] listFile;
    /**
     * The folder being listed, resolved in onCreate.
     */
    public java.io.File file;
    public StickerGalleryAdapter adapter;
    public ArrayList imageList;

    public RecyclerView recyclerView;

    public StorageState storageState;

    public sharelist() {
        new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        LinearLayout back = findViewById(R.id.imgBack);
        this.recyclerView = findViewById(R.id.recycler_view);
        storageState = new StorageState(this);
        imageList = new ArrayList();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        StorageState storageState = this.storageState;
        // The state is refreshed twice; the folder is read only if the second refresh reports it
        // both writable and readable.
        storageState.updateStorageState();

        if (storageState.writable) {
            StorageState currentState = this.storageState;
            currentState.updateStorageState();
            if (currentState.writable && currentState.readable) {
                String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                // On API 29 and above the folder is DCIM/Altator under the external-storage root;
                // below that it is Altator directly under the root.
                if (Build.VERSION.SDK_INT >= 29) {
                    String targetPath = Environment.DIRECTORY_DCIM + File.separator + "Altator";
                    file = new File(ExternalStorageDirectoryPath, targetPath);
                } else {
                    file = new File(ExternalStorageDirectoryPath, "Altator");
                }
                java.io.File file = this.file;
                // The result of mkdirs is not checked; if the folder still doesn't exist,
                // listFiles returns null and the screen stays empty.
                if (!file.exists()) {
                    java.io.File file2 = this.file;
                    file2.mkdirs();
                }

                java.io.File f = this.file;
                // listFiles gives null when the path is not a directory or cannot be read, and an
                // empty array for an empty folder, which leads to an empty grid.
                this.listFile = f.listFiles();
                if (listFile != null) {
                    FilePathStrings = new String[listFile.length];
                    FileNameStrings = new String[listFile.length];

                    Log.d("this.listFile.length " + this.listFile.length, "i: " + this.listFile.length);


                    // Sort the files

                    java.util.Arrays.sort(this.listFile, new LastModifiedComparator());
                    for (int i = 0; i < this.listFile.length; i++) {

                        // Get the path of the image file

                        Log.d("FilePathStrings[i]: " + i, "i: " + i);
                        long lastModified = this.listFile[i].lastModified();

                        Log.i("Pre sorted", "File last modified @ : " + new Date(lastModified).toString());

                        String name = this.listFile[i].getName();
                        String path = this.listFile[i].getAbsolutePath();
                        ImageEntry st = new ImageEntry(i, path);
                        imageList.add(st);
                        FilePathStrings[i] = this.listFile[i].getAbsolutePath();

                        FileNameStrings[i] = this.listFile[i].getName();

                    }
                    // Two spans with orientation 1, which is vertical.
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);

                    this.recyclerView.setLayoutManager(layoutManager);
                    this.recyclerView.setHasFixedSize(true);
                    // With no item animator, changes to items are not animated.
                    this.recyclerView.setItemAnimator(null);

                    System.out.println("frames" + frames.size());
                    StickerGalleryAdapter optionsAdapter = new StickerGalleryAdapter(this.imageList);
                    this.adapter = optionsAdapter;
                    this.recyclerView.setAdapter(optionsAdapter);
                    this.adapter.clickListener = new StickerShareListener(this);

                }
            }

        }

    }

    /**
     * Newest-first order for File objects by last-modified time.
     */
    public static final class LastModifiedComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            // The result starts at 1 (o1 older) and is replaced by -1 when o1 is newer or by 0 on
            // a tie. For example, times 200 and 100 give -1, so the file modified at 200 comes
            // first.
            int i = 1;
            if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                i = -1;
            } else if (!(((File) o1).lastModified() < ((File) o2).lastModified())) {
                i = 0;
            }
            return i;
        }
    }

}
