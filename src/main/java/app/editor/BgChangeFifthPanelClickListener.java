/*
 * Click handler that brings up the fifth panel of the background-change screen. The activity's
 * hidePanels and clearSelection run first. fifthPanel is then made visible and handed to
 * panelScrollView.requestChildFocus as both the child and the focused view, and updateControls
 * runs before panelContainer and controlsLayout are shown.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.view.View;

import com.Altator.women.Fashiondress.activities.BgChangeActivity;

public final class BgChangeFifthPanelClickListener implements View.OnClickListener {
    public final BgChangeActivity mActivity;

    public BgChangeFifthPanelClickListener(BgChangeActivity activity) {
        this.mActivity = activity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        this.mActivity.hidePanels();
        this.mActivity.clearSelection();
        this.mActivity.fifthPanel.setVisibility(View.VISIBLE);
        this.mActivity.panelScrollView.requestChildFocus(this.mActivity.fifthPanel, this.mActivity.fifthPanel);
        this.mActivity.updateControls();
        this.mActivity.panelContainer.setVisibility(View.VISIBLE);
        // controlsLayout is only written when it is not already visible, so repeat clicks leave it
        // untouched.
        if (this.mActivity.controlsLayout.getVisibility() != View.VISIBLE) {
            this.mActivity.controlsLayout.setVisibility(View.VISIBLE);
        }
    }
}
