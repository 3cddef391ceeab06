package app.sticker;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.StickerView;

/**
 * A sticker layer that tells its callback when a sticker is deleted through its REMOVE icon.
 */
public class StickerContainer extends StickerView {
    public Callback callback;

    public StickerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told after a sticker was taken off the layer. */
    public interface Callback {
        void onStickerDeleted();
    }
}
