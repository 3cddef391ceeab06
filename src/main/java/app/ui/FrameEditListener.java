package app.ui;

import android.view.ViewGroup;

import app.crop.BubbleView;
import app.crop.EditableFrame;
import app.crop.EditableFrame.FrameViewListener;
import com.Altator.women.Fashiondress.Portraitframes;

// editable-frame view events from the frames editor: delete, select, move to the end of the frame list
public final class FrameEditListener implements FrameViewListener {
    public final EditableFrame frame;

    public FrameEditListener(EditableFrame frame) {
        this.frame = frame;
    }

    /**
     * The frame leaves the shared list first, then is detached from the parent of baseView.
     */
    @Override
    public final void deleteFrame() {
        Portraitframes.frameViews.remove(this.frame);
        ((ViewGroup) Portraitframes.baseView.getParent()).removeView(this.frame);
    }

    /**
     * Only one item is in edit mode at a time. The bubble, if any, and the previous frame leave
     * edit mode before the new frame enters it. currentFrame must not be null here.
     */
    @Override
    public final void selectFrame(EditableFrame selectedFrame) {
        BubbleView bubbleView = Portraitframes.bubbleView;
        if (bubbleView != null) {
            bubbleView.setInEdit(false);
        }

        Portraitframes.currentFrame.setInEdit(false);
        Portraitframes.currentFrame = selectedFrame;
        Portraitframes.currentFrame.setInEdit(true);
    }

    @Override
    public final void bringFrameToFront(EditableFrame selectedFrame) {
        // The last list position is the front. If the frame is already last, nothing moves.
        int index = Portraitframes.frameViews.indexOf(selectedFrame);
        if (index == Portraitframes.frameViews.size() - 1) {
            return;
        }
        // selectedFrame must be in a non-empty list, since remove(-1) throws.
        EditableFrame tempFrame = (EditableFrame) Portraitframes.frameViews.remove(index);
        Portraitframes.frameViews.add(Portraitframes.frameViews.size(), tempFrame);
    }
}
