/*
 * Shows a row of images that Glide loads from the app's assets, and tracks one selected row with a
 * border. Each entry in items is a file base name, and onBindViewHolder builds the asset path from
 * it and loads that file fit-centered. A tap moves selectedIndex, rebinds the old and new rows and
 * reports the position to listener, which must be assigned before the first tap.
 */
package app.editor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import views.ViewInflater;
import listeners.ColorSelectionHandler;

public final class NeonAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<String> items = new ArrayList<>();
    public ColorSelectionHandler listener;
    /**
     * Starts at 0, so the first image shows its border before any tap.
     */
    public int selectedIndex = 0;

    public final class NeonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;
        public final View border;

        public NeonViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.imageViewItem1);
            this.border = view.findViewById(R.id.selectedBorder);
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            NeonAdapter neonAdapter = NeonAdapter.this;
            // The old index must be read before it is overwritten, so that both positions are redrawn.
            int previousSelection = neonAdapter.selectedIndex;
            // After the two rebinds below, only the row at this adapter position keeps its border.
            neonAdapter.selectedIndex = getAdapterPosition();
            neonAdapter.notifyItemChanged(previousSelection);
            neonAdapter.notifyItemChanged(neonAdapter.selectedIndex);
            neonAdapter.listener.onPositionSelected(getAdapterPosition());
        }
    }

    public NeonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NeonViewHolder neonViewHolder = (NeonViewHolder) holder;
        neonViewHolder.border.setVisibility(i == this.selectedIndex ? View.VISIBLE : View.GONE);
        String path = "file:///android_asset/wings/" + this.items.get(i) + ".webp";
        ((RequestBuilder) Glide.with(this.context).load(path).fitCenter()).into(neonViewHolder.image);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NeonViewHolder(ViewInflater.inflate(parent, R.layout.item_neon, parent, false));
    }
}
