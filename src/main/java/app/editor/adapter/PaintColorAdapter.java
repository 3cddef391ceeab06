/*
 * Lists palette colors as swatches and, on tap, paints the frameWrapper of a FrameFragment with
 * the chosen color. Binding fills each square and shows view_selected only on selectedPosition;
 * the click handler writes selectedPosition, updates the fragment, then rebinds every row so the
 * mark moves.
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

import app.bodyedit.FrameFragment;
import views.ViewInflater;

public final class PaintColorAdapter extends RecyclerView.Adapter {

    public final ArrayList items = new ArrayList();

    public final PaintListener listener;

    /**
     * Starts at 0, so the first swatch is marked before any tap.
     */
    public int selectedPosition;

    /**
     * The listener must be a FrameFragment, since onClick casts it to one.
     */
    public PaintColorAdapter(PaintListener PaintListener) {
        this.listener = PaintListener;
        final ArrayList list = EditorBitmaps.palette();
        // The last two palette strings are skipped: a palette of 12 strings gives 10 swatches at
        // positions 0 to 9. Color.parseColor throws on a string it cannot parse.
        for (int i = 0; i < list.size() - 2; i++) {
            items.add(new PaintItem(Color.parseColor((String) list.get(i))));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaintViewHolder(ViewInflater.inflate(parent, R.layout.item_paint, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PaintViewHolder colorHolder = (PaintViewHolder) holder;
        final PaintItem item = (PaintItem) items.get(position);

        // Items added by the constructor all set isColor, so they take the color branch.
        if (item.isColor) {
            colorHolder.squareView.setBackgroundColor(item.color);
        } else {
            colorHolder.squareView.setBackgroundResource(item.color);
        }

        // Rows are reused, so the mark must be hidden explicitly on every row that is not
        // selected.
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

    public interface PaintListener {

    }

    public final class PaintItem {
        public final int color;
        public final boolean isColor;

        public PaintItem(int color) {
            this.color = color;
            this.isColor = true;
        }
    }

    public final class PaintViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View squareView;
        public final ImageView selectionImage;
        private final ConstraintLayout constraintLayout;

        public PaintViewHolder(View view) {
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
            selectedPosition = position;
            final PaintItem item = (PaintItem) items.get(position);
            final FrameFragment fragment = (FrameFragment) listener;
            if (item.isColor) {
                fragment.frameWrapper.setBackgroundColor(item.color);
            } else {
                fragment.frameWrapper.setBackgroundResource(item.color);
            }
            // Requests a redraw of the wrapper right after its background changes.
            fragment.frameWrapper.invalidate();
            // A full rebind clears view_selected on the row that was selected before.
            notifyDataSetChanged();
        }
    }
}
