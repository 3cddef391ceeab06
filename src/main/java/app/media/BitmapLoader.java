/*
 * Loads bitmaps from the app's assets and resizes bitmaps to fit a bounding box while keeping the
 * source aspect ratio. decodeAssetBitmap reads through the AssetManager of the given activity
 * type, and its result can be passed straight to scaleBitmap.
 */
package app.media;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapLoader {

    private static final String TAG = "";

   public static Bitmap decodeAssetBitmap(app.editor.PermissionResultBase context, String path) {
        // Stays null when the asset cannot be opened, and also when BitmapFactory cannot decode
        // the stream.
        Bitmap result = null;
      try {
            AssetManager am = context.getAssets();
            InputStream assetInputStream = am.open(path);
            result = BitmapFactory.decodeStream(assetInputStream);
            assetInputStream.close();

      } catch (IOException e) {
         Log.e(TAG, "");
      }

        return result;
   }

    public static Bitmap scaleBitmap(Bitmap source, int maxWidth, int maxHeight) {
        int targetHeight = 0;
        int targetWidth = 0;
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // Landscape or square sources are fitted by width first, portrait ones by height. Example:
        // 400x300 into 100x50 gives height 100*300/400=75, which exceeds 50, so width becomes
        // 100*50/75=66 by integer division and height becomes 50.
        if(sourceWidth >= sourceHeight) {
            targetHeight = maxWidth * sourceHeight / sourceWidth;
            if(targetHeight > maxHeight) {
                targetWidth = maxWidth * maxHeight / targetHeight;
                targetHeight = maxHeight;
            }
            else {
                targetWidth = maxWidth;
            }
        }
        else {
            targetWidth = maxHeight * sourceWidth / sourceHeight;
            if(targetWidth > maxWidth) {
                targetHeight = maxHeight * maxWidth / targetWidth;
                targetWidth = maxWidth;
            }
            else {
                targetHeight = maxHeight;
            }
        }

        return Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
    }
}
