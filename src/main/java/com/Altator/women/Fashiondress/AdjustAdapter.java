/*
 * Shows eight image adjustments, brightness through exposure, as rows with an icon and a label,
 * and turns their current values into one filter command string. The constructor fixes each item's
 * range and starting value in a set order. formatValues reads items by index 0 to 7 into the
 * matching placeholders of formatPattern, so the list order and the pattern order must stay
 * aligned. onBindViewHolder draws only the row at selectedPosition in black.
 */
package com.Altator.women.Fashiondress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;
import java.util.ArrayList;

import app.ui.SwitchClickListener;
import views.ViewInflater;

public final class AdjustAdapter extends RecyclerView.Adapter {
    public ArrayList<AdjustItem> adjustItems;
    public final Context context;
    /**
     * Placeholders {0} to {7} take brightness, contrast, saturation, vignette, sharpen, white
     * balance, hue and exposure in that order; the numbers after some placeholders (0.7 and 1) are
     * literal text, not item values.
     */
    public final String formatPattern = "@adjust brightness {0} @adjust contrast {1} @adjust saturation {2} @vignette {3} 0.7 @adjust sharpen {4} 1 @adjust whitebalance {5} 1 @adjust hue {6} 1 @adjust exposure {7} 1";
    public final Selectable listener;
    /**
     * Starts at 0, so the brightness row is drawn as selected until this field changes.
     */
    public int selectedPosition = 0;

    /**
     * Each AdjustItem takes a minimum, a starting value and a maximum: contrast runs 0.5 to 1.5
     * and starts at 1.0, while vignette starts at its maximum of 0.6. Values are not checked
     * against the range.
     */
    public AdjustAdapter(Context context, Selectable listener) {
        this.context = context;
        this.listener = listener;
        this.adjustItems = new ArrayList();
        this.adjustItems.add(new AdjustItem(context.getString(R.string.brightness), context.getDrawable(R.drawable.ic_brightness), -1.0f, 0.0f, 1.0f));
        this.adjustItems.add(new AdjustItem(context.getString(R.string.contrast), context.getDrawable(R.drawable.ic_contrast), 0.5f, 1.0f, 1.5f));
        this.adjustItems.add(new AdjustItem(context.getString(R.string.saturation), context.getDrawable(R.drawable.ic_saturation), 0.0f, 1.0f, 2.0f));
        this.adjustItems.add(new AdjustItem(context.getString(R.string.vignette), context.getDrawable(R.drawable.ic_vignette), 0.0f, 0.6f, 0.6f));
        this.adjustItems.add(new AdjustItem(context.getString(R.string.sharpen), context.getDrawable(R.drawable.ic_sharpen), 0.0f, 0.0f, 10.0f));
        this.adjustItems.add(new AdjustItem(context.getString(R.string.whitebalance), context.getDrawable(R.drawable.ic_white_balance), -1.0f, 0.0f, 1.0f));
        this.adjustItems.add(new AdjustItem(context.getString(R.string.hue), context.getDrawable(R.drawable.ic_hue), -2.0f, 0.0f, 2.0f));
        this.adjustItems.add(new AdjustItem(context.getString(R.string.exposure), context.getDrawable(R.drawable.ic_exposure), -2.0f, 0.0f, 2.0f));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new AdjustViewHolder(ViewInflater.inflate(parent, R.layout.item_adjust, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AdjustViewHolder holder = (AdjustViewHolder) viewHolder;
        String str = ((AdjustItem) this.adjustItems.get(position)).label;
        holder.nameView.setText(str);
        Drawable imageDrawable = ((AdjustItem) this.adjustItems.get(position)).icon;
        holder.iconView.setImageDrawable(imageDrawable);
        int drawableColor;
        // Both branches set the text color and the icon tint, because recycled rows would
        // otherwise keep the colors of the row they last showed.
        if (this.selectedPosition == position) {
            holder.nameView.setTextColor(ContextCompat.getColor(this.context, R.color.black));
            drawableColor = R.color.black;
        } else {
            holder.nameView.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            drawableColor = R.color.text_color;
        }
        holder.iconView.setColorFilter(ContextCompat.getColor(this.context, drawableColor));
    }

    @Override
    public final int getItemCount() {
        return this.adjustItems.size();
    }



    public final String formatValues() {
        return MessageFormat.format(this.formatPattern, new Object[]{((AdjustItem) this.adjustItems.get(0)).currentValue + "", ((AdjustItem) this.adjustItems.get(1)).currentValue + "", ((AdjustItem) this.adjustItems.get(2)).currentValue + "", ((AdjustItem) this.adjustItems.get(3)).currentValue + "", ((AdjustItem) this.adjustItems.get(4)).currentValue + "", ((AdjustItem) this.adjustItems.get(5)).currentValue + "", ((AdjustItem) this.adjustItems.get(6)).currentValue + "", ((AdjustItem) this.adjustItems.get(7)).currentValue + ""});
    }

    public final class AdjustViewHolder extends RecyclerView.ViewHolder {
        public final AdjustAdapter adapter = AdjustAdapter.this;
        public final ImageView iconView;
        public final TextView nameView;

        public AdjustViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.image_view_adjust_icon);
            this.nameView = itemView.findViewById(R.id.text_view_adjust_name);
            itemView.setOnClickListener(new SwitchClickListener(0, this));
        }
    }

    /**
     * Holds one adjustment's label, icon and range; only currentValue can change after
     * construction.
     */
    public final class AdjustItem {
        public final String label;
        public final Drawable icon;
        public final float minValue;
        public float currentValue;
        public final float maxValue;

        public AdjustItem(String label, Drawable icon, float minValue, float currentValue, float maxValue) {
            this.label = label;
            this.icon = icon;
            this.minValue = minValue;
            this.currentValue = currentValue;
            this.maxValue = maxValue;
        }
    }
}
