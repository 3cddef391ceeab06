/*
 * Shows one tile per filter, with a thumbnail bitmap and a name taken from two lists at the same
 * position. Tapping a tile records its position as selectedIndex and starts the collage activity's
 * ApplyFilterTask with that filter's config string. It then rebinds every tile, so only the
 * selected one gets the grey name background and the visible indicator.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.VeevCollageActivity;
import com.github.siyamed.shapeimageview.RoundedImageView;

import androidx.core.content.ContextCompat;

import app.filter.FilterList;
import views.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter {

    public final VeevCollageActivity collageActivity;

    /**
     * Sets the item count, so filters must have at least as many entries as there are thumbnails.
     */
    public final List<Bitmap> thumbnails;

    public final Context context;

    public final List<FilterList.FilterItem> filters;

    /**
     * Position of the highlighted tile; written on tap and compared in onBindViewHolder.
     */
    public int selectedIndex;


    /**
     * A tap runs the collage activity's ApplyFilterTask. selectedIndex starts at 0, so the first
     * filter begins highlighted.
     */
    public FilterAdapter(ArrayList thumbnails, VeevCollageActivity collageActivity, Context context, List filters) {
        super();
        this.selectedIndex = 0;
        this.collageActivity = collageActivity;
        this.thumbnails = (List) thumbnails;
        this.context = context;
        this.filters = filters;
    }

    @Override
    public final int getItemCount() {
        return this.thumbnails.size();
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final FilterAdapter getAdapter() {
            return FilterAdapter.this;
        }

        public final RoundedImageView thumbnail;

        public final TextView nameView;

        public final View selectedIndicator;

        public FilterViewHolder(View item) {
            super(item);

            View found = item.findViewById(R.id.round_image_view_filter_item);
            thumbnail = (RoundedImageView) found;
            found = item.findViewById(R.id.text_view_filter_name);
            nameView = (TextView) found;
            found = item.findViewById(R.id.view_selected);
            selectedIndicator = found;
            item.setOnClickListener((View.OnClickListener) this);
        }

        @Override
        public void onClick(View v) {

            // A holder with no adapter position, such as one being removed or waiting for a layout
            // pass, ignores the tap.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            this.getAdapter().selectedIndex = this.getAdapterPosition();
            FilterAdapter adapter = this.getAdapter();
            VeevCollageActivity collageActivity = adapter.collageActivity;
            // selectedIndex was set just above, so this reads the config of the tapped filter.
            String filterPath = adapter.filters.get(adapter.selectedIndex).config;

            VeevCollageActivity activity = (VeevCollageActivity) collageActivity;

            VeevCollageActivity.ApplyFilterTask filterTask = activity.new ApplyFilterTask();
            // The config string is the task's only argument.
            filterTask.execute(new String[]{filterPath});

            RecyclerView.Adapter currentAdapter = this.getAdapter();
            // A full rebind clears the highlight from the previously selected tile, whose position
            // is not kept anywhere else.
            currentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        String label = this.filters.get(position).name;
        TextView nameView = viewHolder.nameView;
        nameView.setText((CharSequence) label);

        // White text is set for every tile. The branches below differ only in the background:
        // light grey when selected, black otherwise.
        nameView.setTextColor(ContextCompat.getColor(this.context, R.color.white));
        Bitmap bitmap = this.thumbnails.get(position);
        viewHolder.thumbnail.setImageBitmap(bitmap);

        // 8 is View.GONE and 0 is View.VISIBLE, so only the selected tile shows its indicator.
        int visibility = 8;

        if (this.selectedIndex == position) {
            nameView = viewHolder.nameView;
            nameView.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            nameView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.lightgrey));

            visibility = 0;
        } else {
            nameView = viewHolder.nameView;
            nameView.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            nameView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.black));
        }

        viewHolder.selectedIndicator.setVisibility(visibility);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each tile is inflated from item_filter, and the holder's constructor wires it for
        // clicks.
        View view = ViewInflater.inflate(parent, R.layout.item_filter, parent, false);
        return (new FilterViewHolder(view));
    }
}
