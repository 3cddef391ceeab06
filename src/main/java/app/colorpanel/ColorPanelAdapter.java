/*
 * Feeds a RecyclerView with one swatch per entry of colors, plus a single extra cell at the end.
 * getItemViewType marks each position as type 1 (a swatch) or type 2 (the last cell).
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder attaches a
 * ColorSwatchListener or a MoreClickListener. Both listeners read colors and moreListener back
 * from this adapter, so these fields carry the state for every click.
 */
package app.colorpanel;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;

import editor.PaintFragment;
import views.ViewInflater;

public final class ColorPanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int[] colors;
    public final PaintFragment host;
    /**
     * Both listeners cast this to PaintFragment, so it must be one; when it is null, taps do
     * nothing.
     */
    public final ColorPanelListener moreListener;

    public interface ColorPanelListener {
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final View panelView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            panelView = itemView.findViewById(R.id.color_panel_view);
        }
    }

    public ColorPanelAdapter(PaintFragment host, int[] colors, ColorPanelListener moreListener) {
        this.host = host;
        this.colors = colors;
        this.moreListener = moreListener;
    }

    @Override
    public final int getItemCount() {
        // One more than the colour count, for the trailing cell: 5 colours give 6 items, where
        // positions 0 to 4 are swatches and 5 is the extra cell.
        return colors.length + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        return colors.length == position ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
            int color = colors[position];
            View view = colorViewHolder.panelView;
            view.setBackgroundColor(color);
            // A fresh listener on each bind captures the position, so a recycled holder uses the
            // colour it now shows.
            view.setOnClickListener(new ColorSwatchListener(this, position));
            // Sized from a 1080x1920 reference, which gives 100x100 px there; a 720x1280 screen
            // gets 66x66 after integer division.
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams((host.getActivity().getResources().getDisplayMetrics().widthPixels * 100) / 1080,
                            (host.getActivity().getResources().getDisplayMetrics().heightPixels * 100) / 1920);
            params.leftMargin = 10;
            view.setLayoutParams(params);
        } else {
            if (viewType == 2) {
                MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
                moreViewHolder.moreView.setOnClickListener(new MoreClickListener(this, position));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View itemView = ViewInflater.inflate(parent, R.layout.view_color_panel, parent, false);
            return new ColorViewHolder(itemView);
        }

        if (viewType == 2) {
            View itemView = ViewInflater.inflate(parent, R.layout.view_color_more_panel, parent, false);
            return new MoreViewHolder(itemView);
        }

        // Only types 1 and 2 come from getItemViewType().
        return null;
    }

    public final class MoreViewHolder extends RecyclerView.ViewHolder {
        public final View moreView;

        public MoreViewHolder(View itemView) {
            super(itemView);
            moreView = itemView.findViewById(R.id.color_panel_more);
        }
    }
}
