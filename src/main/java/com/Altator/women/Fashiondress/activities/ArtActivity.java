package com.Altator.women.Fashiondress.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.StickerEraseActivity;
import com.google.android.gms.internal.ads.gf0;

/**
 * Art screen: shows the cut-out in resultBitmap (set before the screen opens, or by the erase
 * screen, "openFromART", before it returns RESULT_OK for request 1024). Save renders the picture
 * into gf0.n and returns RESULT_OK with MESSAGE "done", like the other editor screens.
 */
public class ArtActivity extends AppCompatActivity {
    public static Bitmap resultBitmap;
    public RelativeLayout rootView;
    public ImageView coverView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art);
        rootView = findViewById(R.id.artRootView);
        coverView = findViewById(R.id.imageViewCover);
        coverView.setImageBitmap(resultBitmap);
        findViewById(R.id.imageViewCloseArt).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.image_view_eraser).setOnClickListener(v -> {
            StickerEraseActivity.cachedBitmap = resultBitmap;
            Intent intent = new Intent(this, StickerEraseActivity.class);
            intent.putExtra("openFrom", "openFromART");
            startActivityForResult(intent, 1024);
        });
        findViewById(R.id.imageViewSaveArt).setOnClickListener(v -> {
            Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
            rootView.draw(new Canvas(bitmap));
            gf0.n = bitmap;
            Intent intent = new Intent(this, PhotoEditorActivity.class);
            intent.putExtra("MESSAGE", "done");
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1024 && resultBitmap != null) {
            coverView.setImageBitmap(resultBitmap);
        }
    }
}
