/*
 * Bitmap helpers: one tints a bitmap through a lighting filter, the other decodes an asset by path
 * and returns null instead of throwing.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapTools {
   public static Bitmap applyColorFilter(int filterColor , Bitmap src) {
      // Works on a mutable copy so the source bitmap is left unchanged; the copy is drawn onto its
      // own canvas through the filter, which multiplies each pixel's RGB channels by those of
      // filterColor.
      Bitmap output = src.copy(src.getConfig(), true);
      Paint paint = new Paint();
      ColorFilter colorFilter = new LightingColorFilter(filterColor, 1);
      paint.setColorFilter(colorFilter);
      Canvas canvas = new Canvas(output);
      canvas.drawBitmap(output, 0.0F, 0.0F, paint);
      return output;
   }

   public static Bitmap loadAssetBitmap(Context context, String bitmapPath) {
      // A null path, a missing asset or undecodable data all return null, and the finally block
      // closes the stream whenever it was opened.
      if(bitmapPath == null) return null;
      InputStream inputStream = null;
      Bitmap bitmap = null;
      try {
         inputStream = context.getAssets().open(bitmapPath);
         bitmap = BitmapFactory.decodeStream(inputStream);
      } catch (IOException e) {
         // a missing asset yields null
      } finally {
         if (inputStream != null) {
            try {
               inputStream.close();
            } catch (IOException e) {
               // closing failure does not affect the decoded bitmap
            }
         }
      }
      return bitmap;
   }
}
