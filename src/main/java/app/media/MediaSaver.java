/*
 * The app-specific external Pictures folder is used, falling back to internal storage when it is
 * unavailable, and is created if missing. The picture is then written as lossless PNG, overwriting
 * any file of the same name.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves an edited picture as "<name>.png" in the app's own pictures folder. */
public final class MediaSaver {

    private MediaSaver() {
    }

    public static File save(Context context, Bitmap bitmap, String name) throws IOException {
        File dir = context.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A failed compress becomes an IOException, and try-with-resources still closes the
            // stream.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Cannot write " + file);
            }
        }
        return file;
    }
}
