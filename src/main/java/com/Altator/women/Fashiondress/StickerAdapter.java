/*
 * Shows sticker thumbnails in a grid and routes taps. Binding loads each image with Picasso;
 * ThumbnailLoadCallback then writes the item's index onto the row view, and every third position
 * not in AppState.favoriteIds shows a lock. A tap reads that index back and, through the
 * BridgeListener's ImagePickerFragment, takes one of four paths: a reward-ad offer for a locked
 * item, a photo request when no sticker bitmap is held, an ad-loading countdown on certain clicks,
 * or the portrait editor.
 */
package com.Altator.women.Fashiondress;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dialogs.DialogHelper;
import com.squareup.picasso.Picasso;
import windows.AdLoadingHelper;
import app.ui.AppState;
import app.ui.CancelDialogClickListener2;
import app.ui.SuitItem;
import views.ViewInflater;

public final class StickerAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * While null, taps are ignored; when set it must be a BridgeListener, because onClick casts
     * it.
     */
    public OnStickerClickListener listener = null;
    public final List<Object> items;

    public StickerAdapter(ArrayList list) {
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#9ACCCD"));
        ColorDrawable colorDrawable2 = new ColorDrawable(Color.parseColor("#8FD8A0"));
        ColorDrawable colorDrawable3 = new ColorDrawable(Color.parseColor("#CBD890"));
        ColorDrawable colorDrawable4 = new ColorDrawable(Color.parseColor("#DACC8F"));
        ColorDrawable colorDrawable5 = new ColorDrawable(Color.parseColor("#D9A790"));
        ColorDrawable colorDrawable6 = new ColorDrawable(Color.parseColor("#D18FD9"));
        ColorDrawable colorDrawable7 = new ColorDrawable(Color.parseColor("#FF6772"));
        ColorDrawable colorDrawable8 = new ColorDrawable(Color.parseColor("#DDFB5C"));
        this.items = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int i) {
        View itemView = ViewInflater.inflate(viewGroup, R.layout.gallery, viewGroup, false);
        StickerViewHolder viewHolder = new StickerViewHolder(itemView);
        // One adapter-wide click handler serves every row, so the tapped item is identified by the
        // view's id.
        itemView.setOnClickListener(this);
        return viewHolder;
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuitItem item = (SuitItem) ((List) this.items).get(position);
        StickerViewHolder viewHolder = (StickerViewHolder) holder;
        ImageView view = viewHolder.thumbnail;
        view.getContext();
        // The row's id and tag are only updated for this item once the load succeeds.
        Picasso.get().load(item.drawableId).into(view, new ThumbnailLoadCallback(viewHolder, item));
        // 0 is View.VISIBLE and 8 is View.GONE. Positions 0, 3 and 6 show the lock until they are
        // added to favoriteIds; positions 1 and 4 never do.
        int visibility = position % 3 == 0 && !AppState.favoriteIds.contains(position) ? 0 : 8;
        viewHolder.lockIcon.setVisibility(visibility);
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // There is a single row type.
        return (int) 0;
    }

    @Override
    public void onClick(View view) {
        OnStickerClickListener onClickListener = this.listener;
        if (onClickListener != null) {
            int tagId = (Integer) view.getTag();
            // The item index written by the load callback serves as the position for the lock
            // check, the decode and the editor.
            int position = view.getId();
            BridgeListener bridgeListener = (BridgeListener) onClickListener;
            AppState.pendingIndex = 0;
            boolean locked = position % 3 == 0;
            ImagePickerFragment fragment = bridgeListener.owner;
            // Locked items stop here with an offer to unlock; the click is not counted.
            if (locked && !AppState.favoriteIds.contains(Integer.valueOf(position))) {
                Dialog dialog = new Dialog(fragment.getActivity());
                // Feature 1 is Window.FEATURE_NO_TITLE, and gravity 17 below is Gravity.CENTER.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.rewardads);
                TextView textView = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.textView);
                textView.setText("Watch Video Ad to unlock background.");
                textView.setGravity(17);
                RelativeLayout yesBtn = (RelativeLayout) dialog.findViewById(R.id.yes);
                ImageView closeBtn = (ImageView) dialog.findViewById(R.id.close);
                yesBtn.setOnClickListener(new RewardClickListener(bridgeListener, dialog, position));
                closeBtn.setOnClickListener(new CancelDialogClickListener2(dialog));
                dialog.show();
                return;
            }

                // Every unlocked tap is counted, including one that only leads to the photo
                // chooser.
                AppState.clickCount++;
                // With no sticker bitmap yet, the tapped item's image is decoded into AppState and
                // its index kept in pendingId. adAdState is set to 1 and the chooser started with
                // request code 1.
                if (AppState.stickerBitmap == null) {
                    AppState.pendingId = position;
                    AppState.selectedBitmap = BitmapFactory.decodeResource(fragment.getResources(), fragment.imageIds[position]);
                    AppState.adState = 1;
                    Intent intent = fragment.createImageChooserIntent();
                    fragment.startActivityForResult(intent, 1);
                    return;
            }
            // The ad path runs on click 2 and on every fourth click (4, 8, 12…), only for
            // positions below 4 and only with a network. For example, click 6 at position 2 goes
            // straight to the editor.
            boolean showAd = AppState.clickCount == 2 || AppState.clickCount % 4 == 0;
            if (showAd && position < 4 && Getphoto.NetworkCheck.isNetworkAvailable(fragment.getContext())) {
                Dialog dialog = new Dialog(fragment.getContext());
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.adsloading);
                AdLoadingHelper.prepareWindow(0, dialog.getWindow(), dialog, false);
                // Cancelling the earlier timer leaves only one countdown running.
                CountDownTimer countDownTimer = fragment.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                fragment.countDownTimer = new ShowAdCountdownTimer(bridgeListener, fragment.timeoutMillis, dialog, position);
                fragment.countDownTimer.start();
                dialog.show();
            } else {
                ImagePickerFragment.openPortraitEditor(fragment, position);
            }
        }
    }

    public interface OnStickerClickListener {
    }


    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView lockIcon;


        public StickerViewHolder( View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.item_sticker);
            this.lockIcon = itemView.findViewById(R.id.rlock);

        }


    }


}
