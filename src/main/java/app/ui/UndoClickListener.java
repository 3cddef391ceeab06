/*
 * Undo handler for the background remover. It first leaves each of four panels visible or makes it
 * invisible. When currentMode is 0, it then moves the last edit step from the undo lists to the
 * redo lists. A step is stored across parallel lists of paths, sizes, modes and offsets, which are
 * moved together. It then updates the counters and the undo and redo buttons, and redraws.
 */
package app.ui;

import android.graphics.Path;
import android.view.View;

import com.Altator.women.Fashiondress.SuitBGRemoverActivity;

import java.util.ArrayList;

public final class UndoClickListener implements View.OnClickListener {
    public final SuitBGRemoverActivity activity;
    @Override
    public void onClick(View view) {
        // A visible panel stays visible; any other state, including GONE, becomes INVISIBLE.
        if(this.activity.topPanel.getVisibility()==0) {
            this.activity.topPanel.setVisibility(View.VISIBLE);
        } else {
            this.activity.topPanel.setVisibility(View.INVISIBLE);
        }
        if(this.activity.bottomPanel.getVisibility()==0) {
            this.activity.bottomPanel.setVisibility(View.VISIBLE);
        } else {
            this.activity.bottomPanel.setVisibility(View.INVISIBLE);
        }
        if(this.activity.sidePanel.getVisibility()==0) {
            this.activity.sidePanel.setVisibility(View.VISIBLE);
        } else {
            this.activity.sidePanel.setVisibility(View.INVISIBLE);
        }
        if(this.activity.overlayView.getVisibility()==0) {
            this.activity.overlayView.setVisibility(View.VISIBLE);
        } else {
            this.activity.overlayView.setVisibility(View.INVISIBLE);
        }
        // Undo applies only in mode 0; other modes get only the panel update above.
        if(this.activity.currentMode==0) {
            this.activity.hasChanges = false;
            ArrayList<Path> erasePaths= this.activity.paths;
            int size = erasePaths.size();
            // With nothing to undo, this returns before touching the flags, buttons or lists.
            if(size== 0) {
                return;
            }
            // Removing the last remaining step disables the undo button and dims it to half alpha.
            if(size == 1) {
              this.activity.undoButton.setEnabled(false);
                this.activity.undoButton.setAlpha(0.5f);
            }
            // Index size - 1 comes from paths and is also used on undoSizes, undoModes and
            // undoOffsets. All four lists must stay the same length.
            this.activity.redoSizes.add(this.activity.undoSizes.remove(size - 1));
            ArrayList<Path> redoPaths = this.activity.redoPaths;
            redoPaths.add(erasePaths.remove(size - 1));
            // The counters show the sizes after the move, e.g. 3 undo steps become 2 undo steps
            // and 1 redo step.
            this.activity.redoCountText.setText(Integer.toString(redoPaths.size()));
            this.activity.undoCountText.setText(Integer.toString(erasePaths.size()));
            this.activity.redoModes.add(this.activity.undoModes.remove(size - 1));
            this.activity.redoOffsets.add(this.activity.undoOffsets.remove(size - 1));
            // Redo becomes available as soon as one step is in the redo lists.
            if(!this.activity.redoButton.isEnabled()) {
              this.activity.redoButton.setEnabled(true);
                this.activity.redoButton.setAlpha(1.0f);
            }
            // Called last, after all lists, counters and buttons are updated.
            this.activity.redraw(false);
        }
    }
    public UndoClickListener(SuitBGRemoverActivity arg1) {
        super();
        this.activity = arg1;
    }

}
