package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import collage.QueShotGrid;
import com.Altator.women.Fashiondress.BackgroundTool;
import com.Altator.women.Fashiondress.LayoutAdapter;
import com.Altator.women.Fashiondress.RatioAdapter;
import com.Altator.women.Fashiondress.ToolMenuAdapter;
import com.Altator.women.Fashiondress.VeevCollageActivity;
import tools.ToolTypes;

import java.util.ArrayList;

/**
 * One listener for two click kinds: type 0 reads data as a ToolMenuViewHolder, any other type
 * reads it as a VeevCollageActivity.
 */
public final class ClickHandler implements View.OnClickListener {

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
                activity.showRatioPanel();
                break;
            }
        }
    }

    private void onToolMenuItemClick(){
        ToolMenuAdapter.ToolMenuViewHolder holder = (ToolMenuAdapter.ToolMenuViewHolder)data;
        ToolMenuAdapter adapter = holder.adapter;
        ToolMenuAdapter.ToolMenuListener listener = adapter.listener;
        int toolId = ((ToolMenuAdapter.ToolItem) adapter.items.get(holder.d())).id;
        // The adapter's listener must be the VeevCollageActivity, or this cast throws.
        VeevCollageActivity activity = (VeevCollageActivity) listener;
        activity.currentTool = toolId;
        int ordinal = ToolTypes.ordinal(toolId);
        // Ordinal 4 runs grid processing, 18 opens the background panel, and 14, 15 and 16 share
        // the layout panel. Any other ordinal returns early and skips refreshToolMenu.
        if (ordinal != 4) {
            if (ordinal == 18) {
                activity.backgroundPanel.setVisibility(View.VISIBLE);
                activity.toolListView.setVisibility(View.GONE);
                activity.topBarView.setVisibility(View.GONE);
                activity.collageView.setEditMode(false);
                activity.collageView.setTouchEnable(false);
                activity.refreshToolMenu();
                activity.prepareBackgroundTool();
                // Remember the current background so it can be restored
                if (activity.collageView.getBackgroundResourceMode() == 0) {
                    // Mode 0 requires the background to be a ColorDrawable, or this cast throws.
                    BackgroundTool.State state = activity.backgroundState;
                    state.colorMode = true;
                    state.flat = false;
                    state.color = ((ColorDrawable) activity.collageView.getBackground()).getColor();
                    // Returning skips the final refreshToolMenu, which was already called above.
                    return;
                }
                BackgroundTool.State state;
                // Mode 2 or a ColorDrawable is stored as flat, and a GradientDrawable as not flat.
                // Any other drawable leaves backgroundState untouched.
                if (activity.collageView.getBackgroundResourceMode() != 2
                        && !(activity.collageView.getBackground() instanceof ColorDrawable)) {
                    if (!(activity.collageView.getBackground() instanceof GradientDrawable)) {
                        return;
                    }
                    state = activity.backgroundState;
                    state.flat = false;
                } else {
                    state = activity.backgroundState;
                    state.flat = true;
                }
                state.colorMode = false;
                state.drawable = activity.collageView.getBackground();
                return;
            }
            switch (ordinal) {
                case 14:
                    activity.showLayoutPanel();
                    break;
                case 15:
                    activity.showBorderPanel();
                    break;
                case 16:
                    activity.showRatioPanel();
                    break;
                default:
                    return;
            }
            // Layout, border and ratio all show the same layoutPanel after their own show call.
            activity.layoutPanel.setVisibility(View.VISIBLE);
            activity.toolListView.setVisibility(View.GONE);
            activity.topBarView.setVisibility(View.GONE);
            // Keep the current collage settings so they can be restored on cancel
            activity.savedLayout = activity.collageView.getQueShotLayout();
            activity.savedAspectRatio = activity.collageView.getAspectRatio();
            activity.savedRadian = activity.collageView.getCollageRadian();
            activity.savedPadding = activity.collageView.getCollagePadding();
            // Both lists get selectedPosition -1, so no entry is marked as chosen until the user
            // picks one.
            activity.layoutList.a0(0);
            ((LayoutAdapter) activity.layoutList.getAdapter()).selectedPosition = -1;
            activity.layoutList.getAdapter().d();
            activity.ratioList.a0(0);
            ((RatioAdapter) activity.ratioList.getAdapter()).selectedPosition = -1;
            activity.ratioList.getAdapter().d();
            activity.collageView.setEditMode(false);
            activity.collageView.setTouchEnable(false);
        } else {
            ArrayList gridContents = activity.gridContents;
            // Filled from the collage only when empty; a non-empty list is reused as it is.
            if (gridContents.isEmpty()) {
                for (QueShotGrid grid : activity.collageView.getQueShotGrids()) {
                    gridContents.add(grid.content);
                }
            }
            // ProcessGridTask is an inner task, so it is bound to this activity instance.
            activity.new ProcessGridTask().execute(new Void[0]);
        }
        activity.refreshToolMenu();
    }

}
