/*
 * Offers palette colors as swatches and reports the tapped one through
 * ColorDripListener.onColorSelected. Unlike the other color adapters, this one leaves the handling
 * of the color entirely to the listener. Binding paints each square and shows view_selected only
 * on selectedPosition, which the click handler updates before calling the listener.
 */
package app.editor.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import app.imaging.EditorBitmaps;

import java.util.ArrayList;

import views.ViewInflater;

public final class ColorDripAdapter extends RecyclerView.Adapter {

    public final ArrayList items = new ArrayList();

    public final ColorDripListener listener;

    /**
     * Starts at 0, so the first swatch is marked before any tap.
     */
    public int selectedPosition;

    /**
     * The listener is stored as given; a null listener would make any tap throw when
     * onColorSelected is called.
     */
    public ColorDripAdapter(ColorDripListener colorDripListener) {
        this.listener = colorDripListener;
        final ArrayList list = EditorBitmaps.palette();
        // The last two palette strings are skipped: a palette of 8 strings gives 6 swatches,
        // positions 0 to 5.
        for (int i = 0; i < list.size() - 2; i++) {
            items.add(new ColorDripItem(Color.parseColor((String) list.get(i))));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorDripViewHolder(ViewInflater.inflate(parent, R.layout.item_color_drip, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ColorDripViewHolder colorHolder = (ColorDripViewHolder) holder;
        final ColorDripItem item = (ColorDripItem) items.get(position);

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

    public interface ColorDripListener {
        /**
         * Receives the tapped item itself, so the listener reads item.color directly.
         */
        void onColorSelected(ColorDripItem item);
    }

    public final class ColorDripItem {
        public final int color;
        public final boolean isColor;

        public ColorDripItem(int color) {
            this.color = color;
            this.isColor = true;
        }
    }

    public final class ColorDripViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View squareView;
        public final ImageView selectionImage;
        private final ConstraintLayout constraintLayout;

        public ColorDripViewHolder(View view) {
            super(view);
            this.squareView = view.findViewById(R.id.square_view);
            this.selectionImage = view.findViewById(R.id.view_selected);
            this.constraintLayout = view.findViewById(R.id.constraint_layout_wrapper_square_view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            final int position = getAdapterPosition();
            // Taps that arrive while the holder has no adapter position are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Stored before the callback, so a listener that reads selectedPosition sees the new
            // value.
            selectedPosition = position;
            final ColorDripItem item = (ColorDripItem) items.get(position);
            listener.onColorSelected(item);
            // Rebinds every row so view_selected moves from the old swatch to the new one.
            notifyDataSetChanged();
        }
    }
}
