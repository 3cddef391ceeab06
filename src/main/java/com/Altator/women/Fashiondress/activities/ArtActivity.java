package com.Altator.women.Fashiondress.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.Altator.women.Fashiondress.R;

/**
 * Art screen: shows the cut-out in resultBitmap (set before the screen opens, or by the erase
 * screen, "openFromART", before it returns RESULT_OK for request 1024). Save renders the picture
 * into gf0.n and returns RESULT_OK with MESSAGE "done", like the other editor screens.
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
        findViewById(R.id.imageViewCloseArt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.image_view_eraser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEraser("openFromART");
            }
        });
        findViewById(R.id.imageViewSaveArt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected Bitmap cutOut() {
        return resultBitmap;
    }
}
