/*
 * Fills a RecyclerView with background swatches for RatioFragment. The first swatch is a blur
 * entry backed by a drawable, and the rest are solid colors parsed from the shared palette. A tap
 * records the position, casts listener to RatioFragment and changes that fragment's ratioImage. A
 * color entry sets the image's background and adds 3 dp of padding on every side. The blur entry
 * clears the padding and invalidates frameWrapper. notifyDataSetChanged then rebinds every row, so
 * the check image follows selectedPosition.
 */
package app.editor.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import app.imaging.EditorBitmaps;
import app.imaging.ImageUtils;

import java.util.ArrayList;

import app.bodyedit.RatioFragment;
import views.ViewInflater;

public final class BlurColorAdapter extends RecyclerView.Adapter {

    /**
     * Used only as a RatioFragment. onClick casts it, so any other implementation throws
     * ClassCastException on the first tap.
     */
    public final ColorSelectionListener listener;
    public final ArrayList items = new ArrayList();
    /**
     * Defaults to 0, the blur entry, so that swatch shows as selected at start.
     */
    public int selectedPosition;

    public interface ColorSelectionListener {
    }

    public final class ColorItem {
        public final int color;
        public final String label;
        /**
         * Decides how color is read. True means color is an ARGB value. False means it is a
         * drawable resource id.
         */
        public boolean isColor;

        public ColorItem() {
            // For the blur entry, color holds a drawable id rather than a color, and
            // onBindViewHolder passes it to setBackgroundResource.
            this.color = R.drawable.background_blur;
            this.label = "Blur";
        }

        public ColorItem(int color) {
            this.color = color;
            this.label = "";
            this.isColor = true;
        }
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;
        public final View square;

        public ColorViewHolder(View view) {
            super(view);
            this.square = view.findViewById(R.id.square_view);
            this.image = (ImageView) view.findViewById(R.id.imageSelection);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.filterRoot);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION is returned while the row is being removed or the adapter is updating.
            // Returning here keeps items from being indexed with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            BlurColorAdapter blurColorAdapter = BlurColorAdapter.this;
            blurColorAdapter.selectedPosition = position;
            ColorItem colorItem2 = (ColorItem) blurColorAdapter.items.get(blurColorAdapter.selectedPosition);
            RatioFragment ratioFragment = (RatioFragment) blurColorAdapter.listener;
            if (colorItem2.isColor) {
                ratioFragment.ratioImage.setBackgroundColor(colorItem2.color);
                int padding = ImageUtils.dpToPx(ratioFragment.getContext(), 3);
                ratioFragment.ratioImage.setPadding(padding, padding, padding, padding);
            } else if (colorItem2.label.equals("Blur")) {
                // Zero padding lets the image fill its view. Invalidating frameWrapper makes it
                // redraw on the next frame.
                ratioFragment.ratioImage.setPadding(0, 0, 0, 0);
                ratioFragment.frameWrapper.invalidate();
            } else {
                int padding2 = ImageUtils.dpToPx(ratioFragment.getContext(), 3);
                ratioFragment.ratioImage.setPadding(padding2, padding2, padding2, padding2);
                ratioFragment.ratioImage.setBackgroundColor(colorItem2.color);
            }
            // Every row is rebound, because the previous selection is not tracked separately and
            // its check image must be hidden.
            blurColorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Item 0 is always the blur entry, followed by the strings from EditorBitmaps.palette() minus the last two.
     * Example: ten strings give eight swatches, nine items in all. Each string must be accepted by
     * Color.parseColor, or it throws IllegalArgumentException.
     */
    public BlurColorAdapter(ColorSelectionListener colorSelectionListener) {
        this.listener = colorSelectionListener;
        this.items.add(new ColorItem());
        ArrayList colors = EditorBitmaps.palette();
        // With fewer than two palette strings, the bound size() - 2 is negative, the loop adds
        // nothing, and only the blur entry remains.
        for (int i2 = 0; i2 < colors.size() - 2; i2++) {
            this.items.add(new ColorItem(Color.parseColor((String) colors.get(i2))));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        ColorItem colorItem = (ColorItem) this.items.get(position);
        if (colorItem.isColor) {
            colorViewHolder.square.setBackgroundColor(colorItem.color);
        } else {
            // Only the blur entry reaches this branch, so its drawable fills the square.
            colorViewHolder.square.setBackgroundResource(colorItem.color);
        }
        // Every row except the one at selectedPosition hides its check image.
        colorViewHolder.image.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(ViewInflater.inflate(parent, R.layout.item_color_radtio, parent, false));
    }
}
