package app.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;

import java.util.ArrayList;

import app.bodyedit.MosaicFragment;

/**
 * Brush choices of the mosaic screen: the effect brush and the restore brush.
 */
public final class MosaicAdapter extends RecyclerView.Adapter<MosaicAdapter.MosaicViewHolder> {

    public final Context context;
    public final Listener listener;
    public final ArrayList<MosaicItem> items = new ArrayList<>();
    public int selectedPosition;

    public interface Listener {
    }

    /**
     * iconRes is the swatch shown in the list, patternRes an optional texture (0 = none) and
     * mode 1 the effect brush, 0 the restore brush.
     */
    public static final class MosaicItem {
        public final int iconRes;
        public final int patternRes;
        public final int mode;

        public MosaicItem(int iconRes, int patternRes, int mode) {
            this.iconRes = iconRes;
            this.patternRes = patternRes;
            this.mode = mode;
        }
    }

    public MosaicAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        items.add(new MosaicItem(R.drawable.background_blur, 0, 1));
        items.add(new MosaicItem(R.drawable.background_restore, 0, 0));
    }

    @Override
    public MosaicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MosaicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paint, parent, false));
    }

    @Override
    public void onBindViewHolder(MosaicViewHolder holder, int position) {
        holder.squareView.setBackgroundResource(items.get(position).iconRes);
        holder.selectionView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class MosaicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View squareView;
        public final View selectionView;

        public MosaicViewHolder(View view) {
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
            ((MosaicFragment) listener).mosaicView.setMosaicItem(items.get(position));
            notifyDataSetChanged();
        }
    }
}
