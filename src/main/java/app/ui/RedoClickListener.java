/*
 * Restores the newest undone stroke in BGRemoverActivity, updates the undo and redo counters and
 * buttons, and repaints.
 */
package app.ui;

import android.graphics.Path;
import android.view.View;

import com.Altator.women.Fashiondress.BGRemoverActivity;

import java.util.ArrayList;

/**
 * Redo for the background remover: moves the newest redo entry back onto the drawing lists.
 * Visibility of the four panels is checked first, and the edit state is tested after that.
 */
public final class RedoClickListener implements View.OnClickListener {
    public final BGRemoverActivity activity;
    public RedoClickListener(BGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v2) {
        BGRemoverActivity activity = this.activity;
        // A panel that is VISIBLE stays visible. Any other panel, including a GONE one, is made
        // INVISIBLE.
        if (activity.editLayout.getVisibility() == View.VISIBLE) {
            activity.editLayout.setVisibility(View.VISIBLE);
        } else {
            activity.editLayout.setVisibility(View.INVISIBLE);
        }

        if (activity.eraseLayout.getVisibility() == View.VISIBLE) {
            activity.eraseLayout.setVisibility(View.VISIBLE);
        } else {
            activity.eraseLayout.setVisibility(View.INVISIBLE);
        }

        if (activity.autoLayout.getVisibility() == View.VISIBLE) {
            activity.autoLayout.setVisibility(View.VISIBLE);
        } else {
            activity.autoLayout.setVisibility(View.INVISIBLE);
        }

        if (activity.zoomLayout.getVisibility() == View.VISIBLE) {
            activity.zoomLayout.setVisibility(View.VISIBLE);
        } else {
            activity.zoomLayout.setVisibility(View.INVISIBLE);
        }

        // Redo runs only when editState is 0. Otherwise the click touches only the panels.
        if (activity.editState == 0) {
            activity.drawingActive = false;

            ArrayList<Path> mPathsRedoPhoto = activity.redoPaths;
            int size = mPathsRedoPhoto.size();
            // An empty redo list stops the click here.
            if (size != 0) {
                // With one entry left, the redo button is disabled and dimmed to half alpha now,
                // because the removal below empties the list.
                if (size == 1) {
                    activity.redoButton.setEnabled(false);
                    activity.redoButton.setAlpha(0.5f);
                }

                // Move the last entry of every redo list back onto its drawing list
                activity.states.add(activity.redoStates.remove(size - 1));
                // size comes from redoPaths, so redoStates, redoPaints and redoModes must have the
                // same length, or these removals go out of range. For example, size 3 removes
                // index 2 from each list, and the redo counter then shows 2.
                ArrayList<Path> mPathsSaveListPhoto = activity.paths;
                mPathsSaveListPhoto.add(mPathsRedoPhoto.remove(size - 1));
                activity.undoCountText.setText(Integer.toString(mPathsSaveListPhoto.size()));
                activity.redoCountText.setText(Integer.toString(mPathsRedoPhoto.size()));

                activity.paints.add(activity.redoPaints.remove(size - 1));
                activity.modes.add(activity.redoModes.remove(size - 1));
                // Undo is re-enabled at full alpha because a stroke is now back on the paths list.
                if (!activity.undoButton.isEnabled()) {
                    activity.undoButton.setEnabled(true);
                    activity.undoButton.setAlpha(1.0f);
                }

                activity.redraw();
            }
        }
    }
}
