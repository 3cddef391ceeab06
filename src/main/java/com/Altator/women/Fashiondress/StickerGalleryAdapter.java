/*
 * Shows sticker image files in a RecyclerView and reports which one was tapped. Each row is bound
 * to an ImageEntry: Picasso loads its path as a file Uri, and the row view carries the path as its
 * tag and the entry id as its view id. The adapter listens to every row itself and passes that tag
 * and id to clickListener, such as StickerShareListener.
 */
package com.Altator.women.Fashiondress;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.ImageEntry;

public final class StickerGalleryAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Kept by reference, so changes made by the caller change getItemCount(); each element must be
     * an ImageEntry.
     */
    public final List<Object> items;
    /**
     * Clicks are dropped while this is null.
     */
    public OnStickerClickListener clickListener = null;

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public StickerViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_sticker);
        }
    }

    public interface OnStickerClickListener {
        void onStickerClick(String path, int id);
    }

    public StickerGalleryAdapter(List list) {
        // palette drawables are created but not kept
        new ColorDrawable(Color.parseColor("#9ACCCD"));
        new ColorDrawable(Color.parseColor("#8FD8A0"));
        new ColorDrawable(Color.parseColor("#CBD890"));
        new ColorDrawable(Color.parseColor("#DACC8F"));
        new ColorDrawable(Color.parseColor("#D9A790"));
        new ColorDrawable(Color.parseColor("#D18FD9"));
        new ColorDrawable(Color.parseColor("#FF6772"));
        new ColorDrawable(Color.parseColor("#DDFB5C"));
        this.items = list;
        new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size() + 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // One view type, so all rows use the itemsticker_gallery layout.
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StickerViewHolder holder = (StickerViewHolder) viewHolder;
        ImageEntry item = (ImageEntry) this.items.get(i);
        ImageView image = holder.image;
        image.getContext();
        com.squareup.picasso.Picasso instance = com.squareup.picasso.Picasso.get();
        // Uri.fromFile turns the local path into a file Uri that Picasso can load.
        File file = new File(item.path);
        Uri uri = Uri.fromFile(file);
        // The tag and id are set here, and again by StickerLoadCallback2.onSuccess() once it runs.
        holder.itemView.setTag(item.path);
        // setId overwrites the view's layout id with the entry id, which onClick reads back.
        holder.itemView.setId(item.id);
        instance.load(uri).into(image, new StickerLoadCallback2(holder, item));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        View itemView = views.ViewInflater.inflate(parent, R.layout.itemsticker_gallery, parent, false);
        StickerViewHolder holder = new StickerViewHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        OnStickerClickListener listener = clickListener;
        if (listener != null) {
            // The tag is cast to String; it holds the path set in onBindViewHolder.
            listener.onStickerClick((String) view.getTag(), view.getId());
        }
    }

}
