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
        // All panels are hidden and the selection cleared, so the fifth panel opens with nothing
        // else shown.
        this.mActivity.hidePanels();
        this.mActivity.clearSelection();
        this.mActivity.fifthPanel.setVisibility(0);
        // Brings the fifth panel into view inside the scroll container.
        this.mActivity.panelScrollView.requestChildFocus(this.mActivity.fifthPanel, this.mActivity.fifthPanel);
        this.mActivity.updateControls();
        this.mActivity.panelContainer.setVisibility(0);
        // The check avoids setting the visibility again when the controls are already visible.
        if (this.mActivity.controlsLayout.getVisibility() != 0) {
            this.mActivity.controlsLayout.setVisibility(0);
        }
    }
}
