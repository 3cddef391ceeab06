package ui;

import android.view.View;

import com.Altator.women.Fashiondress.VeevCollageActivity;
import com.Altator.women.Fashiondress.VeevGridView;

import grid.GridItem;

/**
 * A collage photo was selected: the cell tool row slides up in place of the main tools and back
 * then closes it (mode 18).
 */
public final class GridSelectedListener implements VeevGridView.OnQueShotSelectedListener {
    public final VeevCollageActivity activity;

    public GridSelectedListener(VeevCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueShotSelected(GridItem item, int index) {
        activity.toolsRecycler.setVisibility(View.GONE);
        activity.collageToolsRecycler.setVisibility(View.VISIBLE);
        activity.slideUp(activity.collageToolsRecycler);
        activity.hideSaveControl();
        activity.mode = 18;
    }
}
