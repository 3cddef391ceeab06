/*
 * Shows suit thumbnails in a RecyclerView, marks every third position as locked until rewarded,
 * and routes taps through onClick. Each bound row carries its drawable id as its tag and its item
 * index as its view id. onClick uses that index to tell free items from locked ones. A free item
 * opens the suit camera directly, or on some taps after an ad-loading dialog driven by
 * RewardCountdownTimer, while a locked item gets a reward dialog. AppState.rewardedIds and
 * AppState.clickCount are the shared state these choices read and update.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;

import dialogs.DialogHelper;
import views.ViewInflater;
import windows.AdLoadingHelper;

import java.util.ArrayList;
import java.util.List;

public final class GalleryAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final List<Object> items;
    /**
     * Null until set from outside, and while it is null every tap is ignored. It must be a
     * GalleryCallbackImpl, since onClick casts it to that type.
     */
    public ItemClickCallback listener = null;

    public static final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView lockIcon;
        public final ImageView stickerView;

        public GalleryViewHolder(@NonNull View itemview) {
            super(itemview);
            this.stickerView = itemview.findViewById(R.id.item_sticker);
            this.lockIcon = itemview.findViewById(R.id.rlock);
        }

    }

    public interface ItemClickCallback {
    }

    public GalleryAdapter(ArrayList items) {
        new ColorDrawable(Color.parseColor("#9ACCCD"));
        new ColorDrawable(Color.parseColor("#8FD8A0"));
        new ColorDrawable(Color.parseColor("#CBD890"));
        new ColorDrawable(Color.parseColor("#DACC8F"));
        new ColorDrawable(Color.parseColor("#D9A790"));
        new ColorDrawable(Color.parseColor("#D18FD9"));
        new ColorDrawable(Color.parseColor("#FF6772"));
        new ColorDrawable(Color.parseColor("#DDFB5C"));
        this.items = items;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row uses the one suitgallery layout, so there is a single view type.
        return 0;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View suitgalleryView = ViewInflater.inflate(parent, R.layout.suitgallery, parent, false);
        RecyclerView.ViewHolder VIEW_HOLDER = new GalleryViewHolder(suitgalleryView);
        // The adapter itself listens to every row, so onClick receives the row view and reads the
        // tag and id set in onBindViewHolder.
        suitgalleryView.setOnClickListener(this);
        return VIEW_HOLDER;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GalleryViewHolder thumbnailHolder = (GalleryViewHolder) holder;
        SuitItem viewModel = (SuitItem) this.items.get(position);
        // The same tag and id that FrameLoadCallback sets once the image is in, so a row tapped
        // before that, or reused from another item, reports its own item.
        thumbnailHolder.itemView.setTag(Integer.valueOf(viewModel.drawableId));
        thumbnailHolder.itemView.setId(viewModel.index);

        ImageView stickerView = thumbnailHolder.stickerView;
        stickerView.getContext();
        // Picasso loads drawableId asynchronously, and FrameLoadCallback gets the holder and item
        // for when the load ends.
        com.squareup.picasso.Picasso.get().load(viewModel.drawableId).into(stickerView, new FrameLoadCallback(thumbnailHolder, viewModel));

        // every third item stays locked until it has been rewarded
        int lockVisibility = (position % 3 == 0) && !AppState.rewardedIds.contains(position) ? 0 : 8;
        // 0 and 8 are View.VISIBLE and View.GONE. For example, positions 0, 3 and 6 show the lock
        // unless their position is in rewardedIds.
        thumbnailHolder.lockIcon.setVisibility(lockVisibility);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(final View v) {
        ItemClickCallback clickCallback = listener;
        if (clickCallback != null) {
            int position = (int) v.getTag();
            // frameId, the item index stored as the view id, drives every choice below.
            int frameId = v.getId();

            GalleryCallbackImpl callbackImpl = (GalleryCallbackImpl) clickCallback;
            // pendingIndex is reset to 0 on every handled tap.
            AppState.pendingIndex = 0;
            Dialog dialog;
            // The item is free when its index is not a multiple of 3 or has already been rewarded.
            // Otherwise the reward dialog below is offered.
            if ((frameId % 3) != 0 || AppState.rewardedIds.contains(frameId)) {
                AppState.clickCount += 1;
                // Only free taps are counted. The 2nd tap and every 4th one (4, 8, 12…) show the
                // ad-loading dialog first. Taps 1, 3, 5, 6 and 7 open the camera at once and
                // return before dialog.show.
                if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
                    final SuitListFragment host = callbackImpl.fragment;
                    dialog = new Dialog(host.getActivity());
                    // Feature 1 is the no-title window feature.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.adsloading);
                    AdLoadingHelper.prepareWindow(0, dialog.getWindow(), dialog, false);

                    CountDownTimer existingTimer = host.adTimer;
                    if (existingTimer != null) {
                        // Cancelling the earlier timer leaves only the newest one on host.adTimer
                        // running.
                        existingTimer.cancel();
                    }

                    host.adTimer = new RewardCountdownTimer(callbackImpl, host.timeoutMs, dialog, frameId);
                    host.adTimer.start();
                } else {
                    SuitListFragment.openSuitCamera(callbackImpl.fragment, frameId);
                    return;
                }
            } else {
                dialog = new Dialog(callbackImpl.fragment.getActivity());
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.rewardads);
                TextView dialogText = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.textView);
                dialogText.setText("Watch Video Ad to unlock frame.");
                dialogText.setGravity(Gravity.CENTER);
                RelativeLayout yesButton = dialog.findViewById(R.id.yes);
                ImageView closeButton = dialog.findViewById(R.id.close);
                // Yes passes the dialog and frameId to RewardClickListener, and the close icon is
                // handled by AdsNotLoadedListener.
                yesButton.setOnClickListener(new RewardClickListener(callbackImpl, dialog, frameId));
                closeButton.setOnClickListener(new AdsNotLoadedListener(dialog));
            }

            dialog.show();
        }
    }

}
