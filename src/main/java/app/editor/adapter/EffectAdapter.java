package app.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import java.util.ArrayList;
import java.util.List;

import app.filter.EffectPreset;

/** Overlay previews; row i shows previews[i] and a tap applies presets[i] live. */
public final class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectHolder> {
    public final List<Bitmap> previews;
    public final PhotoEditorActivity activity;
    public final Context context;
    public final List<EffectPreset> presets;
    public int selectedIndex = -1;

    public EffectAdapter(ArrayList previews, PhotoEditorActivity activity, Context context, List presets) {
        this.previews = previews;
        this.activity = activity;
        this.context = context;
        this.presets = presets;
    }

    @Override
    public EffectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter1, parent, false));
    }

    @Override
    public void onBindViewHolder(EffectHolder holder, int position) {
        holder.image.setImageBitmap(previews.get(position));
        holder.itemView.setBackgroundColor(position == selectedIndex ? Color.RED : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return previews.size();
    }

    public final class EffectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;

        public EffectHolder(View view) {
            super(view);
            image = view.findViewById(R.id.round_image_view_filter_item);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            selectedIndex = getAdapterPosition();
            activity.applyFilterEffect(presets.get(selectedIndex).config);
            notifyDataSetChanged();
        }
    }
}
