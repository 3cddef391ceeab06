package app.editor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;

import java.util.List;

import app.bodyedit.TextEditorFragment;

/**
 * Plain text colours of the text editor. A tap colours the preview text (dropping any gradient)
 * and records the colour and its position in the text style.
 */
public final class ColorAdapter2 extends RecyclerView.Adapter<ColorAdapter2.ColorViewHolder> {

    public final Context context;
    public final List<Integer> colors;
    public OnColorSelectedListener listener;
    public int selectedPosition;

    public interface OnColorSelectedListener {
    }

    public ColorAdapter2(Context context, List<Integer> colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paint, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        holder.squareView.setBackgroundColor(colors.get(position));
        holder.selectionView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View squareView;
        public final View selectionView;

        public ColorViewHolder(View view) {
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
            if (listener != null) {
                TextEditorFragment fragment = (TextEditorFragment) listener;
                int color = colors.get(position);
                fragment.textStyle.textColor = color;
                fragment.textStyle.colorPosition = position;
                fragment.textStyle.shader = null;
                fragment.previewText.getPaint().setShader(null);
                fragment.previewText.setTextColor(Color.argb(fragment.textStyle.textOpacity, Color.red(color), Color.green(color), Color.blue(color)));
            }
            notifyDataSetChanged();
        }
    }
}
