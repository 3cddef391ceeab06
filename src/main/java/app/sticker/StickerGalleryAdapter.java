/*
 * RecyclerView adapter that shows StickerItem objects as 100x100 Picasso images and, when a row is
 * tapped, returns that sticker to StickerActivity1 as PNG bytes. Each row is tagged with its
 * drawable id at bind time and again by StickerLoadCallback after loading. The adapter is the
 * click listener for every row and reads that tag back in onClick. Taps do nothing until listener
 * holds a StickerActivity1.StickerPickCallback.
 */
package app.sticker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.HVDactivities.StickerActivity1;
import com.Altator.women.Fashiondress.R;

import views.ViewInflater;

import java.io.ByteArrayOutputStream;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import sticker.StickerItem;

public final class StickerGalleryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public Callback listener = null;

    @Override
    public int getItemViewType(int position) { return 0; }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final StickerViewHolder sHolder = (StickerViewHolder) holder;
        Log.d("image is: 0", "image is: " + String.valueOf(position));

        // items holds plain Objects, so any entry that is not a StickerItem throws
        // ClassCastException here.
        final StickerItem sticker = (StickerItem) items.get(position);

        final ImageView imageView = sHolder.stickerImage;
        imageView.getContext();
        // The tag is set before loading starts, so a tap works even before the image arrives.
        sHolder.itemView.setTag(sticker.drawableId);
        final RequestCreator rqManager = Picasso.get().load(sticker.drawableId);

        // Picasso resizes the image to 100 by 100 pixels before showing it.
        rqManager.resize(100, 100);
        // The callback makes the image visible and tags the row once the load reports back through
        // onSuccess().
        rqManager.into(imageView, new StickerLoadCallback(sHolder, sticker));
    }

    @Override
    public void onClick(View view) {
        // A listener of any type other than StickerActivity1.StickerPickCallback makes the cast
        // below throw.
        if (listener != null) {
            // The row is tagged with its sticker's drawable id when it is bound.
            final int resourceId = (Integer) view.getTag();
            view.getId();

            StickerActivity1.StickerPickCallback strategy = (StickerActivity1.StickerPickCallback) listener;
            StickerActivity1 activity = strategy.outer;

            final Context context = activity.self;
            try { // To remove existing Files
                // Any failure while clearing the cache directory is swallowed, so the pick still
                // goes ahead.
                activity.deleteRecursively(context.getCacheDir());
            } catch (Exception ignored) {}

            // Decodes the full-size resource, not the 100x100 preview. BitmapFactory returns null
            // when decoding fails, and compress would then throw.
            final Bitmap resizedBitmap = BitmapFactory.decodeResource(activity.getResources(), resourceId);
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            // PNG ignores the quality value 100, so the bytes are lossless.
            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
            byte[] byteArray = bs.toByteArray();

            Intent intent = new Intent();
            // The bytes go under the key "image", and RESULT_OK plus finish() then hand the intent
            // back to whoever started the activity.
            intent.putExtra("image", byteArray);
            activity.setResult(android.app.Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView attaches it
        // itself.
        View rootView = ViewInflater.inflate(parent, R.layout.gallerystick, parent, false);

        RecyclerView.ViewHolder sViewHolder = new StickerViewHolder(rootView);
        // All rows share this one listener, and onClick tells them apart by their tag.
        rootView.setOnClickListener(this);
        return sViewHolder;
    }

    public final List<Object> items; // list of StickerItem

    /**
     * The caller's list is kept as is, not copied, so changes to it appear once the adapter is
     * notified.
     */
    public StickerGalleryAdapter(List stickers) {
        new ColorDrawable(Color.parseColor("#9ACCCD"));
        new ColorDrawable(Color.parseColor("#8FD8A0"));
        new ColorDrawable(Color.parseColor("#CBD890"));
        new ColorDrawable(Color.parseColor("#DACC8F"));
        new ColorDrawable(Color.parseColor("#D9A790"));
        new ColorDrawable(Color.parseColor("#D18FD9"));
        new ColorDrawable(Color.parseColor("#FF6772"));
        new ColorDrawable(Color.parseColor("#DDFB5C"));
        items = stickers;
    }

    /**
     * Caches the item_sticker ImageView so binding does not search the row each time.
     */
    public final static class StickerViewHolder extends RecyclerView.ViewHolder {

        public final ImageView stickerImage;

        public StickerViewHolder(View view) {
            super(view);
            stickerImage = view.findViewById(R.id.item_sticker);
        }
    }

    /**
     * Has no members; onClick uses a listener only by casting it to
     * StickerActivity1.StickerPickCallback.
     */
    public interface Callback { }
}
