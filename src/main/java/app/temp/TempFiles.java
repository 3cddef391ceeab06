package app.temp;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Temporary PNG files in the app's private files folder, handed between editor screens. */
public final class TempFiles {

    private TempFiles() {
    }

    /** Deletes every file of dir (a sub-folder of the files folder; null for the files folder itself). */
    public static void clear(Context context, String dir) {
        File folder = dir == null ? context.getFilesDir() : new File(context.getFilesDir(), dir);
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().startsWith("temp_")) {
                    file.delete();
                }
            }
        }
    }

    public static void delete(Context context, String name) {
        new File(context.getFilesDir(), name).delete();
    }

    /** Writes bitmap as PNG under name; a null bitmap writes nothing. Returns the file or null. */
    public static File saveBitmap(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
