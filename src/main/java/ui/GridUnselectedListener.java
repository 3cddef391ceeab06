package ui;

import android.view.View;

import com.Altator.women.Fashiondress.VeevCollageActivity;
import com.Altator.women.Fashiondress.VeevGridView;

/**
 * The selected collage photo was tapped again: the cell tool row slides away and the main tools
 * come back (mode 1).
 */
public final class GridUnselectedListener implements VeevGridView.OnQueShotUnSelectedListener {
    public final VeevCollageActivity activity;

    public GridUnselectedListener(VeevCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueShotUnSelected() {
        activity.slideDown(activity.collageToolsRecycler);
        activity.toolsRecycler.setVisibility(View.VISIBLE);
        activity.showSaveControl();
        activity.mode = 1;
    }
}
