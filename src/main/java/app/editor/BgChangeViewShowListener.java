/*
 * Click handler for the second panel of the background-change screen. After hidePanels and
 * clearSelection run on the activity, secondPanel becomes visible and is handed to
 * panelScrollView.requestChildFocus. updateControls then runs and panelContainer is shown.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.view.View;

import com.Altator.women.Fashiondress.activities.BgChangeActivity;

public final class BgChangeViewShowListener implements View.OnClickListener {
    public final BgChangeActivity activity;

    public BgChangeViewShowListener(BgChangeActivity bgChangeActivity) {
        this.activity = bgChangeActivity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        BgChangeActivity bgChangeActivity = this.activity;
        bgChangeActivity.hidePanels();
        bgChangeActivity.clearSelection();
        // The panel is made visible only after both reset calls have returned.
        bgChangeActivity.secondPanel.setVisibility(View.VISIBLE);
        bgChangeActivity.panelScrollView.requestChildFocus(bgChangeActivity.secondPanel, bgChangeActivity.secondPanel);
        bgChangeActivity.updateControls();
        bgChangeActivity.panelContainer.setVisibility(View.VISIBLE);
        // controlsLayout is made visible only when it is not visible yet.
        if (bgChangeActivity.controlsLayout.getVisibility() != View.VISIBLE) {
            bgChangeActivity.controlsLayout.setVisibility(View.VISIBLE);
        }
    }
}
