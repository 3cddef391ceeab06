/*
 * Shows background thumbnails in a RecyclerView and marks one row as selected with a visible
 * border. Glide loads each row's image from a fixed table of drawable resources. The number of
 * rows comes from items, but the picture for a row comes from backgrounds at the same position, so
 * items only decides how many thumbnails appear. A tap moves the selection, redraws the old and
 * new rows and reports the new position to listener, which has to be assigned before the first
 * click.
 */
package app.editor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;

import listeners.ColorSelectionHandler;
import views.ViewInflater;

public final class BackgroundAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Twenty drawable ids. onBindViewHolder indexes this table directly by adapter position, so
     * only positions 0 to 19 have a picture to load.
     */
    public final int[] backgrounds = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10, R.drawable.p11, R.drawable.p12, R.drawable.p13, R.drawable.p14, R.drawable.p15, R.drawable.p16, R.drawable.p17, R.drawable.p18, R.drawable.p19, R.drawable.p20};
    public ColorSelectionHandler listener;
    public final ArrayList<String> items = new ArrayList<>();
    /**
     * Starts at 0, so the first row shows its border before any tap.
     */
    public int selectedIndex = 0;

    public final class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View border;
        public final RoundedImageView image;

        public BackgroundViewHolder(View view) {
            super(view);
            this.image = (RoundedImageView) view.findViewById(R.id.imageViewItem1);
            this.border = view.findViewById(R.id.selectedBorder);
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            BackgroundAdapter backgroundAdapter = BackgroundAdapter.this;
            // The old index must be read before it is overwritten, so that both the old and the
            // new position are redrawn.
            int previousSelection = backgroundAdapter.selectedIndex;
            // getAdapterPosition gives the holder's current place in the adapter. After the two
            // rebinds below, only the row at this index keeps a visible border.
            backgroundAdapter.selectedIndex = getAdapterPosition();
            backgroundAdapter.notifyItemChanged(previousSelection);
            backgroundAdapter.notifyItemChanged(backgroundAdapter.selectedIndex);
            // The position is read again here rather than taken from selectedIndex. Both hold the
            // same value at this point.
            backgroundAdapter.listener.onPositionSelected(getAdapterPosition());
        }
    }

    public BackgroundAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
        // GONE takes the border out of the layout for every row that is not selected, instead of
        // just hiding it while it keeps its space.
        backgroundViewHolder.border.setVisibility(position == this.selectedIndex ? View.VISIBLE : View.GONE);
        ((RequestBuilder) Glide.with(this.context).load(this.backgrounds[position]).fitCenter()).into(backgroundViewHolder.image);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(ViewInflater.inflate(parent, R.layout.item_bg_change, parent, false));
    }
}
