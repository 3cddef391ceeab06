package app.bodyedit;

/**
 * Hands the body-reshape screen (its deform filter and marker stickers) to the deform tasks.
 */
public final class StickerEditorOwner {
    public final BodyEditFragment editor;

    public StickerEditorOwner(BodyEditFragment editor) {
        this.editor = editor;
    }
}
