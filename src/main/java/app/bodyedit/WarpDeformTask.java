/*
 * Narrows or widens every sticker region on the photo editor view by dragging six points on its
 * left and right halves through the editor's CGE deform filter. The filter is restored first, then
 * each sticker's on-screen bounds and control points are computed. The six drags repeat once per
 * unit of the amount. A null filter skips all of it.
 */
package app.bodyedit;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Iterator;

import app.drawable.StickerItem;

public final class WarpDeformTask implements Runnable {
   public final int amount;
   public final float centerX;
   public final float centerY;
   public final StickerEditorOwner owner;

   public WarpDeformTask(StickerEditorOwner owner, int amount, float centerX, float centerY) {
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
            // The local rectangle mapped through the sticker's matrix gives the axis-aligned box
            // the sticker covers on screen.
            sticker.matrix.mapRect(bounds, localBounds);
            // This is integer division, so an odd radius truncates: a radius of 45 gives a shift
            // of 22 pixels per drag.
            int offset = sticker.radius / 2;
            // control points between each side of the sticker and its centre
            float leftMidX = (bounds.left + center.x) / 2.0F;
            // Worked example: left 100, centre x 300, top 0 and bottom 400 give leftMidX 200,
            // leftQuarterX 150, midY 200 and upperY 100. The points therefore sit on the top edge,
            // a quarter of the way down, and halfway down, each nearer the centre than the last.
            float leftQuarterX = bounds.left + (leftMidX - bounds.left) / 2.0F;
            float midY = (bounds.bottom + bounds.top) / 2.0F;
            float upperY = (midY - bounds.top) / 2.0F + bounds.top;
            float rightMidX = (center.x + bounds.right) / 2.0F;
            float rightQuarterX = bounds.right - (bounds.right - rightMidX) / 2.0F;

            // Strengths rise from 0.002 at the top corners to 0.005 and then 0.007 further in and
            // down, so the middle of each side moves most. Amount 0 runs no steps.
            for (int step = 0; step < Math.abs(this.amount); ++step) {
               float shift = offset;
               if (this.amount > 0) {
                  // pull both sides inwards
                  owner.editor.deformFilter.forwardDeform(bounds.right, bounds.top, bounds.right - shift, bounds.top, this.centerY, this.centerX, sticker.radius, 0.002F);
                  owner.editor.deformFilter.forwardDeform(rightQuarterX, upperY, rightQuarterX - shift, upperY, this.centerY, this.centerX, sticker.radius, 0.005F);
                  owner.editor.deformFilter.forwardDeform(rightMidX, midY, rightMidX - shift, midY, this.centerY, this.centerX, sticker.radius, 0.007F);
                  owner.editor.deformFilter.forwardDeform(bounds.left, bounds.top, bounds.left + shift, bounds.top, this.centerY, this.centerX, sticker.radius, 0.002F);
                  owner.editor.deformFilter.forwardDeform(leftQuarterX, upperY, leftQuarterX + shift, upperY, this.centerY, this.centerX, sticker.radius, 0.005F);
                  owner.editor.deformFilter.forwardDeform(leftMidX, midY, leftMidX + shift, midY, this.centerY, this.centerX, sticker.radius, 0.007F);
               } else {
                  // push both sides outwards
                  owner.editor.deformFilter.forwardDeform(bounds.right, bounds.top, bounds.right + shift, bounds.top, this.centerY, this.centerX, sticker.radius, 0.002F);
                  owner.editor.deformFilter.forwardDeform(rightQuarterX, upperY, rightQuarterX + shift, upperY, this.centerY, this.centerX, sticker.radius, 0.005F);
                  owner.editor.deformFilter.forwardDeform(rightMidX, midY, rightMidX + shift, midY, this.centerY, this.centerX, sticker.radius, 0.007F);
                  owner.editor.deformFilter.forwardDeform(bounds.left, bounds.top, bounds.left - shift, bounds.top, this.centerY, this.centerX, sticker.radius, 0.002F);
                  owner.editor.deformFilter.forwardDeform(leftQuarterX, upperY, leftQuarterX - shift, upperY, this.centerY, this.centerX, sticker.radius, 0.005F);
                  owner.editor.deformFilter.forwardDeform(leftMidX, midY, leftMidX - shift, midY, this.centerY, this.centerX, sticker.radius, 0.007F);
               }
            }
         }
      }

   }
}
