/*
 * Click listener whose behavior is chosen by type. For type 0, data is a tool menu row holder. The
 * listener sets the collage activity's mode to that row's tool id, maps the id to an ordinal and,
 * by that ordinal, opens a panel or starts thumbnail filtering. For any other type, data is the
 * collage activity and its ratio tab is shown. data must be of the class that its type expects, or
 * the cast throws.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import grid.GridItem;
import com.Altator.women.Fashiondress.BackgroundAdapter2;
import com.Altator.women.Fashiondress.CollageAdapter;
import com.Altator.women.Fashiondress.RatioAdapter;
import com.Altator.women.Fashiondress.ToolMenuAdapter;
import com.Altator.women.Fashiondress.VeevCollageActivity;
import app.shot.ShotTypeMapper;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {

    /**
     * 0 selects the tool menu path; every other value selects the ratio tab path.
     */
    public final int type;
    public final Object data;

    public ClickHandler(int type, Object data){
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch(type){
            case 0:
                onToolMenuItemClick();
                break;

            default: {
                VeevCollageActivity activity = (VeevCollageActivity) data;
                VeevCollageActivity instance = VeevCollageActivity.instance;
                activity.showRatioTab();
                break;
            }
        }
    }

    private void onToolMenuItemClick(){
        // The holder links to its adapter, and the adapter's listener is the collage activity, so
        // both the tool list and the target activity come from the clicked row.
        ToolMenuAdapter.ToolMenuViewHolder holder = (ToolMenuAdapter.ToolMenuViewHolder)data;
        ToolMenuAdapter adapter = holder.adapter;
        ToolMenuAdapter.ToolMenuListener listener = adapter.listener;
        // The id comes from the item at the holder's current adapter position. The holder must
        // still be bound; otherwise the position is -1 and get throws.
        int toolId = adapter.items.get(holder.getAdapterPosition()).id;
        VeevCollageActivity activity = (VeevCollageActivity) listener;
        // mode is set before dispatch, so it changes even when the ordinal reaches the early
        // return below.
        activity.mode = toolId;
        int ordinal = ShotTypeMapper.map(toolId);
        // Ordinal 4 runs grid processing, 18 opens the background panel, and 14, 15 and 16 share
        // the layout panel. Any other ordinal returns early and skips the final tool row refresh.
        if (ordinal != 4) {
            if (ordinal == 18) {
                activity.backgroundPanel.setVisibility(View.VISIBLE);
                activity.toolsRecycler.setVisibility(View.GONE);
                activity.saveControl.setVisibility(View.GONE);
                activity.collageView.setControlsEnabled(false);
                activity.collageView.setTouchEnable(false);
                activity.toolsAdapter.notifyDataSetChanged();
                activity.showColorTab();
                // Remember the current background so it can be restored
                if (activity.collageView.getBackgroundResourceMode() == 0) {
                    BackgroundAdapter2.BackgroundItem state = activity.backgroundState;
                    state.isColor = true;
                    state.hasDrawable = false;
                    // In mode 0 the background must be a ColorDrawable, or this cast throws
                    // ClassCastException.
                    state.colorOrResId = ((ColorDrawable) activity.collageView.getBackground()).getColor();
                    // Returning skips the final tool row refresh, which was already done above.
                    return;
                }
                BackgroundAdapter2.BackgroundItem state;
                // Mode 2 or a ColorDrawable background stores the drawable with hasDrawable true.
                // A GradientDrawable in any other mode stores it with hasDrawable false. Any other
                // background returns without saving anything.
                if (activity.collageView.getBackgroundResourceMode() != 2
                        && !(activity.collageView.getBackground() instanceof ColorDrawable)) {
                    if (!(activity.collageView.getBackground() instanceof GradientDrawable)) {
                        return;
                    }
                    state = activity.backgroundState;
                    state.hasDrawable = false;
                } else {
                    state = activity.backgroundState;
                    state.hasDrawable = true;
                }
                state.isColor = false;
                state.drawable = activity.collageView.getBackground();
                return;
            }
            // The three layout ordinals differ only in which tab opens; the panel setup after the
            // switch is shared.
            switch (ordinal) {
                case 14:
                    activity.showCollageTab();
                    break;
                case 15:
                    activity.showBorderTab();
                    break;
                case 16:
                    activity.showRatioTab();
                    break;
                default:
                    return;
            }
            // The layout panel takes the place of the tool row and the save control while it is
            // open.
            activity.changeLayoutPanel.setVisibility(View.VISIBLE);
            activity.toolsRecycler.setVisibility(View.GONE);
            activity.saveControl.setVisibility(View.GONE);
            // Keep the current collage settings so they can be restored on cancel
            activity.layout = activity.collageView.getQueShotLayout();
            activity.aspectRatio = activity.collageView.getAspectRatio();
            activity.savedRadian = activity.collageView.getCollageRadian();
            activity.savedPadding = activity.collageView.getCollagePadding();
            // Both lists go back to the start with selectedPosition reset to -1 before
            // notifyDataSetChanged, so the rebind draws them from that reset state.
            activity.collageRecycler.scrollToPosition(0);
            ((CollageAdapter) activity.collageRecycler.getAdapter()).selectedPosition = -1;
            activity.collageRecycler.getAdapter().notifyDataSetChanged();
            activity.ratioRecycler.scrollToPosition(0);
            ((RatioAdapter) activity.ratioRecycler.getAdapter()).selectedPosition = -1;
            activity.ratioRecycler.getAdapter().notifyDataSetChanged();
            // Editing and touch on the collage stay off while the panel is open.
            activity.collageView.setControlsEnabled(false);
            activity.collageView.setTouchEnable(false);
        } else {
            // The list is filled from the current grids only while it is empty, so later clicks
            // reuse the drawables collected the first time. With no grids it stays empty.
            ArrayList gridContents = activity.filteredDrawables;
            if (gridContents.isEmpty()) {
                for (GridItem grid : activity.collageView.getQueShotGrids()) {
                    gridContents.add(grid.drawable);
                }
            }
            // FilterThumbTask is an inner task, so it is bound to this activity instance.
            activity.new FilterThumbTask().execute(new Void[0]);
        }
        // Reached only from the layout panel and grid branches. The background branch refreshes
        // earlier and returns before this.
        activity.toolsAdapter.notifyDataSetChanged();
    }

}
