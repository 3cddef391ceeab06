/*
 * Click handler for the fourth panel of the background-change screen. It resets through hidePanels
 * and clearSelection, shows fourthPanel and passes it to panelScrollView.requestChildFocus, then
 * calls updateControls and shows panelContainer.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.view.View;

import com.Altator.women.Fashiondress.activities.BgChangeActivity;

public final class BgChangeFourthPanelClickListener implements View.OnClickListener {
    public final BgChangeActivity activity;

    public BgChangeFourthPanelClickListener(BgChangeActivity bgChangeActivity) {
        this.activity = bgChangeActivity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        BgChangeActivity bgChangeActivity = this.activity;
        // The two reset calls run before fourthPanel is made visible, so that panel's visibility
        // is the last one set.
        bgChangeActivity.hidePanels();
        bgChangeActivity.clearSelection();
        bgChangeActivity.fourthPanel.setVisibility(View.VISIBLE);
        bgChangeActivity.panelScrollView.requestChildFocus(bgChangeActivity.fourthPanel, bgChangeActivity.fourthPanel);
        bgChangeActivity.updateControls();
        bgChangeActivity.panelContainer.setVisibility(View.VISIBLE);
        // controlsLayout is set to visible only if it is currently in some other state.
        if (bgChangeActivity.controlsLayout.getVisibility() != View.VISIBLE) {
            bgChangeActivity.controlsLayout.setVisibility(View.VISIBLE);
        }
    }
}
