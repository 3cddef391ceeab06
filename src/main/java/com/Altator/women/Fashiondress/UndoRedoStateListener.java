/*
 * Mirrors EraserView undo and redo availability onto StickerEraseActivity1's two buttons. Each
 * callback ignores its int argument and passes its boolean, the matching button and its round undo
 * or redo icon to setButtonState.
 */
package com.Altator.women.Fashiondress;

public final class UndoRedoStateListener implements EraserView.UndoRedoListener {
    public final StickerEraseActivity1 activity;

    public UndoRedoStateListener(StickerEraseActivity1 stickerEraseActivity) {
        this.activity = stickerEraseActivity;
    }

    @Override // com.Altator.women.Fashiondress.EraserView.UndoRedoListener
    public final void onUndoStateChanged(int i, boolean z) {
        StickerEraseActivity1 stickerEraseActivity = this.activity;
        stickerEraseActivity.setButtonState(stickerEraseActivity.undoButton, R.drawable.ic_round_undo, z);
    }

    @Override // com.Altator.women.Fashiondress.EraserView.UndoRedoListener
    public final void onRedoStateChanged(int i, boolean z) {
        StickerEraseActivity1 stickerEraseActivity = this.activity;
        stickerEraseActivity.setButtonState(stickerEraseActivity.redoButton, R.drawable.ic_round_redo, z);
    }
}
