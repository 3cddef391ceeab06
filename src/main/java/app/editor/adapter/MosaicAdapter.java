package app.editor.adapter;

import android.content.Context;
import android.view.View;

import com.Altator.women.Fashiondress.R;

import java.util.ArrayList;

import app.bodyedit.MosaicFragment;

/**
 * Brush choices of the mosaic screen: the effect brush and the restore brush.
 */
public final class MosaicAdapter extends SelectableAdapter {

    public final Listener listener;
    public final ArrayList<MosaicItem> items = new ArrayList<>();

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
        super(R.layout.item_paint, 0);
        this.listener = listener;
        items.add(new MosaicItem(R.drawable.background_blur, 0, 1));
        items.add(new MosaicItem(R.drawable.background_restore, 0, 0));
    }

    @Override
    protected void bind(View view, int position, boolean selected) {
        swatch(view, selected).setBackgroundResource(items.get(position).iconRes);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    protected void select(int position) {
        ((MosaicFragment) listener).mosaicView.setMosaicItem(items.get(position));
    }
}
