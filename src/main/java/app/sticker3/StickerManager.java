package app.sticker3;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Matrix;
import android.widget.FrameLayout;

import com.Altator.women.Fashiondress.R;

import app.crop.EditableFrame;

import java.util.ArrayList;

/**
 * One sticker editing session over a picture: an editor per sticker in a container laid over the
 * picture, in drawing order, and the selected one (currentIndex, -1 for none). apply() hands the
 * stickers with their on-screen matrices to the listener; cancel() keeps the ones applied before.
 */
public final class StickerManager {
    public final FrameLayout container;
    public final StickerListener listener;
    public final ArrayList<StickerEditor> editors = new ArrayList<>();
    public final ArrayList<TransformableSticker> stickers = new ArrayList<>();
    public int currentIndex = -1;
    private final Callback callback = new Callback(this);

    public StickerManager(Context context, StickerListener listener) {
        this.container = new FrameLayout(context);
        this.listener = listener;
    }

    /** Adds an editor for the sticker and selects it; with no matrix the editor places it itself. */
    public StickerEditor add(TransformableSticker sticker, Matrix onScreen) {
        StickerEditor editor = new StickerEditor(container.getContext(), sticker, callback);
        if (onScreen != null) {
            editor.matrix.set(onScreen);
            editor.placed = true;
        }
        container.addView(editor, new FrameLayout.LayoutParams(-1, -1));
        editors.add(editor);
        stickers.add(sticker);
        select(editor);
        return editor;
    }

    void select(StickerEditor editor) {
        currentIndex = editors.indexOf(editor);
        for (StickerEditor e : editors) {
            e.setTextSelected(e == editor);
        }
    }

    public void apply() {
        for (StickerEditor e : editors) {
            e.sticker.matrix.set(e.matrix);
        }
        listener.onStickersChanged(stickers);
    }

    public void cancel() {
        listener.onCancel();
    }

    /** Told by the editors: a touch selects one and brings it to the front, its delete handle asks to confirm. */
    public static final class Callback implements EditableFrame.FrameViewListener {
        public final StickerManager outer;

        public Callback(StickerManager outer) {
            this.outer = outer;
        }

        @Override
        public void onFrameRemoved() {
            StickerEditor editor = outer.editors.get(outer.currentIndex);
            new AlertDialog.Builder(outer.container.getContext())
                    .setMessage(R.string.mirror_remove_sticker)
                    .setPositiveButton(android.R.string.ok, new StickerRemoveListener(editor, editor))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        @Override
        public void onFrameSelected(EditableFrame frame) {
            outer.select((StickerEditor) frame);
        }

        @Override
        public void onFrameBroughtToFront(EditableFrame frame) {
            StickerEditor editor = (StickerEditor) frame;
            outer.editors.remove(editor);
            outer.editors.add(editor);
            outer.stickers.remove(editor.sticker);
            outer.stickers.add(editor.sticker);
        }
    }
}
