package app.ui;

import android.view.ViewGroup;

import com.Altator.women.Fashiondress.Portraitframes;

import java.util.ArrayList;

import app.crop.BubbleView;
import app.crop.EditableFrame;

/**
 * Listener bound to a single BubbleView. Order in stickerViews changes only through removal, or
 * through onBringToFront moving a bubble to the end.
 */
public final class FrameEventHandler implements BubbleView.FrameEditListener {
    public final Portraitframes activity;
    public final BubbleView bubbleView;

    public FrameEventHandler(Portraitframes portraitframes, BubbleView bubbleView) {
        this.activity = portraitframes;
        this.bubbleView = bubbleView;
    }

    @Override // app.crop.BubbleView.FrameEditListener
    public final void onDelete() {
        // The bubble leaves the list and the view hierarchy together. It must be a child of the
        // parent of imageView.
        Portraitframes.stickerViews.remove(this.bubbleView);
        ((ViewGroup) Portraitframes.imageView.getParent()).removeView(this.bubbleView);
    }

    @Override // app.crop.BubbleView.FrameEditListener
    public final void onSelect(BubbleView bubbleView) {
        EditableFrame editableFrame = Portraitframes.activeFrame;
        if (editableFrame != null) {
            // Only one item stays in edit mode. The current frame and bubble are cleared before
            // the new bubble is marked. activeBubble, unlike activeFrame, is not checked
            // for null.
            editableFrame.setInEdit(false);
        }
        Portraitframes.activeBubble.setInEdit(false);
        Portraitframes.activeBubble = bubbleView;
        bubbleView.setInEdit(true);
    }

    @Override // app.crop.BubbleView.FrameEditListener
    public final void onEdit(BubbleView bubbleView) {
        Portraitframes portraitframes = this.activity;
        portraitframes.editDialog.bindBubble(bubbleView);
        portraitframes.editDialog.show();
    }

    @Override // app.crop.BubbleView.FrameEditListener
    public final void onBringToFront(BubbleView bubbleView) {
        int indexOf = Portraitframes.stickerViews.indexOf(bubbleView);
        // A bubble that is already last needs no move.
        if (indexOf == Portraitframes.stickerViews.size() - 1) {
            return;
        }
        BubbleView bubbleView2 = (BubbleView) Portraitframes.stickerViews.remove(indexOf);
        ArrayList arrayList = Portraitframes.stickerViews;
        // Adding at size() appends the bubble, so the other bubbles keep their relative order.
        arrayList.add(arrayList.size(), bubbleView2);
    }
}
