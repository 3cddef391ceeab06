package com.Altator.women.Fashiondress.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.SeekBar;

import app.imaging.EditorBitmaps;

import java.io.File;

import app.editor.PermissionResultBase;

/**
 * Base of the editor's request-900 tool screens. The photo comes in through the tool's static
 * sharedBitmap, the temp file temp_original_bitmap.png or EditorBitmaps.toolBitmap; Done puts the result in EditorBitmaps.toolBitmap
 * and replies RESULT_OK with MESSAGE "done", which PhotoEditorActivity applies.
 */
public abstract class EditorToolActivity extends PermissionResultBase {

    protected final Bitmap loadInput(Bitmap shared) {
        if (shared != null) {
            return shared;
        }
        File file = new File(getFilesDir(), "temp_original_bitmap.png");
        Bitmap fromFile = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
        return fromFile != null ? fromFile : EditorBitmaps.toolBitmap;
    }

    protected final void finishWithResult(Bitmap result) {
        EditorBitmaps.toolBitmap = result;
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        intent.putExtra("MESSAGE", "done");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * SeekBar listener with empty defaults.
     */
    protected static class SimpleSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
