/*
 * Renders a VeevGridView into a 1920-pixel-wide bitmap and writes bitmaps as PNG files into a
 * PhotoStudio folder. On Android 10 and later the file goes through MediaStore under DCIM. Before
 * that it is written directly under external storage and then passed to the media scanner. The
 * static lastSavedPath and lastSavedFile hold the outcome of the latest save, and saveBitmap
 * builds its return value from them.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.Altator.women.Fashiondress.VeevCollageActivity;
import com.Altator.women.Fashiondress.VeevGridView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageSaver {
    public static String lastSavedPath;

    public static File lastSavedFile;

    public static Bitmap captureGridBitmap(VeevGridView gridView) {
        // Clear the selection state so it is not drawn into the capture
        gridView.handlingGrid = null;
        gridView.previousSelection = null;
        gridView.replaceTarget = null;
        gridView.invalidate();

        // Example: a 960x1280 view gives an aspect of 0.75, a 1920x2560 bitmap and a canvas scale
        // of 2.0, so the view draws at twice its size.
        int targetWidth = 1920;
        float aspectRatio = (float) gridView.getWidth() / gridView.getHeight();
        int targetHeight = (int) (targetWidth / aspectRatio);

        // ARGB_8888 keeps an alpha channel, which the PNG output preserves.
        Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float scale = (float) targetWidth / gridView.getWidth();
        canvas.scale(scale, scale);
        gridView.draw(canvas);
        return bitmap;
    }

    public static File saveBitmap(VeevCollageActivity context, Bitmap bitmap, String fileName) {
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and later: write through MediaStore
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".png");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");

            String folder = Environment.DIRECTORY_DCIM + File.separator + "PhotoStudio";
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);

            OutputStream outputStream = null;
            try {
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                outputStream = resolver.openOutputStream(imageUri);
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                // This path is relative, for example DCIM/PhotoStudio/name.png, so the File
                // returned below is relative too.
                lastSavedPath = contentValues.get(MediaStore.MediaColumns.RELATIVE_PATH) + File.separator + fileName + ".png";

                outputStream.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Only FileNotFoundException returns null. Other IO errors are printed, and the
                // relative File is still returned.
                return null;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(outputStream);
            }

            file = new File(lastSavedPath);
        } else {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            File directory = new File(path, "PhotoStudio");

            if (!directory.exists()) {
                if (!directory.mkdirs()) {
                    // If the folder cannot be created, nothing is written and the method returns
                    // the file of the previous save, or null if there was none.
                    return lastSavedFile;
                }
            }

            File savedFile = new File(directory.getPath() + File.separator + fileName + ".png");
            lastSavedFile = savedFile;
            Log.e("PATH", savedFile.getAbsolutePath());

            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(lastSavedFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            } catch (FileNotFoundException e) {
                // Write errors are only logged; the scan and the return still happen.
                Log.e("GREC", e.getMessage(), e);
            } catch (IOException e) {
                Log.e("GREC", e.getMessage(), e);
            } finally {
                closeQuietly(outputStream);
            }

            String[] paths = new String[]{lastSavedFile.getAbsolutePath()};
            ScanCompletedListener callback = new ScanCompletedListener();
            // Scanning registers the new file with the media store so galleries can list it;
            // ScanCompletedListener receives the result.
            MediaScannerConnection.scanFile(context, paths, null, callback);

            file = lastSavedFile;
        }

        return file;
    }

    /**
     * Close errors are printed and never thrown, so a failing close cannot replace the method's
     * result.
     */
    private static void closeQuietly(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
