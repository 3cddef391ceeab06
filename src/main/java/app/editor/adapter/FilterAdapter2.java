/*
 * Shows filter previews as rounded thumbnails and applies the tapped filter in
 * PhotoEditorActivity. bitmaps supplies the thumbnail for each row and filterItems the config at
 * the same index; getItemCount follows bitmaps, so filterItems needs at least as many entries. A
 * tap stores selectedIndex, passes that item's config to applyFilterEffect, and rebinds every row
 * so the red border and the larger size move to the new row.
 */
package app.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.github.siyamed.shapeimageview.RoundedImageView;
import app.imaging.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterList;
import app.listener.PhotoEditorListener;
import androidx.core.content.ContextCompat;
import views.ViewInflater;

public final class FilterAdapter2 extends RecyclerView.Adapter {

    /**
     * Starts at 0, so the first filter is drawn as selected before any tap.
     */
    public int selectedIndex = 0;
    public final PhotoEditorListener listener;
    /**
     * Row i shows bitmaps.get(i) and applies filterItems.get(i), so the two lists must stay
     * aligned.
     */
    public final List<Bitmap> bitmaps;
    public final Context context;
    public final List<FilterList.FilterItem> filterItems;
    public final int borderWidth;

    /**
     * The activity must also be a PhotoEditorActivity, because the click handler casts listener
     * back to that type.
     */
    public FilterAdapter2(ArrayList arrayList, PhotoEditorActivity photoEditorActivity, Context context, List list) {
        this.listener = photoEditorActivity;
        this.bitmaps = arrayList;
        this.context = context;
        this.filterItems = list;
        // Computed once from dpToPx(context, 4) and shared by all rows.
        this.borderWidth = ImageUtils.dpToPx(context, 4);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(ViewInflater.inflate(parent, R.layout.item_filter1, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FilterViewHolder viewHolder = (FilterViewHolder) holder;
        final Bitmap bitmap = bitmaps.get(position);
        viewHolder.image.setImageBitmap(bitmap);
        // The selected row gets a red border and may grow to 80 px; other rows keep the same
        // border width with color 0, which is fully transparent, and stop at 70 px.
        if (selectedIndex == position) {
            viewHolder.image.setBorderColor(ContextCompat.getColor(context, R.color.red));
            viewHolder.image.setBorderWidth(borderWidth);
            viewHolder.image.setMaxWidth(80);
            viewHolder.image.setMaxHeight(80);
        } else {
            viewHolder.image.setBorderColor(0);
            viewHolder.image.setMaxWidth(70);
            viewHolder.image.setMaxHeight(70);
            viewHolder.image.setBorderWidth(borderWidth);
        }
    }


    @Override
    public final int getItemCount() {
        return bitmaps.size();
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView image;

        public FilterViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.round_image_view_filter_item);
            RelativeLayout layout = view.findViewById(R.id.relative_layout_wrapper_filter_item);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Stored before the filter is applied, so the config is looked up at the new
                    // index.
                    FilterAdapter2.this.selectedIndex = getAdapterPosition();
                    ((PhotoEditorActivity) listener).applyFilterEffect(filterItems.get(FilterAdapter2.this.selectedIndex).config);
                    // A full rebind removes the red border from the row that was selected before.
                    FilterAdapter2.this.notifyDataSetChanged();
                }
            });
        }
    }
}
