/*
 * Records heights reported by the keyboard helper in the "APP_EDITOR" preferences. A report of
 * zero or less is negated and stored as the notch height. A positive report, only while the text
 * editor fragment exists, has the stored notch height added, is posted to that fragment through a
 * HeightUpdater and is stored as the keyboard height.
 */
package app.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import app.bodyedit.HeightUpdater;
import app.bodyedit.TextEditorFragment;
import app.keyboard.KeyboardDialogs;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

/**
 * Stores the notch height and, when the text editor is open,
 * passes the keyboard height to it and stores it
 *
 */
public final class KeyboardHeightListener implements KeyboardDialogs.KeyboardListener {
    public final PhotoEditorActivity activity;


    public KeyboardHeightListener(PhotoEditorActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onHeightChanged(int height) {

        final PhotoEditorActivity activity = this.activity;


        if (height <= 0) {

            final SharedPreferences.Editor editor = activity.
                    getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).edit();
            // Negated so the notch height is stored positive; e.g. -24 is stored as 24.
            editor.putInt("height_of_notch", -height);
            editor.apply();
        } else {

            final TextEditorFragment fragment = activity.textEditorFragment;

            if (fragment != null) {
                // Adds the stored notch height, e.g. 800 with notch 24 gives 824; with none stored
                // the default -1 gives 799.
                height = activity.
                        getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).getInt("height_of_notch", -1) + height;

                // The fragment update runs as a task posted to the current thread's looper, not
                // inline.
                Handler handler = new Handler();
                handler.post(new HeightUpdater(fragment, height));

                int value = height;
                final SharedPreferences.Editor editor = activity.
                        getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).edit();
                editor.putInt("height_of_keyboard", value);
                editor.apply();
            }
        }
    }
}
