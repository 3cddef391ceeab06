/*
 * Holds six adjustments, each mapping a 0-1 intensity onto its own value range. The activity
 * receives the tapped item, and buildConfig formats all six current values into the CGE rule, so
 * every edit to an item shows up in the next call. Item order must match the placeholders {0} to
 * {5}.
 */
package app.editor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's adjust list: six adjustments that fill the six slots of pattern, one CGE rule for
 * all. A tap selects an adjustment and puts its value on the adjust seek bar.
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.AdjustHolder> {

    /** One adjustment: its value runs from minValue to maxValue, intensity is its place (0-1). */
    public static final class AdjustItem {
        public final String name;
        public final int icon;
        public final float minValue;
        public final float maxValue;
        public float value;
        public float intensity;

        public AdjustItem(String name, int icon, float minValue, float maxValue, float value) {
            this.name = name;
            this.icon = icon;
            this.minValue = minValue;
            this.maxValue = maxValue;
            setValue(value);
        }

        /**
         * Maps 0-1 linearly onto the range: brightness -0.5 to 0.5 at intensity 0.75 gives -0.5 +
         * 0.75 × 1 = 0.25.
         */
        public void setIntensity(float intensity) {
            this.intensity = intensity;
            this.value = minValue + intensity * (maxValue - minValue);
        }

        /**
         * Inverse of setIntensity: contrast 1 on 0.5 to 1.5 gives (1 - 0.5) / 1 = 0.5. The bounds
         * must differ, since equal bounds divide by zero and give NaN or infinity.
         */
        public void setValue(float value) {
            this.value = value;
            this.intensity = (value - minValue) / (maxValue - minValue);
        }
    }

    /**
     * The vignette slot fills only its first number; the second stays 1.0.
     */
    public final String pattern = "@adjust brightness {0} @adjust contrast {1} @adjust saturation {2} "
            + "@adjust exposure {3} @adjust hue {4} @vignette {5} 1.0";
    /**
     * Placeholder {i} takes the value of items.get(i), so this order is the order of the
     * adjustments in the rule.
     */
    public final List items = new ArrayList<AdjustItem>();
    public final PhotoEditorActivity listener;
    public final Context context;
    /**
     * Starts at 0, so Brightness is highlighted before any tap.
     */
    public int selectedIndex;

    public FilterAdapter(Context context, PhotoEditorActivity listener) {
        this.context = context;
        this.listener = listener;
        // Default intensities work out as 0.5 for the first five items and (1 - 0.1) / 0.9 = 1 for
        // Vignette.
        items.add(new AdjustItem("Brightness", R.drawable.ic_brightness, -0.5f, 0.5f, 0f));
        items.add(new AdjustItem("Contrast", R.drawable.ic_contrast, 0.5f, 1.5f, 1f));
        items.add(new AdjustItem("Saturation", R.drawable.ic_saturation, 0f, 2f, 1f));
        items.add(new AdjustItem("Exposure", R.drawable.ic_exposure, -1f, 1f, 0f));
        items.add(new AdjustItem("Hue", R.drawable.ic_hue, -180f, 180f, 0f));
        items.add(new AdjustItem("Vignette", R.drawable.ic_vignette, 0.1f, 1f, 1f));
    }

    /** The pattern filled with the current values (dot decimals whatever the locale). */
    public String buildConfig() {
        Object[] values = new Object[items.size()];
        for (int i = 0; i < values.length; i++) {
            // Each value becomes a string formatted with US digits before MessageFormat sees it. A
            // Float would be formatted by MessageFormat in the current locale instead, which can
            // add a decimal comma or grouping. For example, 0.25 becomes "0.250".
            values[i] = String.format(java.util.Locale.US, "%.3f", ((AdjustItem) items.get(i)).value);
        }
        // With the defaults this gives "@adjust brightness 0.000 @adjust contrast 1.000 @adjust
        // saturation 1.000 @adjust exposure 0.000 @adjust hue 0.000 @vignette 1.000 1.0".
        return java.text.MessageFormat.format(pattern, values);
    }

    @Override
    public AdjustHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdjustHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adjust, parent, false));
    }

    @Override
    public void onBindViewHolder(AdjustHolder holder, int position) {
        AdjustItem item = (AdjustItem) items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.name.setText(item.name);
        int color = position == selectedIndex ? Color.RED : Color.WHITE;
        holder.name.setTextColor(color);
        holder.icon.setColorFilter(color);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class AdjustHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final TextView name;

        public AdjustHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.image_view_adjust_icon);
            name = view.findViewById(R.id.text_view_adjust_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignores taps on a row that is being removed or that is not yet laid out.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            selectedIndex = getAdapterPosition();
            listener.onAdjustSelected((AdjustItem) items.get(selectedIndex));
            // Rebinds every row, so the old highlight turns white and the new one red.
            notifyDataSetChanged();
        }
    }
}
