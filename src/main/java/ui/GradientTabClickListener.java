/*
 * On a tap, rewinds the gradient list to its start and clears its selection. It then switches the
 * three background lists and their indicators so that only the gradient pair is visible.
 */
package ui;

import android.view.View;

import com.Altator.women.Fashiondress.BackgroundAdapter2;
import com.Altator.women.Fashiondress.VeevCollageActivity;

/**
 * The "Gradient" tab of the collage background panel: only the gradient list and its indicator
 * stay shown, with no gradient marked.
 */
public final class GradientTabClickListener implements View.OnClickListener {
    public final VeevCollageActivity activity;

    public GradientTabClickListener(VeevCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The scroll and the -1 selection are set before notifyDataSetChanged, so the redraw drops
        // any earlier highlight.
        activity.gradientRecycler.scrollToPosition(0);
        ((BackgroundAdapter2) activity.gradientRecycler.getAdapter()).selectedPosition = -1;
        activity.gradientRecycler.getAdapter().notifyDataSetChanged();
        // Lists use GONE while indicators use INVISIBLE. A hidden indicator keeps its space, so
        // the tab row's layout does not move.
        activity.colorRecycler.setVisibility(View.GONE);
        activity.gradientRecycler.setVisibility(View.VISIBLE);
        activity.blurRecycler.setVisibility(View.GONE);
        activity.colorIndicator.setVisibility(View.INVISIBLE);
        activity.gradientIndicator.setVisibility(View.VISIBLE);
        activity.blurIndicator.setVisibility(View.INVISIBLE);
    }
}
