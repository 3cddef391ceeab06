/*
 * Applies a bloat or wrinkle distortion to every sticker on the photo editor view through the
 * editor's CGE deform filter, once per unit of the requested amount. The filter is restored first,
 * so each run rebuilds the distortion from the amount given instead of adding to the previous run.
 * When the filter is null, nothing happens.
 */
package app.bodyedit;

import android.graphics.PointF;
import android.util.Log;

import java.util.Iterator;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import app.sticker.Sticker;
import app.drawable.StickerItem;

public final class BloatDeformTask implements Runnable {
   public final int amount;
   public final float centerX;
   public final float centerY;
   public final StickerEditorOwner owner;

   public BloatDeformTask(StickerEditorOwner owner, int amount, float centerX, float centerY) {
      this.owner = owner;
      this.amount = amount;
      this.centerX = centerX;
      this.centerY = centerY;
   }

   @Override
   public final void run() {
      StickerEditorOwner owner = this.owner;
      if (owner.editor.deformFilter != null) {
         owner.editor.deformFilter.restore();
         Iterator stickers = owner.editor.photoEditorView.getStickers().iterator();

         while (stickers.hasNext()) {
            Sticker sticker = (Sticker) stickers.next();
            // Every element is cast to StickerItem to read its centre and width, so a sticker of
            // any other type raises ClassCastException here.
            PointF center = ((StickerItem) sticker).center;
            int amount = this.amount;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(amount);
            Log.i("CURRENT", message.toString());

            // positive amounts bloat, negative amounts wrinkle, once per step
            for (int step = 0; step < Math.abs(amount); ++step) {
               CGEDeformFilterWrapper filter;
               float x;
               float y;
               float centerX;
               float centerY;
               float radius;
               // The sign picks the operation and the magnitude sets the repeat count. Amount 3
               // calls bloatDeform three times at strength 0.03, amount -2 calls wrinkleDeform
               // twice, and amount 0 leaves only the restore above.
               if (amount > 0) {
                  filter = owner.editor.deformFilter;
                  x = center.x;
                  y = center.y;
                  centerX = this.centerX;
                  centerY = this.centerY;
                  radius = ((StickerItem) sticker).getWidth() / 2;
                  filter.bloatDeform(x, y, centerX, centerY, radius, 0.03F);
               } else if (amount < 0) {
                  filter = owner.editor.deformFilter;
                  x = center.x;
                  y = center.y;
                  centerX = this.centerX;
                  centerY = this.centerY;
                  radius = ((StickerItem) sticker).getWidth() / 2;
                  filter.wrinkleDeform(x, y, centerX, centerY, radius, 0.03F);
               }
            }
         }
      }

   }
}
