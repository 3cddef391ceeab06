/*
 * Shows a grid of SuitItem thumbnails in a RecyclerView, loading each drawableId through Picasso
 * with a StickerThumbCallback for the row. The adapter is the click listener of every row view. A
 * click passes the row's Integer tag to itemClickListener and, when the view has an id, makes that
 * id the new selectedId and redraws the old and new rows. onBindViewHolder then shows the
 * selection overlay on the row whose position equals selectedId.
 */
package com.Altator.women.Fashiondress;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.ui.SuitItem;
import views.ViewInflater;

public final class ImageGalleryAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final List<Object> items;
    /**
     * Null until a caller sets it; clicks are ignored while it is null.
     */
    public OnItemClickListener itemClickListener = null;
    /**
     * 0 means no selection: while it is 0, onBindViewHolder leaves each overlay's visibility
     * untouched.
     */
    public int selectedId = 0;

    public static final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final View selectedOverlay;

        public GalleryViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.item_sticker);
            this.selectedOverlay = view.findViewById(R.id.view_selected);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    /**
     * The list is kept as passed, not copied, so later changes to it show up in getItemCount().
     */
    public ImageGalleryAdapter(ArrayList arrayList) {
        // palette drawables are created but not kept
        new ColorDrawable(Color.parseColor("#9ACCCD"));
        new ColorDrawable(Color.parseColor("#8FD8A0"));
        new ColorDrawable(Color.parseColor("#CBD890"));
        new ColorDrawable(Color.parseColor("#DACC8F"));
        new ColorDrawable(Color.parseColor("#D9A790"));
        new ColorDrawable(Color.parseColor("#D18FD9"));
        new ColorDrawable(Color.parseColor("#FF6772"));
        new ColorDrawable(Color.parseColor("#DDFB5C"));
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Single view type, so every holder comes from onCreateViewHolder with the gallerys
        // layout.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates GalleryViewHolder instances.
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
        int selected = this.selectedId;
        // The position is compared with a view id. With selectedId 3, row 3 shows the overlay and
        // all other rows hide it.
        if (selected != 0) {
            View view = galleryViewHolder.selectedOverlay;
            if (i != selected) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
        Log.d("image is: " + 0, "image is: " + i);
        SuitItem suitItem = (SuitItem) items.get(i);
        ImageView imageView = galleryViewHolder.imageView;
        imageView.getContext();

        // Each item must be a SuitItem or the cast above throws. Picasso replaces any earlier
        // request on the same ImageView, so a recycled row shows the new item.
        Picasso.get().load(suitItem.drawableId).into(imageView, new StickerThumbCallback(galleryViewHolder, suitItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View itemView = ViewInflater.inflate(recyclerView, R.layout.gallerys, recyclerView, false);
        GalleryViewHolder galleryViewHolder = new GalleryViewHolder(itemView);
        itemView.setOnClickListener(this);
        return galleryViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        OnItemClickListener onItemClickListener = this.itemClickListener;
        if (onItemClickListener != null) {
            // The tag must hold an Integer; a null or other tag makes this cast fail.
            int intValue = (Integer) view.getTag();
            view.getId();

            onItemClickListener.onItemClick(intValue);
            if (view.getId() != 0) {
                // The old value is read before it is overwritten, so both the old and the new
                // value are redrawn.
                int previous = this.selectedId;
                this.selectedId = view.getId();
                // A previous value of 0 also redraws row 0.
                notifyItemChanged(previous);
                notifyItemChanged(this.selectedId);
            }
        }
    }

}
