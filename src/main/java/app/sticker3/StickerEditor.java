package app.sticker3;

import android.content.Context;

import app.crop.EditableFrame;

/**
 * The view that edits one sticker over the picture: an EditableFrame showing the sticker's drawable,
 * whose handles report to its manager's callback.
 */
public final class StickerEditor extends EditableFrame {
    public final TransformableSticker sticker;
    public final StickerManager.Callback callback;

    public StickerEditor(Context context, TransformableSticker sticker, StickerManager.Callback callback) {
        super(context);
        this.sticker = sticker;
        this.callback = callback;
        setImageDrawable(sticker.drawable);
        setOperationListener(callback);
    }

    /** Shows or hides the border and handles of the selected sticker. */
    public void setTextSelected(boolean selected) {
        setInEdit(selected);
    }
}
