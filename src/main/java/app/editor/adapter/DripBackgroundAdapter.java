/*
 * Shows drip background thumbnails from the app's assets and, on tap, puts the chosen full image
 * into the DripActivity preview. The caller fills assetNames and sets activity; binding turns each
 * name into a drip/background/<name>.webp asset path for Glide, and the click handler decodes the
 * same file through BitmapLoader. Position 0 clears the preview instead of loading a file.
 */
package app.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.DripActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.editor.NeonTouchListener;
import app.media.BitmapLoader;
import views.ViewInflater;

public final class DripBackgroundAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before any row is tapped, since onClick reads previewImage from it.
     */
    public DripActivity activity;

    /**
     * Bare file names without folder or extension; their order is the row order, and index 0 is
     * the clearing entry.
     */
    public final ArrayList<String> assetNames = new ArrayList<>();
    public final Context context;
    /**
     * Starts at 0, so the clearing entry carries the border before any tap.
     */
    public int selectedPosition = 0;

    public DripBackgroundAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(ViewInflater.inflate(parent, R.layout.item_bg, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
        // The border is shown on the selected row and hidden on every other row, since holders are
        // reused.
        viewHolder.selectedBorder.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        String uri = "file:///android_asset/drip/background/" + assetNames.get(position) + ".webp";
        Glide.with(context).load(uri).fitCenter().into(viewHolder.thumbnail);
    }

    @Override
    public final int getItemCount() {
        return assetNames.size();
    }

    public final class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView thumbnail;
        public final View selectedBorder;

        public BackgroundViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.imageViewItem1);
            this.selectedBorder = view.findViewById(R.id.selectedBorder);
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The old position is saved first, so both the old and the new row are rebound and the
            // border moves.
            int previousSelection = selectedPosition;
            selectedPosition = getAdapterPosition();
            DripBackgroundAdapter.this.notifyItemChanged(previousSelection);
            DripBackgroundAdapter.this.notifyItemChanged(selectedPosition);
            DripActivity mainAppActivity = activity;
            final int position = getAdapterPosition();
            if (position != 0) {
                // The file name is this adapter's own entry at the tapped position.
                Bitmap bitmap = BitmapLoader.decodeAssetBitmap(mainAppActivity, "drip/background/" + assetNames.get(position) + ".webp");
                mainAppActivity.previewImage.setImageBitmap(bitmap);
            } else {
                // the first entry clears the background
                mainAppActivity.previewImage.setImageResource(0);
            }
            // A new NeonTouchListener (drag, zoom and rotate) replaces the previous one on every tap, including the tap that
            // clears the image.
            mainAppActivity.previewImage.setOnTouchListener(new NeonTouchListener(mainAppActivity, Boolean.TRUE));
        }
    }
}
