/*
 * Feeds a RecyclerView with one square collage preview for each CollageLayout in templates, and
 * fills each preview's cells from the shared bitmaps list. The item at selectedPosition gets a
 * darker background. Each item's click goes to a CollageItemClickListener that receives this
 * adapter, that item's layout and its position, so the listener can change selectedPosition and
 * rebind.
 */
package com.Altator.women.Fashiondress;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import collage.CollageLayout;

import java.util.ArrayList;
import java.util.List;

public final class CollageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CollageLayout> templates = new ArrayList<>();
    public CollageSelectListener listener;
    public int selectedPosition = 0;
    public List<Bitmap> bitmaps = new ArrayList<>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        SquareViewHolder squareViewHolder = (SquareViewHolder) holder;
        CollageLayout collageLayout = templates.get(i);
        VeevSquareView veevSquareView = squareViewHolder.squareView;
        veevSquareView.setNeedDrawLine(true);
        veevSquareView.setNeedDrawOuterLine(true);
        veevSquareView.setTouchEnable(false);
        veevSquareView.setLineSize(6);
        veevSquareView.setQueShotLayout(collageLayout);
        // With selectedPosition 0, item 0 gets #222222 and every other item gets #6A6868.
        String color = selectedPosition == i ? "#222222" : "#6A6868";
        veevSquareView.setBackgroundColor(Color.parseColor(color));
        squareViewHolder.itemView.setOnClickListener(new CollageItemClickListener(this, collageLayout, i));
        List<Bitmap> bitmapList = this.bitmaps;
        if (bitmapList != null) {
            int size = bitmapList.size();
            // When the layout has more cells than there are bitmaps, the bitmaps are reused in
            // turn: 4 cells and 3 bitmaps add indexes 0, 1, 2, 0. This branch needs at least one
            // bitmap, because j % size divides by size.
            if (collageLayout.getCount() > size) {
                for (int j = 0; j < collageLayout.getCount(); j++) {
                    veevSquareView.addBitmap(this.bitmaps.get(j % size));
                }
                return;
            }
            // Otherwise each bitmap is added once, even when there are more bitmaps than cells.
            for (Bitmap bitmap : this.bitmaps) {
                veevSquareView.addBitmap(bitmap);
            }
            veevSquareView.postInvalidate();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SquareViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collage, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        List<CollageLayout> list = templates;
        // A null templates list counts as zero items.
        return list == null ? 0 : list.size();
    }

    public interface CollageSelectListener {
    }

    public static final class SquareViewHolder extends RecyclerView.ViewHolder {
        public final VeevSquareView squareView;

        public SquareViewHolder(View view) {
            super(view);
            // The view must be inflated from item_collage, which holds the squareCollageView that
            // onBindViewHolder configures.
            this.squareView = view.findViewById(R.id.squareCollageView);
        }
    }
}
