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
     * The frame leaves the shared list first, then is detached from the parent of imageView.
     */
    @Override
    public final void onFrameRemoved() {
        Portraitframes.stickerViews.remove(this.frame);
        ((ViewGroup) Portraitframes.imageView.getParent()).removeView(this.frame);
    }

    /**
     * Only one item is in edit mode at a time. The bubble, if any, and the previous frame leave
     * edit mode before the new frame enters it. activeFrame must not be null here.
     */
    @Override
    public final void onFrameSelected(EditableFrame selectedFrame) {
        BubbleView bubbleView = Portraitframes.activeBubble;
        if (bubbleView != null) {
            bubbleView.setInEdit(false);
        }

        Portraitframes.activeFrame.setInEdit(false);
        Portraitframes.activeFrame = selectedFrame;
        Portraitframes.activeFrame.setInEdit(true);
    }

    @Override
    public final void onFrameBroughtToFront(EditableFrame selectedFrame) {
        // The last list position is the front. If the frame is already last, nothing moves.
        int index = Portraitframes.stickerViews.indexOf(selectedFrame);
        if (index == Portraitframes.stickerViews.size() - 1) {
            return;
        }
        // selectedFrame must be in a non-empty list, since remove(-1) throws.
        EditableFrame tempFrame = (EditableFrame) Portraitframes.stickerViews.remove(index);
        Portraitframes.stickerViews.add(Portraitframes.stickerViews.size(), tempFrame);
    }
}
