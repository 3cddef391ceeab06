/*
 * Callbacks for one EditableFrame on the Portraitbg screen, mirroring the bubble listener. They
 * keep the static stickerViews list, activeFrame and activeBubble in step.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.Altator.women.Fashiondress.Portraitbg;

import app.crop.BubbleView;
import app.crop.EditableFrame;

import java.util.ArrayList;

public final class TextStickerViewListener implements EditableFrame.FrameViewListener {
    public final EditableFrame sticker;
    public TextStickerViewListener(EditableFrame sticker) {
        this.sticker = sticker;
    }
    @Override
    public final void onFrameRemoved() {
        // The frame is removed from the list and from imageView's parent, so it must be a child of
        // that parent.
        Portraitbg.stickerViews.remove(sticker);
        ((ViewGroup) Portraitbg.imageView.getParent()).removeView(sticker);
    }
    @Override
    public final void onFrameSelected(EditableFrame anView) {
        BubbleView bubbleView = Portraitbg.activeBubble;
        if(bubbleView != null){
            bubbleView.setInEdit(false);
        }
        // activeFrame is used without a null check, so one must be set before a select. The bubble
        // is optional.
        Portraitbg.activeFrame.setInEdit(false);
        Portraitbg.activeFrame = anView;
        Portraitbg.activeFrame.setInEdit(true);
    }
    @Override
    public final void onFrameBroughtToFront(EditableFrame anView) {
        int indexOfSticker = Portraitbg.stickerViews.indexOf(anView);
        // Only list order changes here. For example, [a, b, c] with b brought forward becomes [a,
        // c, b]. A frame missing from the list makes the remove throw.
        if (indexOfSticker != Portraitbg.stickerViews.size() - 1) {
            EditableFrame stickerView = (EditableFrame) Portraitbg.stickerViews.remove(indexOfSticker);
            ArrayList<View> arrayList = Portraitbg.stickerViews;
            arrayList.add(arrayList.size(), stickerView);
        }
    }
}
