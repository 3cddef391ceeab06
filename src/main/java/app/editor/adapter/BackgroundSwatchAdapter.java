package app.editor.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.google.android.gms.internal.ads.gf0;

import java.util.ArrayList;

import app.bodyedit.TextEditorFragment;

/**
 * Background colours of the text editor's label box. A tap turns the background on with that
 * colour and redraws the preview.
 */
public final class BackgroundSwatchAdapter extends RecyclerView.Adapter<BackgroundSwatchAdapter.SwatchViewHolder> {

    public final OnBackgroundSelectedListener listener;
    public final ArrayList<Integer> colors = new ArrayList<>();
    public int selectedPosition = -1;

    public interface OnBackgroundSelectedListener {
    }

    public BackgroundSwatchAdapter(OnBackgroundSelectedListener listener) {
        this.listener = listener;
        for (String color : gf0.l()) {
            colors.add(Color.parseColor(color));
        }
    }

    @Override
    public SwatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paint, parent, false));
    }

    @Override
    public void onBindViewHolder(SwatchViewHolder holder, int position) {
        holder.squareView.setBackgroundColor(colors.get(position));
        holder.selectionView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public final class SwatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View squareView;
        public final View selectionView;

        public SwatchViewHolder(View view) {
            super(view);
            squareView = view.findViewById(R.id.square_view);
            selectionView = view.findViewById(R.id.view_selected);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            TextEditorFragment fragment = (TextEditorFragment) listener;
            fragment.textStyle.backgroundColor = colors.get(position);
            fragment.textStyle.backgroundEnabled = true;
            fragment.backgroundCheck.setChecked(true);
            fragment.applyStyle();
            notifyDataSetChanged();
        }
    }
}
