package com.Altator.women.Fashiondress.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;

import java.io.IOException;
import java.util.ArrayList;

import app.editor.adapter.ColorAdapter;
import app.editor.adapter.DripBackgroundAdapter;
import app.editor.adapter.DripStyleAdapter;
import app.media.BitmapLoader;

/**
 * Drip screen: the cut-out (static resultBitmap, set before the screen opens or by the erase screen
 * for request 1024) over a colour, a background picture (drip/background assets) and a tinted drip
 * style (drip/style assets). Save renders the picture into EditorBitmaps.toolBitmap and returns RESULT_OK with
 * MESSAGE "done", like the other editor screens.
 */
public class DripActivity extends CutOutToolActivity implements ColorAdapter.ColorListener {
    public static Bitmap resultBitmap;
    public View backgroundView;
    public ImageView previewImage;
    public ImageView dripImage;
    public DripStyleAdapter styleAdapter;
    public DripBackgroundAdapter backgroundAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drip);
        rootView = findViewById(R.id.dripRootView);
        backgroundView = findViewById(R.id.dripBackgroundColor);
        previewImage = findViewById(R.id.imageViewDripBackground);
        dripImage = findViewById(R.id.imageViewDrip);
        coverView = findViewById(R.id.imageViewCover);
        coverView.setImageBitmap(resultBitmap);

        styleAdapter = new DripStyleAdapter(this);
        styleAdapter.activity = this;
        styleAdapter.assetNames.addAll(assetNames("drip/style"));
        setUpList(R.id.recyclerViewStyle, styleAdapter);
        backgroundAdapter = new DripBackgroundAdapter(this);
        backgroundAdapter.activity = this;
        backgroundAdapter.assetNames.addAll(assetNames("drip/background"));
        setUpList(R.id.recyclerViewBackground, backgroundAdapter);
        setUpList(R.id.recyclerViewColor, new ColorAdapter(this));

        setUpButtons(R.id.imageViewCloseDrip, R.id.imageViewSaveDrip, "openFromDrip");
    }

    private void setUpList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    /** "none" first, then the names of the .webp files in the asset folder, without extension. */
    private ArrayList<String> assetNames(String folder) {
        ArrayList<String> names = new ArrayList<>();
        names.add("none");
        try {
            for (String file : getAssets().list(folder)) {
                String name = file.replace(".webp", "");
                if (!name.equals("none")) {
                    names.add(name);
                }
            }
        } catch (IOException e) {
            // no such folder: only "none"
        }
        return names;
    }

    /** Position 0 removes the drip; others show drip/style/<name>.webp. */
    public void selectStyle(int position) {
        if (position != 0) {
            dripImage.setImageBitmap(BitmapLoader.decodeAssetBitmap(this, "drip/style/" + styleAdapter.assetNames.get(position) + ".webp"));
        } else {
            dripImage.setImageResource(0);
        }
    }

    @Override
    protected Bitmap cutOut() {
        return resultBitmap;
    }
}
