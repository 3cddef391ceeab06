/*
 * Lists background images from a list of SuitItem objects, loads each one with Picasso, and sends
 * each row click to one of three actions. A click whose tag is the getbg drawable opens the system
 * image picker. A click on a row whose id is a multiple of 3 and not in AppState.favoriteIds opens
 * a reward-ad dialog. Any other click applies the background through Portraitbg.selectBackground.
 * The lock icon uses the same multiple-of-3 rule on the row position, so locks match clicks only
 * while each row's view id equals its position.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import app.ui.AdFailureDialogDismissListener;
import app.ui.AppState;
import app.ui.SuitItem;
import dialogs.DialogHelper;
import views.ViewInflater;

public final class BackgroundAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Starts from AppState.pendingId, so a selection held there is marked when the list first
     * binds.
     */
    public int selectedIndex = AppState.pendingId;
    public final List<Object> items;
    /**
     * While this is null, onClick does nothing; it must be a PortraitbgCallback, because onClick
     * casts it.
     */
    public OnBackgroundClickListener listener = null;

    public interface OnBackgroundClickListener {
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView lockIcon;
        public final ImageView stickerImage;
        public final View selectedMarker;

        public StickerViewHolder(View view) {
            super(view);
            this.stickerImage = view.findViewById(R.id.item_sticker);
            this.selectedMarker = view.findViewById(R.id.view_selected);
            this.lockIcon = view.findViewById(R.id.rlock);
        }
    }



    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            // The tag must already hold an Integer when the row is clicked, or unboxing fails. The
            // tag chooses the picker branch, while the view id drives the lock test and the
            // selection.
            int nextSelectedIndex = (Integer) view.getTag();
            int id=view.getId();
            PortraitbgCallback callback = (PortraitbgCallback) listener;

            // The AppState flags and prepareBackgroundPick are set before the picker starts with
            // request code 1.
            if (nextSelectedIndex == R.drawable.getbg) {
                AppState.adsEnabled = false;
                AppState.selectedFrame = 1;
                callback.activity.prepareBackgroundPick();
                callback.activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            } else if(id % 3 == 0 && !AppState.favoriteIds.contains(id)) {
                Dialog dialog = new Dialog(callback.activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.rewardads);
                TextView b=(TextView) DialogHelper.findView(0,dialog.getWindow(),dialog, R.id.textView);
                b.setText("Watch Video Ad to unlock background.");
                // Gravity 17 is Gravity.CENTER.
                b.setGravity(17);
                RelativeLayout h3 = (RelativeLayout) dialog.findViewById(R.id.yes);
                ImageView fpx = (ImageView) dialog.findViewById(R.id.close);


                // The confirm area gets the callback, the dialog and the clicked row id.
                h3.setOnClickListener(new RewardAdClickListener2(callback, dialog, id));
                fpx.setOnClickListener(new AdFailureDialogDismissListener(dialog));
                dialog.show();
            }
            else {

                Portraitbg.selectBackground(callback.activity, id);
            }
            // The old selection is kept so that both the old and the new row are redrawn.
            nextSelectedIndex = this.selectedIndex;
            // The clicked view id becomes the selection, and onBindViewHolder compares it with the row
            // position.
            this.selectedIndex = view.getId();
            // The marker moves to the clicked row even when the locked branch only opens the
            // dialog.
            notifyItemChanged(nextSelectedIndex);
            notifyItemChanged(this.selectedIndex);
        }
    }

    /**
     * Keeps the caller's list itself, so items added or removed there show only after the adapter
     * is notified.
     */
    public BackgroundAdapter(List pItems) {

         new ColorDrawable(Color.parseColor("#9ACCCD"));
         new ColorDrawable(Color.parseColor("#8FD8A0"));
         new ColorDrawable(Color.parseColor("#CBD890"));
         new ColorDrawable(Color.parseColor("#DACC8F"));
         new ColorDrawable(Color.parseColor("#D9A790"));
         new ColorDrawable(Color.parseColor("#D18FD9"));
         new ColorDrawable(Color.parseColor("#FF6772"));
         new ColorDrawable(Color.parseColor("#DDFB5C"));
        this.items = pItems;
    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = ViewInflater.inflate(parent, R.layout.gallery1, parent, false);


        StickerViewHolder stickerViewHolder = new StickerViewHolder(inflate);

        // The adapter listens to every row itself, so onClick tells rows apart by view tag and id
        // rather than by holder.
        inflate.setOnClickListener(this);

        return stickerViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;

        // Compares the row position with selectedIndex, which onClick sets from a view id.
        stickerViewHolder.selectedMarker.setVisibility(i == selectedIndex ? View.VISIBLE : View.GONE);

        Log.d("image is: " + 0, "image is: " + i);
        // Every item must be a SuitItem; Picasso loads its drawableId, and GalleryImageCallback
        // receives the holder and the item.
        SuitItem sticker = (SuitItem) items.get(i);


        ImageView imageView = stickerViewHolder.stickerImage;
        imageView.getContext();

        Picasso.get().load(sticker.drawableId).into(imageView, new GalleryImageCallback(stickerViewHolder,sticker));

        int i_ = i % 3;
        int j__=i;
        ImageView imageView_ = stickerViewHolder.lockIcon;
        // Positions 0, 3, 6 and so on show the lock unless favoriteIds contains the position,
        // which mirrors the id test in onClick.
        if (i_ == 0 && !AppState.favoriteIds.contains(j__)) {
            imageView_.setVisibility(View.VISIBLE);
        } else {
            imageView_.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int pPosition) {
        // Every row uses the one gallery1 layout.
        return 0;
    }
}
