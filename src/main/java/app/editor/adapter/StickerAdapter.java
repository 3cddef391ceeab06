/*
 * Shows the asset stickers of one page in square cells sized from the screen width. A tap decodes
 * the sticker again, adds it to the editor view as a drawable item and switches the panel from the
 * list to the sticker controls, with the opacity bar reset to full.
 */
package app.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import java.util.ArrayList;

import app.drawable.BaseDrawableItem;
import app.media.BitmapTools;

/**
 * One sticker page: a grid of asset stickers. A tap puts the sticker on the photo, hides the list
 * and shows the add and save buttons and the opacity bar.
 */
public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    public final Context context;
    public final ArrayList<String> paths;
    public final PhotoEditorActivity activity;

    public StickerAdapter(Context context, ArrayList<String> paths, PhotoEditorActivity activity) {
        this.context = context;
        this.paths = paths;
        this.activity = activity;
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // A sixth of the screen width: 1080 px gives 180 px cells with 180 / 8 = 22 px padding.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 6;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        int pad = size / 8;
        image.setPadding(pad, pad, pad, pad);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new StickerHolder(image);
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        // The bitmap is decoded again on every bind.
        holder.image.setImageBitmap(BitmapTools.loadAssetBitmap(context, paths.get(position)));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public final class StickerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;

        public StickerHolder(ImageView image) {
            super(image);
            this.image = image;
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Decodes a fresh bitmap for the sticker; if decoding gives null, the tap does
            // nothing.
            Bitmap bitmap = BitmapTools.loadAssetBitmap(context, paths.get(getAdapterPosition()));
            if (bitmap == null) {
                return;
            }
            PhotoEditorActivity a = activity;
            // Wrapping the bitmap with the activity's resources sets the drawable's density from
            // the display.
            a.photoEditorView.addSticker(new BaseDrawableItem(new BitmapDrawable(a.getResources(), bitmap)));
            a.stickerListWrapper.setVisibility(View.GONE);
            a.addStickerView.setVisibility(View.VISIBLE);
            a.saveStickerLayout.setVisibility(View.VISIBLE);
            a.stickerAlphaSeekBar.setVisibility(View.VISIBLE);
            // Full opacity matches a new sticker. This call reports fromUser as false, so the
            // alpha listener leaves the sticker as it is.
            a.stickerAlphaSeekBar.setProgress(255);
        }
    }
}
