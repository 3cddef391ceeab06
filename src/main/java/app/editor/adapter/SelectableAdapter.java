package app.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;

/**
 * A row of one layout's items of which the one at selectedPosition is marked. A tap marks the
 * item, applies it and rebinds the row.
 */
public abstract class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.ItemHolder> {

    private final int layout;
    public int selectedPosition;

    protected SelectableAdapter(int layout, int selectedPosition) {
        this.layout = layout;
        this.selectedPosition = selectedPosition;
    }

    /** Shows the item at position in view, marked when selected. */
    protected abstract void bind(View view, int position, boolean selected);

    /** Applies the item at position, just tapped. */
    protected abstract void select(int position);

    /** The square of an item_paint swatch, its check mark shown when selected. */
    protected static View swatch(View view, boolean selected) {
        view.findViewById(R.id.view_selected).setVisibility(selected ? View.VISIBLE : View.GONE);
        return view.findViewById(R.id.square_view);
    }

    /** The label of an item_ratio chip, highlighted when selected. */
    protected static TextView chip(View view, boolean selected) {
        TextView label = view.findViewById(R.id.text_view_ratio_name);
        label.setBackgroundColor(ContextCompat.getColor(view.getContext(), selected ? R.color.mcolor1 : R.color.mcolor));
        return label;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bind(holder.itemView, position, position == selectedPosition);
    }

    public final class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ItemHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            select(position);
            notifyDataSetChanged();
        }
    }
}
