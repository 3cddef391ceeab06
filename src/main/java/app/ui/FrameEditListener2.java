package app.ui;

import android.view.ViewGroup;

import app.crop.EditableFrame;

import com.Altator.women.Fashiondress.Portraitframes;

public final class FrameEditListener2 implements EditableFrame.FrameViewListener {

    public final EditableFrame frame;

    public FrameEditListener2(EditableFrame editableFrame1) {
        frame = editableFrame1;
    }

    @Override
    public final void onFrameRemoved() {
        // This checks whether the selected frame is removable, even when this listener's frame is
        // a different one.
        if((Portraitframes.selectedFrame).removable) {
            Portraitframes.frameList.remove(frame);
            ViewGroup parent = (ViewGroup)(Portraitframes.frameView).getParent();
            parent.removeView(frame);
        }

    }

    @Override
    public final void onFrameSelected(EditableFrame frame) {
        // lastBubble may be null; selectedFrame must not be null.
        if(Portraitframes.lastBubble != null)  Portraitframes.lastBubble.setInEdit(false);

         (Portraitframes.selectedFrame).setInEdit(false);
         // The old selection leaves edit mode before the new one enters it, so only one frame is
         // in edit mode.
         Portraitframes.selectedFrame = frame;
         (Portraitframes.selectedFrame).setInEdit(true);
    }

    @Override
    public final void onFrameBroughtToFront(EditableFrame frame) {
        // Moves the frame to the end of frameList unless it is already last. A frame missing from
        // the list gives -1, and remove then throws.
        int oldPosition = Portraitframes.frameList.indexOf(frame);
        if(oldPosition != Portraitframes.frameList.size() - 1) {
            EditableFrame movedFrame = (EditableFrame)Portraitframes.frameList.remove(oldPosition);
            int size = Portraitframes.frameList.size();
            Portraitframes.frameList.add(size, movedFrame);
        }

    }
}
