/*
 * Bridges a tap in the sticker gallery to the share screen, decoding the tapped file at ARGB_8888
 * before starting the activity from the sharelist context.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;

import app.ui.AppState;
import views.ViewInflater;

/**
 * Decodes the clicked sticker file into AppState.cropBitmap, which the share screen shows, then
 * opens PhotoShareActivity.
 */
public final class StickerShareListener implements StickerGalleryAdapter.OnStickerClickListener {
    public final sharelist context;

    public StickerShareListener(sharelist sharelist) {
        this.context = sharelist;
    }

    @Override
    public final void onStickerClick(String path, int id) {
        Log.d(ViewInflater.concat("Sticker catagiry: ", path), "Sticker catagiry:" + path);
        Bitmap bitmap = null;
        try {
            File file = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // try-with-resources closes the stream even when decoding throws.
            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppState.cropBitmap = bitmap;
        Intent intent;
        // Both branches target PhotoShareActivity; id 12 takes the first, id 0 or 7 the second.
        if(id%6==0 && id!=0  ){

            intent = new Intent(context, PhotoShareActivity.class);
        }else{
            intent = new Intent(context, PhotoShareActivity.class);
        }
        context.startActivity(intent);
    }
}
