/*
 * Opens a tapped gallery file in PhotoShareActivity. The string argument is used as a file path
 * and decoded as an ARGB_8888 bitmap. The bitmap is handed over through the static
 * AppState.cropBitmap before the activity starts.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;

import app.ui.AppState;
import views.ViewInflater;

public final class ImageSelectListener implements StickerGalleryAdapter.OnStickerClickListener{
    public final PhotoFolderFragment fragment;
    public ImageSelectListener(PhotoFolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickerClick(String category, int position) {
        // Resets the shared AppState.pendingIndex to 0 before each open.
        AppState.pendingIndex = 0;
        Log.d(
                ViewInflater.concat("Sticker catagiry: ", category),
                "Sticker catagiry:" + category);
        Fragment host = this.fragment;
        Bitmap bitmap = null;
        try {
            File file = new File(category);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig =
                    Bitmap.Config.ARGB_8888;
            // try-with-resources closes the stream even when decoding throws.
            try (FileInputStream in = new FileInputStream(file)) {
                bitmap =
                        BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After any exception the bitmap stays null, and decodeStream also returns null for data
        // it cannot decode; in both cases the activity still starts with a null cropBitmap.
        AppState.cropBitmap = bitmap;
        host.startActivity(
                new Intent(host.getActivity(), PhotoShareActivity.class)
        );
    }
}
