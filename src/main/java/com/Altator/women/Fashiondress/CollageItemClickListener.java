/*
 * Handles a tap on one collage template. When the adapter has a listener, it rebuilds a fresh
 * layout from the template's saved info and passes it to the activity's collage view. It then
 * marks the tapped position as selected and rebinds the adapter. The new layout is a grid for info
 * type 0 and a rect layout for any other type. Bounds, style, radian, padding and each cell's
 * start and end points are copied in before update and arrange run.
 */
package com.Altator.women.Fashiondress;

import android.graphics.RectF;
import android.view.View;

import circle.CircleCollageLayout;
import collage.CollageCell;
import collage.CollageLayout;
import collage.GridCollageLayout;
import collage.RectCollageLayout;
import heart.HeartCollageLayout;

public final class CollageItemClickListener implements View.OnClickListener {
    public final CollageAdapter collage;
    public final CollageLayout template;
    public final int position;

    public CollageItemClickListener(CollageAdapter collageAdapter, CollageLayout collageLayout, int i) {
        this.collage = collageAdapter;
        this.template = collageLayout;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        CollageAdapter.CollageSelectListener collageSelectListener = this.collage.listener;
        if (collageSelectListener != null) {
            CollageLayout collageLayout = this.template;
            if (collageLayout instanceof CircleCollageLayout) {
                int count = ((CircleCollageLayout) collageLayout).count;
            } else if (collageLayout instanceof HeartCollageLayout) {
                int count = ((HeartCollageLayout) collageLayout).count;
            }
            // The listener must be a VeevCollageActivity, otherwise this cast throws
            // ClassCastException.
            VeevCollageActivity activity = (VeevCollageActivity) collageSelectListener;
            // Rebuild a layout from the template's info and hand it to the collage view
            CollageLayout.Info info = collageLayout.getInfo();
            CollageLayout newLayout;
            if (info.type == 0) {
                newLayout = new GridCollageLayout(info);
            } else {
                newLayout = new RectCollageLayout(info);
            }
            newLayout.setOuterBounds(new RectF(info.left, info.top, info.right, info.bottom));
            // layout() runs before the point copy so that the cells read by index below exist. The
            // new layout needs at least as many cells as info.cellInfos has entries.
            newLayout.layout();
            newLayout.setStyle(info.style);
            newLayout.setRadian(info.radian);
            newLayout.setPadding(info.padding);
            int size = info.cellInfos.size();
            for (int i = 0; i < size; i++) {
                CollageLayout.CellInfo cellInfo = info.cellInfos.get(i);
                CollageCell cell = (CollageCell) newLayout.getCells().get(i);
                cell.startPoint().x = cellInfo.startX;
                cell.startPoint().y = cellInfo.startY;
                cell.endPoint().x = cellInfo.endX;
                cell.endPoint().y = cellInfo.endY;
            }
            // update and arrange run last, after the copied points are in place.
            newLayout.update();
            newLayout.arrange();
            collageLayout.setRadian(activity.collageView.getCollageRadian());
            collageLayout.setPadding(activity.collageView.getCollagePadding());
            activity.collageView.updateLayout(newLayout);
        }
        // This runs with or without a listener, so the highlight always moves to the tapped item.
        // notifyDataSetChanged rebinds every item, so the old selection loses its dark background.
        this.collage.selectedPosition = this.position;
        this.collage.notifyDataSetChanged();
    }
}
