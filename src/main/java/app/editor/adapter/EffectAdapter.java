/*
 * Shows one overlay preview per row and marks the tapped row in red. A tap passes the preset's CGE
 * rule at that index to the activity, which applies it to the photo.
 */
package app.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import java.util.ArrayList;
import java.util.List;

import app.filter.EffectPreset;

/** Overlay previews; row i shows previews[i] and a tap applies presets[i] live. */
public final class EffectAdapter extends SelectableAdapter {
    public final List<Bitmap> previews;
    public final PhotoEditorActivity activity;
    public final List<EffectPreset> presets;

    /**
     * Both lists are raw and must be in the same order: the row count comes from previews but a
     * tap reads presets, so a shorter presets list throws on the extra rows.
     */
    public EffectAdapter(ArrayList previews, PhotoEditorActivity activity, Context context, List presets) {
        // Nothing is marked at first.
        super(R.layout.item_filter1, -1);
        this.previews = previews;
        this.activity = activity;
        this.presets = presets;
    }

    @Override
    protected void bind(View view, int position, boolean selected) {
        ((ImageView) view.findViewById(R.id.round_image_view_filter_item)).setImageBitmap(previews.get(position));
        view.setBackgroundColor(selected ? Color.RED : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return previews.size();
    }

    @Override
    protected void select(int position) {
        activity.applyFilterEffect(presets.get(position).config);
    }
}
