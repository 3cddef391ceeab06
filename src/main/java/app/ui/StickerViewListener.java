/*
 * Callbacks for one BubbleView on the Portraitbg screen. They work on its static stickerViews list
 * and its active bubble and frame fields. Selecting leaves only this view in edit mode, and
 * editing opens the sticker dialog bound to it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.Altator.women.Fashiondress.Portraitbg;

import app.crop.BubbleView;
import app.crop.EditableFrame;

import java.util.ArrayList;

public final class StickerViewListener implements BubbleView.FrameEditListener {
    public final Portraitbg editor;
    public final BubbleView sticker;
    public StickerViewListener(Portraitbg editor, BubbleView sticker) {
        this.editor = editor;
        this.sticker = sticker;
    }

    @Override
    public final void onDelete() {
        // The sticker is removed from the list and from imageView's parent, so it must be a child
        // of that parent.
        Portraitbg.stickerViews.remove(sticker);
        ((ViewGroup) Portraitbg.imageView.getParent()).removeView(sticker);
    }
    @Override
    public final void onEdit(BubbleView anView) {
        Portraitbg editor = this.editor;
        editor.stickerDialog.bindBubble(anView);
        editor.stickerDialog.show();
    }
    @Override
    public final void onSelect(BubbleView anView) {
        EditableFrame frame = Portraitbg.activeFrame;
        if (frame != null) {
            frame.setInEdit(false);
        }
        // activeBubble is used without a null check, so one must already be set before any select.
        Portraitbg.activeBubble.setInEdit(false);
        Portraitbg.activeBubble = anView;
        Portraitbg.activeBubble.setInEdit(true);
    }
    @Override
    public final void onBringToFront(BubbleView anView) {
        int indexOfSticker = Portraitbg.stickerViews.indexOf(anView);
        // A view missing from the list gives index -1 and the remove throws. For example, [a, b,
        // c] with a brought forward becomes [b, c, a].
        if (indexOfSticker != Portraitbg.stickerViews.size() - 1) {
            BubbleView stickerView = (BubbleView) Portraitbg.stickerViews.remove(indexOfSticker);
            ArrayList<View> arrayList = Portraitbg.stickerViews;
            arrayList.add(arrayList.size(), stickerView);
        }
    }
}
