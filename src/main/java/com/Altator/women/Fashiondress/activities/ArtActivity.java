package com.Altator.women.Fashiondress.activities;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.Altator.women.Fashiondress.R;

/**
 * Art screen: shows the cut-out in resultBitmap (set before the screen opens, or by the erase
 * screen, "openFromART", before it returns RESULT_OK for request 1024). Save renders the picture
 * into EditorBitmaps.toolBitmap and returns RESULT_OK with MESSAGE "done", like the other editor screens.
 */
public class ArtActivity extends CutOutToolActivity {
    public static Bitmap resultBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art);
        rootView = findViewById(R.id.artRootView);
        coverView = findViewById(R.id.imageViewCover);
        coverView.setImageBitmap(resultBitmap);
        setUpButtons(R.id.imageViewCloseArt, R.id.imageViewSaveArt, "openFromART");
    }

    @Override
    protected Bitmap cutOut() {
        return resultBitmap;
    }
}
