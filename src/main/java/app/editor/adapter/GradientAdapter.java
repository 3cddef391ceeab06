/*
 * Paints two-stop diagonal gradients as swatches. A tap builds a fresh drawable from the same pair
 * and hands it to applyBackground, which puts it behind the photo on the host fragment's wrapper.
 * Subclasses override applyBackground to aim elsewhere.
 */
package app.editor.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.Altator.women.Fashiondress.R;

import app.bodyedit.FrameFragment;

/**
 * Gradient swatches. A tap paints the FrameFragment's wrapper, which shows as the frame around
 * the photo.
 */
public class GradientAdapter extends SelectableAdapter {

    /**
     * Fifteen pairs of hex colours, start then end, read by createGradient.
     */
    private static final String[][] GRADIENTS = {
            {"#FF512F", "#DD2476"}, {"#2193B0", "#6DD5ED"}, {"#CC2B5E", "#753A88"},
            {"#42275A", "#734B6D"}, {"#DE6262", "#FFB88C"}, {"#06BEB6", "#48B1BF"},
            {"#EB3349", "#F45C43"}, {"#DD5E89", "#F7BB97"}, {"#56AB2F", "#A8E063"},
            {"#614385", "#516395"}, {"#E44D26", "#F16529"}, {"#1A2980", "#26D0CE"},
            {"#FF5F6D", "#FFC371"}, {"#000000", "#434343"}, {"#FFFFFF", "#D7D2CC"}};

    public final GradientListener listener;

    public interface GradientListener {
    }

    public GradientAdapter(GradientListener listener) {
        super(R.layout.item_paint, -1);
        this.listener = listener;
    }

    /**
     * Builds a new GradientDrawable on every call, so swatches and backgrounds never share
     * drawable state; position must be 0 to 14.
     */
    public static Drawable createGradient(int position) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor(GRADIENTS[position][0]), Color.parseColor(GRADIENTS[position][1])});
        return drawable;
    }

    /**
     * Puts the chosen gradient behind the photo of the host fragment.
     */
    protected void applyBackground(Drawable drawable) {
        // The listener must be a FrameFragment here unless a subclass overrides this method.
        FrameFragment fragment = (FrameFragment) listener;
        fragment.frameWrapper.setBackground(drawable);
    }

    @Override
    protected void bind(View view, int position, boolean selected) {
        swatch(view, selected).setBackground(createGradient(position));
    }

    @Override
    public int getItemCount() {
        return GRADIENTS.length;
    }

    @Override
    protected void select(int position) {
        applyBackground(createGradient(position));
    }
}
