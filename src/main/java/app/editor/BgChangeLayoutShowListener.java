/*
 * Click handler that opens the first panel of the background-change screen. It first resets the
 * activity through hidePanels and clearSelection, then refreshes controls and shows panelContainer
 * and controlsLayout.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.view.View;

import com.Altator.women.Fashiondress.activities.BgChangeActivity;

public final class BgChangeLayoutShowListener implements View.OnClickListener {
    public final BgChangeActivity activity;

    public BgChangeLayoutShowListener(BgChangeActivity bgChangeActivity) {
        this.activity = bgChangeActivity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        BgChangeActivity bgChangeActivity = this.activity;
        bgChangeActivity.hidePanels();
        bgChangeActivity.clearSelection();
        bgChangeActivity.firstPanel.setVisibility(View.VISIBLE);
        // The focus request names firstPanelLayout, not firstPanel, so the scroll view is given a
        // different view than the one made visible above.
        bgChangeActivity.panelScrollView.requestChildFocus(bgChangeActivity.firstPanelLayout, bgChangeActivity.firstPanelLayout);
        bgChangeActivity.updateControls();
        bgChangeActivity.panelContainer.setVisibility(View.VISIBLE);
        // The visibility of controlsLayout is written only when it is not already visible.
        if (bgChangeActivity.controlsLayout.getVisibility() != View.VISIBLE) {
            bgChangeActivity.controlsLayout.setVisibility(View.VISIBLE);
        }
    }
}
