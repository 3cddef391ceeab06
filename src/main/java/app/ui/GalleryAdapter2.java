/*
 * A RecyclerView adapter that shows SuitItem images through Picasso, with a lock icon on every
 * third position. Every row click goes to this adapter's onClick, which reads the row's view id
 * and passes control to the PhotoPickerFragment2 behind a RewardAdHolder. A locked item opens a
 * reward-ad dialog. An unlocked item with no stickerBitmap starts the image picker. Other unlocked
 * taps show an interstitial or select the frame directly, depending on AppState.clickCount. All
 * cross-screen state passes through AppState statics.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;

import java.util.ArrayList;
import java.util.List;

public final class GalleryAdapter2 extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Raw list. Each entry must be a SuitItem, or the cast in onBindViewHolder throws.
     */
    public final List items;
    /**
     * Stays null until a caller assigns it, and onClick does nothing while it is null.
     */
    public OnItemClickListener listener = null;

    /**
     * Declares no methods. onClick only uses it after casting it to RewardAdHolder.
     */
    public interface OnItemClickListener {
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView lockIcon;

        public ItemViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.item_sticker);
            this.lockIcon = (ImageView) view.findViewById(R.id.rlock);
        }
    }

    public GalleryAdapter2(ArrayList arrayList) {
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
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // There is one view type, so every row is inflated from the same gallery layout.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder a0Var, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) a0Var;
        SuitItem suitItem = (SuitItem) this.items.get(i);
        // The same tag and id that StickerLoadCallback sets once the image is in, so a row tapped
        // before that, or reused from another item, reports its own item.
        itemViewHolder.itemView.setTag(Integer.valueOf(suitItem.drawableId));
        itemViewHolder.itemView.setId(suitItem.index);
        ImageView imageView = itemViewHolder.image;
        imageView.getContext();
        com.squareup.picasso.Picasso.get().load(suitItem.drawableId).into(imageView, new StickerLoadCallback(itemViewHolder, suitItem));
        // Every third item shows a lock until it has been unlocked
        if (i % 3 != 0 || AppState.unlockedIds.contains(Integer.valueOf(i))) {
            // 8 is View.GONE and 0 is View.VISIBLE. For example, position 3 shows the lock unless
            // 3 is in unlockedIds, while position 4 never shows it. This test uses the adapter
            // position, and onClick repeats it using the view id, which is the item index.
            itemViewHolder.lockIcon.setVisibility(8);
        } else {
            itemViewHolder.lockIcon.setVisibility(0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        View itemView = views.ViewInflater.inflate(recyclerView, R.layout.gallery, recyclerView, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
        // Every row shares this adapter as its listener. onClick depends on the tag and id that
        // onBindViewHolder sets, as StickerLoadCallback does again after the image loads.
        itemView.setOnClickListener(this);
        return itemViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OnItemClickListener onItemClickListener = this.listener;
        // Clicks are ignored until a listener is set. The listener must be a RewardAdHolder,
        // or the cast fails.
        if (onItemClickListener != null) {
            ((Integer) view.getTag()).intValue();
            // The tag value read above is discarded; only this id drives the branches below.
            int id = view.getId();
            RewardAdHolder frameClickListener = (RewardAdHolder) onItemClickListener;
            // Reset on every tap, before any branch is chosen.
            AppState.pendingIndex = 0;
            int i = id % 3;
            PhotoPickerFragment2 photoPickerFragment2 = frameClickListener.host;
            // An item is unlocked when id % 3 is nonzero or the id is in unlockedIds. For example,
            // id 7 passes, and id 6 passes only once it has been unlocked.
            if (i != 0 || AppState.unlockedIds.contains(Integer.valueOf(id))) {
                AppState.clickCount++;
                // With no sticker yet, the tap records the id, decodes that thumbnail, sets
                // adState to 3 and launches the picker with request code 10. thumbnailResIds must
                // have an entry at id, or the array access throws.
                if (AppState.stickerBitmap == null) {
                    AppState.pendingId = id;
                    AppState.selectedBitmap = BitmapFactory.decodeResource(photoPickerFragment2.getResources(), photoPickerFragment2.thumbnailResIds[id]);
                    AppState.adState = 3;
                    photoPickerFragment2.startActivityForResult(photoPickerFragment2.createImagePickerIntent(), 10);
                    return;
                }
                int i2 = AppState.clickCount;
                // An interstitial is shown on the second click and on every fourth click
                if (i2 == 2 || i2 % 4 == 0) {
                    Dialog dialog = new Dialog(photoPickerFragment2.getActivity());
                    // 1 is Window.FEATURE_NO_TITLE.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.adsloading);
                    windows.AdLoadingHelper.prepareWindow(0, dialog.getWindow(), dialog, false);
                    // The old timer is cancelled before a new one replaces it, so only one
                    // countdown can finish. The new timer gets the fragment's timeoutMillis and
                    // this id.
                    CountDownTimer countDownTimer = photoPickerFragment2.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    photoPickerFragment2.countDownTimer = new RewardAdCountdownTimer(frameClickListener, photoPickerFragment2.timeoutMillis, dialog, id);
                    photoPickerFragment2.countDownTimer.start();
                    dialog.show();
                    return;
                }
                // Every other unlocked tap selects at once. Tracing clickCount 1 to 8: counts 2, 4
                // and 8 take the interstitial path, and counts 1, 3, 5, 6 and 7 arrive here.
                PhotoPickerFragment2.selectFrame(photoPickerFragment2, id);
                return;
            }
            // Locked path. Here clickCount does not change. The yes button hands the id to
            // RewardAdClickListener, and the close icon only dismisses the dialog through its
            // listener.
            Dialog dialog2 = new Dialog(photoPickerFragment2.getActivity());
            dialog2.requestWindowFeature(1);
            dialog2.setContentView(R.layout.rewardads);
            TextView textView = (TextView) dialogs.DialogHelper.findView(0, dialog2.getWindow(), dialog2, R.id.textView);
            textView.setText("Watch Video Ad to unlock frame.");
            // 17 is Gravity.CENTER.
            textView.setGravity(17);
            RelativeLayout relativeLayout = (RelativeLayout) dialog2.findViewById(R.id.yes);
            ImageView imageView = (ImageView) dialog2.findViewById(R.id.close);
            relativeLayout.setOnClickListener(new RewardAdClickListener(frameClickListener, dialog2, id));
            imageView.setOnClickListener(new AdFailureDialogCloseListener(dialog2));
            dialog2.show();
        }
    }
}
