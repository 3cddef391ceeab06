package com.Altator.women.Fashiondress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ratio.AspectRatio;

/**
 * Horizontal row of aspect-ratio chips for the crop screens and the collage. The first entry,
 * 10:10, stands for a free crop; a tap highlights the chip and reports its ratio to the listener.
 */
public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.RatioViewHolder> {

    /** Receives the ratio of the tapped chip. */
    public interface RatioListener {
        void onRatioSelected(AspectRatio aspectRatio);
    }

    public static final int[][] RATIOS = {
            {10, 10}, {1, 1}, {4, 5}, {5, 4}, {3, 4}, {4, 3}, {2, 3}, {3, 2}, {9, 16}, {16, 9}};

    public RatioListener listener;
    /** Highlighted chip; -1 highlights none. */
    public int selectedPosition;

    public RatioAdapter() {
        this(0);
    }

    public RatioAdapter(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return RATIOS.length;
    }

    @Override
    public RatioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(RatioViewHolder holder, int position) {
        int[] ratio = RATIOS[position];
        holder.label.setText(position == 0 ? "Free" : ratio[0] + ":" + ratio[1]);
        holder.label.setBackgroundColor(ContextCompat.getColor(holder.label.getContext(),
                position == selectedPosition ? R.color.mcolor1 : R.color.mcolor));
    }

    public class RatioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView label;

        public RatioViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.text_view_ratio_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onRatioSelected(new AspectRatio(RATIOS[position][0], RATIOS[position][1]));
            }
        }
    }
}
