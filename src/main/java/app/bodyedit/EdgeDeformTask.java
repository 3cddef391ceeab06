/*
 * Widens or narrows every sticker region on the photo editor view by dragging its left and right
 * edges through the editor's CGE deform filter. The filter is restored first. For each sticker,
 * its on-screen bounds are found and the pair of edge drags is repeated once per unit of the
 * amount. A null filter skips everything.
 */
package app.bodyedit;

import android.graphics.PointF;
import android.graphics.RectF;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import java.util.Iterator;

import app.drawable.StickerItem;

public final class EdgeDeformTask implements Runnable {
   public final int amount;
   public final float centerX;
   public final float centerY;
   public final StickerEditorOwner owner;

   public EdgeDeformTask(StickerEditorOwner owner, int amount, float centerX, float centerY) {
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
            StickerItem sticker = (StickerItem) stickers.next();
            PointF center = sticker.center;
            RectF bounds = new RectF();
            RectF localBounds = new RectF();
            localBounds.set(0.0F, 0.0F, sticker.getWidth(), sticker.getHeight());
            // Mapping the untransformed rectangle (0, 0, width, height) through the sticker's
            // matrix gives the axis-aligned box the sticker covers on screen, so its rotation or
            // scaling is taken into account.
            sticker.matrix.mapRect(bounds, localBounds);

            // shift the left and right edges at the sticker's centre height, once per step
            for (int step = 0; step < Math.abs(this.amount); ++step) {
               float centerX;
               float centerY;
               CGEDeformFilterWrapper filter;
               // Positive amounts drag each edge outwards across a 40-pixel span: a right edge at
               // 300 moves from 280 to 320, and a left edge at 100 moves from 120 to 80. Negative
               // amounts reverse both drags. Zero runs no steps.
               if (this.amount > 0) {
                  centerX = this.centerX;
                  centerY = this.centerY;
                  filter = owner.editor.deformFilter;
                  float right = bounds.right;
                  float y = center.y;
                  filter.forwardDeform(right - 20.0F, y, right + 20.0F, y, centerX, centerY, sticker.radius, 0.01F);
                  filter = owner.editor.deformFilter;
                  float left = bounds.left;
                  float leftY = center.y;
                  filter.forwardDeform(left + 20.0F, leftY, left - 20.0F, leftY, centerX, centerY, sticker.radius, 0.01F);
               } else {
                  centerX = this.centerX;
                  centerY = this.centerY;
                  filter = owner.editor.deformFilter;
                  float right = bounds.right;
                  float y = center.y;
                  filter.forwardDeform(right + 20.0F, y, right - 20.0F, y, centerX, centerY, sticker.radius, 0.01F);
                  filter = owner.editor.deformFilter;
                  float left = bounds.left;
                  float leftY = center.y;
                  filter.forwardDeform(left - 20.0F, leftY, left + 20.0F, leftY, centerX, centerY, sticker.radius, 0.01F);
               }
            }
         }
      }

   }
}
