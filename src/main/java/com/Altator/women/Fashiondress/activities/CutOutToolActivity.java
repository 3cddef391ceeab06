package com.Altator.women.Fashiondress.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.StickerEraseActivity;

import app.ui.BackClickListener;

/**
 * Base of the Art and Drip screens: the cut-out (coverView) over the screen's own decoration.
 * The eraser refines the cut-out (request 1024, it puts the result in the screen's static
 * resultBitmap); Save renders rootView and hands it back.
 */
public abstract class CutOutToolActivity extends EditorToolActivity {
    public RelativeLayout rootView;
    public ImageView coverView;

    /** The screen's static resultBitmap. */
    protected abstract Bitmap cutOut();

    /** Close goes back, the eraser opens on the cut-out, Save hands the rendered screen back. */
    protected final void setUpButtons(int closeId, int saveId, final String openFrom) {
        findViewById(closeId).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.image_view_eraser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEraser(openFrom);
            }
        });
        findViewById(saveId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void openEraser(String openFrom) {
        StickerEraseActivity.cachedBitmap = cutOut();
        Intent intent = new Intent(this, StickerEraseActivity.class);
        intent.putExtra("openFrom", openFrom);
        startActivityForResult(intent, 1024);
    }

    private void save() {
        Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        rootView.draw(new Canvas(bitmap));
        finishWithResult(bitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1024 && cutOut() != null) {
            coverView.setImageBitmap(cutOut());
        }
    }
}
