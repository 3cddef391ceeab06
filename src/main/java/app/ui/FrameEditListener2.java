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
        if((Portraitframes.activeFrame).removable) {
            Portraitframes.stickerViews.remove(frame);
            ViewGroup parent = (ViewGroup)(Portraitframes.imageView).getParent();
            parent.removeView(frame);
        }

    }

    @Override
    public final void onFrameSelected(EditableFrame frame) {
        // activeBubble may be null; activeFrame must not be null.
        if(Portraitframes.activeBubble != null)  Portraitframes.activeBubble.setInEdit(false);

         (Portraitframes.activeFrame).setInEdit(false);
         // The old selection leaves edit mode before the new one enters it, so only one frame is
         // in edit mode.
         Portraitframes.activeFrame = frame;
         (Portraitframes.activeFrame).setInEdit(true);
    }

    @Override
    public final void onFrameBroughtToFront(EditableFrame frame) {
        // Moves the frame to the end of stickerViews unless it is already last. A frame missing from
        // the list gives -1, and remove then throws.
        int oldPosition = Portraitframes.stickerViews.indexOf(frame);
        if(oldPosition != Portraitframes.stickerViews.size() - 1) {
            EditableFrame movedFrame = (EditableFrame)Portraitframes.stickerViews.remove(oldPosition);
            int size = Portraitframes.stickerViews.size();
            Portraitframes.stickerViews.add(size, movedFrame);
        }

    }
}
