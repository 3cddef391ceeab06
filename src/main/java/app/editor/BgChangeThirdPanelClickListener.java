/*
 * Click handler that switches the background-change screen to its third panel. It resets through
 * hidePanels and clearSelection, shows thirdPanel and passes it to
 * panelScrollView.requestChildFocus, then calls updateControls and makes panelContainer visible.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.view.View;

import com.Altator.women.Fashiondress.activities.BgChangeActivity;

public final class BgChangeThirdPanelClickListener implements View.OnClickListener {
    public final BgChangeActivity activity;

    public BgChangeThirdPanelClickListener(BgChangeActivity bgChangeActivity) {
        this.activity = bgChangeActivity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        BgChangeActivity bgChangeActivity = this.activity;
        bgChangeActivity.hidePanels();
        bgChangeActivity.clearSelection();
        bgChangeActivity.thirdPanel.setVisibility(View.VISIBLE);
        // thirdPanel is used as both the child and the focused view in the focus request.
        bgChangeActivity.panelScrollView.requestChildFocus(bgChangeActivity.thirdPanel, bgChangeActivity.thirdPanel);
        bgChangeActivity.updateControls();
        bgChangeActivity.panelContainer.setVisibility(View.VISIBLE);
        // Because of the visibility check, controlsLayout is only changed when it is hidden or
        // gone.
        if (bgChangeActivity.controlsLayout.getVisibility() != View.VISIBLE) {
            bgChangeActivity.controlsLayout.setVisibility(View.VISIBLE);
        }
    }
}
