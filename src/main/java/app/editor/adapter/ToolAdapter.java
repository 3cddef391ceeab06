package app.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;

import app.bodyedit.MirrorFragment;

/**
 * Mirror modes: two halves side by side, or four quarters. A tap shows the chosen layout in the
 * MirrorFragment and resets its panes.
 */
public final class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolViewHolder> {

    private static final String[] MODES = {"2 Mirror", "4 Mirror"};

    public final Context context;
    public final ToolAdapterListener listener;
    public int selectedPosition;

    public interface ToolAdapterListener {
    }

    public ToolAdapter(Context context, ToolAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(ToolViewHolder holder, int position) {
        holder.label.setText(MODES[position]);
        holder.label.setBackgroundColor(ContextCompat.getColor(context, position == selectedPosition ? R.color.mcolor1 : R.color.mcolor));
    }

    @Override
    public int getItemCount() {
        return MODES.length;
    }

    public final class ToolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView label;

        public ToolViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.text_view_ratio_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            MirrorFragment fragment = (MirrorFragment) listener;
            boolean twoWay = position == 0;
            fragment.squareLayout3D1.setVisibility(twoWay ? View.VISIBLE : View.GONE);
            fragment.squareLayout3D3.setVisibility(twoWay ? View.GONE : View.VISIBLE);
            fragment.mirror3DLayer1.initialize();
            fragment.mirror3DLayer2.initialize();
            fragment.mirror4Layer3.initialize();
            fragment.mirror4Layer4.initialize();
            fragment.mirror4Layer5.initialize();
            fragment.mirror4Layer6.initialize();
            notifyDataSetChanged();
        }
    }
}
