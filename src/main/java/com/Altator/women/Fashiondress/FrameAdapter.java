package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import app.ui.AppState;
import app.ui.SuitItem;

/**
 * Frame strip of Portraitframes. Every third frame is locked until a rewarded ad unlocks it (ids
 * kept in AppState.unlockedIds, shared with the Frames tab); a tap on an open frame applies it.
 * Rows get their tag and id at bind, the same that StickerLoadCallback sets once the thumbnail
 * has loaded.
 */
public final class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> implements View.OnClickListener {
    public int selectedIndex = AppState.pendingId;
    public final List<SuitItem> items;
    public OnFrameSelectListener listener;

    public interface OnFrameSelectListener {
    }

    public static final class FrameViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView lockIcon;
        public final View selectedMarker;

        public FrameViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_sticker);
            lockIcon = view.findViewById(R.id.rlock);
            selectedMarker = view.findViewById(R.id.view_selected);
        }
    }

    public FrameAdapter(List<SuitItem> items) {
        this.items = items;
    }

    public static boolean isLocked(int position) {
        return position % 3 == 0 && !AppState.unlockedIds.contains(position);
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery1, parent, false);
        view.setOnClickListener(this);
        return new FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {
        SuitItem item = items.get(position);
        // The same tag and id that StickerLoadCallback sets once the image is in, so a row tapped
        // before that, or reused from another item, reports its own item.
        holder.itemView.setTag(item.drawableId);
        holder.itemView.setId(item.index);
        holder.selectedMarker.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        holder.lockIcon.setVisibility(isLocked(position) ? View.VISIBLE : View.GONE);
        Picasso.get().load(item.drawableId).into(holder.image, new StickerLoadCallback(holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        if (listener == null || view.getTag() == null) {
            return;
        }
        FrameSelectCallback callback = (FrameSelectCallback) listener;
        int position = view.getId();
        if (isLocked(position)) {
            Dialog dialog = new Dialog(callback.portraitframes);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.rewardads);
            TextView text = dialog.findViewById(R.id.textView);
            text.setText("Watch Video Ad to unlock Frame.");
            text.setGravity(17);
            ((RelativeLayout) dialog.findViewById(R.id.yes)).setOnClickListener(new DialogConfirmClickListener(callback, dialog, position));
            dialog.findViewById(R.id.close).setOnClickListener(new CloseDialogClickListener(dialog));
            dialog.show();
            return;
        }
        Portraitframes.applyFrame(callback.portraitframes, position);
        int previous = selectedIndex;
        selectedIndex = position;
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }
}
