/*
 * Lists palette colors as swatches for a DripActivity. A tap paints the activity's backgroundView
 * with the color, tints its dripImage with the same color, and then rebinds the list so the
 * selection image shows only on the tapped row. selectedPosition, written by clicks and read by
 * binding, is the state the two share.
 */
package app.editor.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.DripActivity;
import app.imaging.EditorBitmaps;

import java.util.ArrayList;

import views.ViewInflater;

public final class ColorAdapter extends RecyclerView.Adapter {

    public final ArrayList items = new ArrayList();

    public final ColorListener listener;

    /**
     * Starts at 0, so the first color is marked before any tap.
     */
    public int selectedPosition;

    /**
     * The listener must be a DripActivity, since onClick casts it to one.
     */
    public ColorAdapter(ColorListener ColorListener) {
        this.listener = ColorListener;
        final ArrayList list = EditorBitmaps.palette();
        // The last two palette strings are skipped: a palette of 6 strings gives rows 0 to 3.
        // Color.parseColor throws on a string it cannot parse.
        for (int i = 0; i < list.size() - 2; i++) {
            items.add(new ColorItem(Color.parseColor((String) list.get(i))));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(ViewInflater.inflate(parent, R.layout.item_color_radtio, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ColorViewHolder colorHolder = (ColorViewHolder) holder;
        final ColorItem item = (ColorItem) items.get(position);

        // Items added by the constructor all set isColor, so they take this branch.
        if (item.isColor) {
            colorHolder.squareView.setBackgroundColor(item.color);
        } else {
            colorHolder.squareView.setBackgroundResource(item.color);
        }

        if (selectedPosition == position) {
            colorHolder.selectionImage.setVisibility(View.VISIBLE);
        } else {
            colorHolder.selectionImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public interface ColorListener {

    }

    public final class ColorItem {
        public final int color;
        public final boolean isColor;

        public ColorItem(int color) {
            this.color = color;
            this.isColor = true;
        }
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View squareView;
        public final ImageView selectionImage;
        private final RelativeLayout relativeLayout;

        public ColorViewHolder(View view) {
            super(view);
            this.squareView = view.findViewById(R.id.square_view);
            this.selectionImage = view.findViewById(R.id.imageSelection);
            this.relativeLayout = view.findViewById(R.id.filterRoot);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            final int position = getAdapterPosition();
            // Taps that arrive while the holder has no adapter position are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            final ColorItem item = (ColorItem) items.get(position);
            final DripActivity activity = (DripActivity) listener;
            activity.backgroundView.setBackgroundColor(item.color);
            // setColorFilter(int) uses SRC_ATOP, so the drip image keeps its shape and alpha while
            // its pixels take the tapped color.
            activity.dripImage.setColorFilter(item.color);
            // A full rebind clears the selection image from the row that was selected before.
            notifyDataSetChanged();
        }
    }
}
