/*
 * Lists neon line names and loads each row's thumbnail from the app assets with Glide. It keeps
 * one selected index; a tap redraws just the old and the new rows and reports the new index to the
 * listener.
 */
package app.editor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import listeners.ColorSelectionHandler;
import views.ViewInflater;

/**
 * Neon line picker: position 0 is "none", the others show the line's front image
 * (assets neon/line_N_front.webp). A tap highlights the row and reports its position to listener.
 */
public final class LineAdapter extends RecyclerView.Adapter<LineAdapter.LineViewHolder> {

    public final Context context;
    /**
     * Filled by the caller; the name at position 0 is never read, since that row always shows the
     * "none" image.
     */
    public final ArrayList<String> items = new ArrayList<>();
    public ColorSelectionHandler listener;
    /**
     * Row 0, "none", is marked at the start.
     */
    public int selectedIndex = 0;

    public LineAdapter(Context context) {
        this.context = context;
    }

    public final class LineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;
        public final View border;

        public LineViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.imageViewItem1);
            this.border = view.findViewById(R.id.selectedBorder);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The old index is saved so that row can be redrawn without its border.
            int previousSelection = selectedIndex;
            selectedIndex = getAdapterPosition();
            notifyItemChanged(previousSelection);
            notifyItemChanged(selectedIndex);
            // The listener must be set before the first tap, since it is called here without a
            // null check.
            listener.onPositionSelected(selectedIndex);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, int position) {
        holder.border.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        String name = items.get(position);
        String path = position == 0 ? "neon/none.webp" : "neon/" + name + "_front.webp";
        Glide.with(context).load("file:///android_asset/" + path).fitCenter().into(holder.image);
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LineViewHolder(ViewInflater.inflate(parent, R.layout.item_neon, parent, false));
    }
}
