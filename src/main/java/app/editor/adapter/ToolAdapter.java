/*
 * Offers two mirror modes as text chips. A tap shows the layout for the chosen mode, hides the
 * other and resets all six mirror layers of the fragment.
 */
package app.editor.adapter;

import android.content.Context;
import android.view.View;

import com.Altator.women.Fashiondress.R;

import app.bodyedit.MirrorFragment;

/**
 * Mirror modes: two halves side by side, or four quarters. A tap shows the chosen layout in the
 * MirrorFragment and resets its panes.
 */
public final class ToolAdapter extends SelectableAdapter {

    /**
     * Index 0 is the two-pane layout and index 1 the four-pane one; select relies on this order.
     */
    private static final String[] MODES = {"2 Mirror", "4 Mirror"};

    public final ToolAdapterListener listener;

    public interface ToolAdapterListener {
    }

    public ToolAdapter(Context context, ToolAdapterListener listener) {
        // Uses the ratio chip layout, with "2 Mirror" marked at the start.
        super(R.layout.item_ratio, 0);
        this.listener = listener;
    }

    @Override
    protected void bind(View view, int position, boolean selected) {
        chip(view, selected).setText(MODES[position]);
    }

    @Override
    public int getItemCount() {
        return MODES.length;
    }

    @Override
    protected void select(int position) {
        MirrorFragment fragment = (MirrorFragment) listener;
        boolean twoWay = position == 0;
        fragment.squareLayout3D1.setVisibility(twoWay ? View.VISIBLE : View.GONE);
        fragment.squareLayout3D3.setVisibility(twoWay ? View.GONE : View.VISIBLE);
        // All six layers are reset in either mode, including those in the hidden layout.
        fragment.mirror3DLayer1.initialize();
        fragment.mirror3DLayer2.initialize();
        fragment.mirror4Layer3.initialize();
        fragment.mirror4Layer4.initialize();
        fragment.mirror4Layer5.initialize();
        fragment.mirror4Layer6.initialize();
    }
}
