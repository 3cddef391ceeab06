/*
 * Builds a row of swatches for a RatioFragment: a blur entry first, then one solid color per
 * palette string from EditorBitmaps.palette(). onBindViewHolder paints each square and shows the
 * check image only on selectedPosition. A tap in BlurViewHolder stores the new position, either
 * colors the fragment's frameWrapper or shows its blurImage, then rebinds every row.
 * selectedPosition, written by clicks and read by binding, is the state the two share.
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

import java.util.ArrayList;

import app.bodyedit.RatioFragment;
import views.ViewInflater;

public final class BlurColorAdapter2 extends RecyclerView.Adapter {

    /**
     * Raw list of BlurItem; position 0 is the blur entry, so palette color i sits at position i +
     * 1.
     */
    public final ArrayList items = new ArrayList();

    public final BlurListener listener;

    /**
     * Starts at 0, so the blur entry is marked as selected until the first tap.
     */
    public int selectedPosition;

    /**
     * The listener must be a RatioFragment, because the click handler casts it to one.
     */
    public BlurColorAdapter2(BlurListener BlurListener) {
        this.listener = BlurListener;
        items.add(new BlurItem());
        final ArrayList list = EditorBitmaps.palette();
        // The last two palette strings are skipped: a palette of 10 strings gives 8 colors at
        // positions 1 to 8, so 9 rows in all. Color.parseColor throws IllegalArgumentException on
        // a string it cannot parse.
        for (int i = 0; i < list.size() - 2; i++) {
            items.add(new BlurItem(Color.parseColor((String) list.get(i))));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlurViewHolder(ViewInflater.inflate(parent, R.layout.item_color_radtio, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BlurViewHolder blurHolder = (BlurViewHolder) holder;
        final BlurItem item = (BlurItem) items.get(position);

        // For the blur entry, color holds a drawable resource id rather than an ARGB value, so it
        // is set as a resource.
        if (item.isColor) {
            blurHolder.squareView.setBackgroundColor(item.color);
        } else {
            blurHolder.squareView.setBackgroundResource(item.color);
        }

        if (selectedPosition == position) {
            blurHolder.selectionImage.setVisibility(View.VISIBLE);
        } else {
            blurHolder.selectionImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public interface BlurListener {

    }

    public final class BlurItem {
        public final String label;
        public final int color;
        public boolean isColor;

        public BlurItem(int color) {
            this.color = color;
            this.label = "";
            this.isColor = true;
        }

        /**
         * isColor keeps its default false here, which sends this entry down the resource and blur
         * branches.
         */
        public BlurItem() {
            this.color = R.drawable.background_blur;
            this.label = "Blur";
        }
    }

    public final class BlurViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View squareView;
        public final ImageView selectionImage;
        private final RelativeLayout relativeLayout;

        public BlurViewHolder(View view) {
            super(view);
            this.squareView = view.findViewById(R.id.square_view);
            this.selectionImage = view.findViewById(R.id.imageSelection);
            this.relativeLayout = view.findViewById(R.id.filterRoot);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            final int position = getAdapterPosition();
            // A holder that is being removed or not yet laid out reports NO_POSITION, and the tap
            // is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            final BlurItem item = (BlurItem) items.get(position);
            final RatioFragment fragment = (RatioFragment) listener;
            if (item.isColor) {
                fragment.frameWrapper.setBackgroundColor(item.color);
                // A solid color hides the blur image so that the color shows behind the frame.
                fragment.blurImage.setVisibility(View.GONE);
            } else if (item.label.equals("Blur")) {
                // the blur entry only shows the blurred image
                fragment.blurImage.setVisibility(View.VISIBLE);
            } else {
                fragment.frameWrapper.setBackgroundResource(item.color);
                fragment.blurImage.setVisibility(View.GONE);
            }
            fragment.frameWrapper.invalidate();
            // Rebinds every row so the old check mark hides and the new one shows.
            notifyDataSetChanged();
        }
    }
}
