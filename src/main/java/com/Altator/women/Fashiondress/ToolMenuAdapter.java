/*
 * Builds a fixed list of five tools, each with a label, an icon and a numeric id, and binds label
 * and icon by position. Each holder installs a ClickHandler on its wrapper layout rather than on
 * the whole item view. It also exposes the owning adapter through its adapter field, so whatever
 * gets the holder can reach the items and the listener.
 */
package com.Altator.women.Fashiondress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.ClickHandler;
import views.ViewInflater;

/**
 * Main tool row of the collage screen. Taps go to ClickHandler, which receives the holder.
 */
public final class ToolMenuAdapter
        extends RecyclerView.Adapter<ToolMenuAdapter.ToolMenuViewHolder> {

    /**
     * ToolMenuListener declares no methods. The listener is only stored here, and code reaches it
     * through the adapter.
     */
    public final ToolMenuListener listener;
    public final ArrayList<ToolMenuItem> items = new ArrayList<>();

    /* Callback */

    public interface ToolMenuListener {
    }

    /* Model */

    public final class ToolMenuItem {

        public final String label;
        public final int iconRes;
        /**
         * Ids are not positions: Filter sits at position 4 with id 5, and Background at position 3
         * with id 19.
         */
        public final int id;

        public ToolMenuItem(String label, int iconRes, int id) {
            this.label = label;
            this.iconRes = iconRes;
            this.id = id;
        }
    }

    /* Constructor */

    public ToolMenuAdapter(ToolMenuListener listener) {
        this.listener = listener;

        items.add(new ToolMenuItem("Collage", R.drawable.ic_collage, 15));
        items.add(new ToolMenuItem("Padding", R.drawable.ic_border, 16));
        items.add(new ToolMenuItem("Ratio", R.drawable.ic_ratio, 17));
        items.add(new ToolMenuItem("Background", R.drawable.ic_background, 19));
        items.add(new ToolMenuItem("Filter", R.drawable.ic_filter, 5));
    }

    /* RecyclerView overrides */

    @Override
    public ToolMenuViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        return new ToolMenuViewHolder(
                ViewInflater.inflate(
                        parent,
                        R.layout.item_collage_tool,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(ToolMenuViewHolder holder, int position) {

        ToolMenuItem item = items.get(position);

        holder.nameView.setText(item.label);
        holder.iconView.setImageResource(item.iconRes);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /* ViewHolder */

    public final class ToolMenuViewHolder extends RecyclerView.ViewHolder
            {

        public final TextView nameView;
        public final ImageView iconView;
        /**
         * The same object as ToolMenuAdapter.this, kept as a field so that users of the holder can
         * reach it.
         */
        public final ToolMenuAdapter adapter = ToolMenuAdapter.this;

        public ToolMenuViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.image_view_tool_icon);
            nameView = itemView.findViewById(R.id.text_view_tool_name);

            // Only taps on this wrapper reach ClickHandler; the rest of itemView gets no click
            // listener here.
            RelativeLayout wrapper =
                    itemView.findViewById(R.id.relative_layout_wrapper_tool);

            // One ClickHandler per holder. Holders are reused across positions, so it is given the
            // holder rather than a fixed item.
            wrapper.setOnClickListener(new ClickHandler(0, this));
        }
    }
}
