/*
 * Shows drip style thumbnails from the app's assets and hands the tapped position to
 * DripActivity.selectStyle. The caller fills assetNames and sets activity; each name becomes a
 * drip/style/<name>.webp asset path that Glide loads into the thumbnail. selectedPosition decides
 * which row shows its border.
 */
package app.editor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.DripActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import views.ViewInflater;

public final class DripStyleAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before any tap, since onClick calls selectStyle on it.
     */
    public DripActivity activity;

    /**
     * Bare file names without folder or extension, in row order.
     */
    public final ArrayList<String> assetNames = new ArrayList<>();
    public final Context context;
    /**
     * Starts at 0, so the first style is marked before any tap.
     */
    public int selectedPosition = 0;

    public DripStyleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StyleViewHolder(ViewInflater.inflate(parent, R.layout.item_drip, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StyleViewHolder viewHolder = (StyleViewHolder) holder;
        viewHolder.selectedBorder.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        // A name n maps to drip/style/n.webp inside the assets folder.
        String uri = "file:///android_asset/drip/style/" + assetNames.get(position) + ".webp";
        Glide.with(context).load(uri).fitCenter().into(viewHolder.thumbnail);
    }


    @Override
    public final int getItemCount() {
        return assetNames.size();
    }

    public final class StyleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView thumbnail;
        public final View selectedBorder;

        public StyleViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.imageViewItem);
            this.selectedBorder = view.findViewById(R.id.selectedBorder);
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The old position is kept before selectedPosition changes, so both the old and the
            // new row are redrawn. Tapping the row that is already selected passes the same
            // position twice.
            int previousSelection = selectedPosition;
            selectedPosition = getAdapterPosition();
            DripStyleAdapter.this.notifyItemChanged(previousSelection);
            DripStyleAdapter.this.notifyItemChanged(selectedPosition);
            // Only the position is passed on, so the activity must map it to a style in the same
            // order as assetNames.
            activity.selectStyle(getAdapterPosition());
        }
    }
}
