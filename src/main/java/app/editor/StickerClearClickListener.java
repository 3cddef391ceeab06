/*
 * Click handler that drops the editor view's currently handled sticker by passing null, then asks
 * the activity to show its text editor.
 */
package app.editor;

import android.view.View;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

public final class StickerClearClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;

    public StickerClearClickListener(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        PhotoEditorActivity photoEditorActivity = this.activity;
        photoEditorActivity.photoEditorView.setHandlingSticker(null);
        photoEditorActivity.showTextEditor();
    }
}
