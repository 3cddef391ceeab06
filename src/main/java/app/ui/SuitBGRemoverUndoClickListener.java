/*
 * Undoes the newest stroke in the suit background remover. After the same panel normalization as
 * the reset button, it acts only in mode 0 with at least one path. The last entry of paths,
 * undoSizes, undoModes and undoOffsets each moves to its redo list, the counters and buttons are
 * updated, and the image is redrawn.
 */
package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.SuitBGRemoverActivity;

public final class SuitBGRemoverUndoClickListener implements View.OnClickListener {

    private final SuitBGRemoverActivity activity;

    public SuitBGRemoverUndoClickListener(SuitBGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.offsetPanel.getVisibility() == View.VISIBLE) {
			activity.offsetPanel.setVisibility(View.VISIBLE);
		} else {
			activity.offsetPanel.setVisibility(View.INVISIBLE);
		}
		if (activity.brushPanel.getVisibility() == View.VISIBLE) {
			activity.brushPanel.setVisibility(View.VISIBLE);
		} else {
			activity.brushPanel.setVisibility(View.INVISIBLE);
		}
		if (activity.lassoPanel.getVisibility() == View.VISIBLE) {
			activity.lassoPanel.setVisibility(View.VISIBLE);
		} else {
			activity.lassoPanel.setVisibility(View.INVISIBLE);
		}
		if (activity.erasePanel.getVisibility() == View.VISIBLE) {
			activity.erasePanel.setVisibility(View.VISIBLE);
		} else {
			activity.erasePanel.setVisibility(View.INVISIBLE);
		}

		if (activity.currentMode == 0) {
			activity.hasChanges = false;
			int len = activity.paths.size();
			if (len != 0) {
				// Undoing the only remaining path leaves none, so undo is disabled and dimmed.
				if (len == 1) {
					activity.undoButton.setEnabled(false);
					activity.undoButton.setAlpha(0.5f);
				}

				// Example: with 3 paths the label shows 2 and index 2 moves to the redo lists. The
				// four undo lists are indexed alike, so they must stay the same length.
				activity.undoCountText.setText(Integer.toString(len - 1));
				activity.redoSizes.add(activity.undoSizes.remove(len - 1));

				int j = len - 1;
				activity.redoPaths.add(activity.paths.remove(j));
				activity.redoCountText.setText(Integer.toString(activity.redoPaths.size()));
				activity.redoModes.add(activity.undoModes.remove(j));
				activity.redoOffsets.add(activity.undoOffsets.remove(j));

				if (!activity.redoButton.isEnabled()) {
					activity.redoButton.setEnabled(true);
					activity.redoButton.setAlpha(1.0f);
				}
				activity.redraw(false);
			}
		}
    }
}
