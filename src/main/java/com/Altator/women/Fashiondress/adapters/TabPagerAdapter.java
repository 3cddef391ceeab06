/*
 * Adapter behind RecyclerTabLayout. It builds square image tabs, loads each tab's picture from
 * assets on bind, and tints the tab at currentIndicatorPosition. A tapped tab turns the shared
 * ViewPager. RecyclerTabLayout changes the mark through setCurrentIndicatorPosition, which rebinds
 * every tab.
 */
package com.Altator.women.Fashiondress.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.media.BitmapTools;

/**
 * Tabs of the sticker pager, one per sticker page (emoji, cute, fruit, heart), each showing the
 * page's first sticker. A tap turns the pager to that page; the current page's tab is marked.
 */
public final class TabPagerAdapter extends RecyclerView.Adapter<TabPagerAdapter.TabHolder> {
    /**
     * The order here fixes the tab order and must match the pager's page order.
     */
    private static final String[] CATEGORIES = {"emoji", "cute", "fruit", "heart"};

    public final ViewPager viewPager;
    public final Context context;
    /**
     * Read directly by RecyclerTabLayout to skip redundant updates; change it only through the
     * setter so the tabs redraw.
     */
    public int currentIndicatorPosition;

    public TabPagerAdapter(ViewPager viewPager, Context context) {
        this.viewPager = viewPager;
        this.context = context;
    }

    public void setCurrentIndicatorPosition(int position) {
        currentIndicatorPosition = position;
        // Rebinds every tab, which also reloads each asset bitmap, since both the old and the new
        // marked tab must change.
        notifyDataSetChanged();
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // 48 dp in pixels; at density 3 this is 144 px, with 24 px of padding on each side.
        int size = Math.round(48 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setPadding(size / 6, size / 6, size / 6, size / 6);
        return new TabHolder(image);
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        // Loaded again on every bind, from the first sticker of the category at this position.
        holder.image.setImageBitmap(BitmapTools.loadAssetBitmap(context, "stickers/" + CATEGORIES[position] + "/01.webp"));
        // A translucent white background marks the current page; the other tabs are cleared, since
        // holders are recycled.
        holder.image.setBackgroundColor(position == currentIndicatorPosition ? 0x55FFFFFF : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        // Never more tabs than categories or than pager pages; when the pager has no adapter yet,
        // all four categories show.
        return Math.min(CATEGORIES.length, viewPager.getAdapter() == null ? CATEGORIES.length : viewPager.getAdapter().getCount());
    }

    public final class TabHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;

        public TabHolder(ImageView image) {
            super(image);
            this.image = image;
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition is NO_POSITION while the holder is being removed or rebound, so a
            // tap at that moment is ignored.
            if (position != RecyclerView.NO_POSITION) {
                viewPager.setCurrentItem(position, true);
            }
        }
    }
}
