/*
 * RecyclerView adapter for a list of SuitItem stickers with a single view type. Each bound row
 * loads the item's drawable with Picasso, shows a highlight when its position equals
 * selectedPosition, and shows a lock on every third position whose index is not in
 * AppState.rewardedIds. The adapter itself is the click listener for every row. A click reads the
 * item index from the row's view id, tells the listener, and moves the highlight by refreshing the
 * old and new rows. selectedPosition starts from AppState.mode when the adapter is created.
 */
package com.Altator.women.Fashiondress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.AppState;
import app.ui.SuitItem;

public final class StickerAdapter2 extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The list is held as given, and every element must be a SuitItem because onBindViewHolder
     * casts it.
     */
    public final List<Object> items;
    /**
     * AppState.mode is read once, at construction, and later changes to it are not seen.
     */
    public int selectedPosition = AppState.mode;

    /**
     * While this is null, clicks do nothing, and the highlight does not move either.
     */
    public OnStickerSelectedListener listener = null;

    public interface OnStickerSelectedListener {
        void onStickerSelected(int stick);
    }


    public StickerAdapter2(List item) {
         items = item;
    }

    @Override
    public int getItemViewType(int position) {
        // One row layout serves every item.
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The struct view for the stick gallery item view.
     */
    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView stickerImage;
        public final View selectedView;
        public final ImageView lockImage;
        public StickerViewHolder(View view) {
            super(view);
            stickerImage = view.findViewById(R.id.item_sticker);
            selectedView = view.findViewById(R.id.view_selected);
            // Lock badge, shown for positions that have not been rewarded.
            lockImage = view.findViewById(R.id.rlock);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery1, parent, false);
        RecyclerView.ViewHolder holder = new StickerViewHolder(view);
        // One listener serves every row, so a row is identified by its tag and id, not by the
        // listener.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        StickerViewHolder holder = (StickerViewHolder) holder2;
        // initialize the view first

        holder.selectedView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

        // Debug log, written on every bind.
        Log.d("image is: 0", "image is: " + position);

        SuitItem stickerEntity = (SuitItem) items.get(position);
        // The same tag and id that StickerLoadCallback3 sets once the image is in, so a row tapped
        // before that, or reused from another item, reports its own item.
        holder.itemView.setTag(stickerEntity.drawableId);
        holder.itemView.setId(stickerEntity.index);
        ImageView imageView = holder.stickerImage;
        Context context = imageView.getContext();
        // The row's tag and id are set again by StickerLoadCallback3 when the image arrives.
        com.squareup.picasso.Picasso.get().load(stickerEntity.drawableId).into(imageView, new StickerLoadCallback3(holder, stickerEntity));
        // Positions 0, 3, 6 and so on are locked until their index is added to
        // AppState.rewardedIds. Position 4, for example, never shows the lock.
        if (position % 3 == 0 && !AppState.rewardedIds.contains(position)) {
            holder.lockImage.setVisibility(View.VISIBLE);
        } else {
            holder.lockImage.setVisibility(View.GONE);
        }
    }

    /**
     * a simple color drawable
     */
    private final Drawable CHOCOLATE = new ColorDrawable(Color.parseColor("#9ACCCD"));
    private final Drawable PINK = new ColorDrawable(Color.parseColor("#8FD8A0"));
    private final Drawable RED = new ColorDrawable(Color.parseColor("#CBD890"));
    private final Drawable BLACK = new ColorDrawable(Color.parseColor("#DACC8F"));
    private final Drawable YELLOW = new ColorDrawable(Color.parseColor("#D9A790"));
    private final Drawable PURPLE = new ColorDrawable(Color.parseColor("#D18FD9"));
    private final Drawable BLUE = new ColorDrawable(Color.parseColor("#FF6772"));
    private final Drawable GREEN = new ColorDrawable(Color.parseColor("#DDFB5C"));

    @Override
    public void onClick(View view) {
        if (listener != null) {
            final int index = (Integer) view.getTag();
            // The view id holds item.index, so the highlight reaches the tapped row only when each
            // item's index equals its list position.
            listener.onStickerSelected(view.getId());
            int previousPosition = selectedPosition;
            selectedPosition = view.getId();
            // The previous row is refreshed so its highlight is removed on rebind. If the same row
            // is tapped again, it is simply rebound twice.
            notifyItemChanged(previousPosition);
            notifyItemChanged(selectedPosition);
        }
    }

}
