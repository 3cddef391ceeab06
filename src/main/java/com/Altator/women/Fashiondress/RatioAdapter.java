package com.Altator.women.Fashiondress;

import android.view.View;

import app.editor.adapter.SelectableAdapter;
import ratio.AspectRatio;

/**
 * Horizontal row of aspect-ratio chips for the crop screens and the collage. The first entry,
 * 10:10, stands for a free crop; a tap highlights the chip and reports its ratio to the listener.
 * selectedPosition -1 highlights none.
 */
public class RatioAdapter extends SelectableAdapter {

    /** Receives the ratio of the tapped chip. */
    public interface RatioListener {
        void onRatioSelected(AspectRatio aspectRatio);
    }

    public static final int[][] RATIOS = {
            {10, 10}, {1, 1}, {4, 5}, {5, 4}, {3, 4}, {4, 3}, {2, 3}, {3, 2}, {9, 16}, {16, 9}};

    public RatioListener listener;

    public RatioAdapter() {
        this(0);
    }

    public RatioAdapter(int selectedPosition) {
        super(R.layout.item_ratio, selectedPosition);
    }

    @Override
    public int getItemCount() {
        return RATIOS.length;
    }

    @Override
    protected void bind(View view, int position, boolean selected) {
        int[] ratio = RATIOS[position];
        chip(view, selected).setText(position == 0 ? "Free" : ratio[0] + ":" + ratio[1]);
    }

    @Override
    protected void select(int position) {
        if (listener != null) {
            listener.onRatioSelected(new AspectRatio(RATIOS[position][0], RATIOS[position][1]));
        }
    }
}
