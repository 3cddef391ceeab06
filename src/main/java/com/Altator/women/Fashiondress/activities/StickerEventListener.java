/*
 * Reacts to sticker events from the editor view and keeps the activity's opacity bar in step with
 * the selected sticker: shown with its alpha on add or select, hidden on delete or unselect. A
 * newly added text sticker takes over the transform, flips and list slot of the sticker being
 * handled. A double tap on a text sticker hides it and opens TextEditorFragment with its style.
 * Cancel makes the view's last handled sticker visible again, and save replaces that sticker with
 * a new TextSticker built from the chosen style.
 */
package com.Altator.women.Fashiondress.activities;

import android.annotation.SuppressLint;
import android.view.View;

import com.Altator.women.Fashiondress.Editor.PhotoEditorView;

import java.util.ArrayList;

import app.bodyedit.TextEditorFragment;

import app.brush.StrokeStyle;
import app.brush.TextSticker;
import app.sticker.Sticker;

public final class StickerEventListener implements PhotoEditorView.OnStickerListener {
    public final PhotoEditorActivity activity;

    public StickerEventListener(PhotoEditorActivity activity2) {
        this.activity = activity2;
    }

    // Puts a text sticker in the place of the handled one, keeping its matrix and flags
    @SuppressLint({"RestrictedApi"})
    public final void onStickerAdded(Sticker sticker) {
        boolean isTextSticker = sticker instanceof TextSticker;
        PhotoEditorActivity photoEditorActivity = this.activity;
        if (isTextSticker) {
            ((TextSticker) sticker).color = -65536;
            PhotoEditorView photoEditorView = photoEditorActivity.photoEditorView;
            // Falls back to the last handled sticker when none is handled, so the new sticker has one to take the place of.
            if (photoEditorView.handlingSticker == null) {
                photoEditorView.handlingSticker = photoEditorView.lastHandlingSticker;
            }
            if (photoEditorView.handlingSticker != null && sticker != null) {
                photoEditorView.getWidth();
                photoEditorView.getHeight();
                // Copying the whole matrix gives the new sticker the same position, scale and
                // rotation as the one it replaces.
                sticker.matrix.set(photoEditorView.handlingSticker.matrix);
                Sticker replacedSticker = photoEditorView.handlingSticker;
                sticker.flippedHorizontally = replacedSticker.flippedHorizontally;
                sticker.flippedVertically = replacedSticker.flippedVertically;
                // The cast requires getStickers to return an ArrayList, and the replaced sticker
                // must still be in it, since indexOf gives -1 otherwise and set throws. Setting
                // the new sticker at the old index keeps its drawing order.
                ArrayList list = (ArrayList) photoEditorView.getStickers();
                list.set(list.indexOf(replacedSticker), sticker);
                // The new sticker becomes the handled one, so later drags and the opacity bar act
                // on it.
                photoEditorView.handlingSticker = sticker;
                photoEditorView.invalidate();
            }
            photoEditorActivity.photoEditorView.invalidate();
        }
        // This runs for every sticker, not only text ones, so sticker must not be null here. The
        // bar shows its opacity.
        photoEditorActivity.stickerAlphaSeekBar.setVisibility(View.VISIBLE);
        photoEditorActivity.stickerAlphaSeekBar.setProgress(sticker.alpha);
    }

    public final void onStickerMoved() {
    }

    /**
     * With the selected sticker gone, the opacity bar has nothing to control.
     */
    public final void onStickerDeleted() {
        this.activity.stickerAlphaSeekBar.setVisibility(View.GONE);
    }

    public final void onStickersCleared() {
    }

    public final void onTouchDown(float f, float f2) {
    }

    public final void onStickerUnselected() {
        this.activity.stickerAlphaSeekBar.setVisibility(View.GONE);
    }

    public final void onImageReady() {
    }

    public final void onTouchUp() {
    }

    public final void onZoomFinished() {
    }

    public final void onTouchMove(float f, float f2) {
    }

    public final void onStickerDragFinished() {
    }

    public final void onStickerSelected(Sticker sticker) {
        // Selecting a sticker shows the same bar as adding one, and sets it to that sticker's
        // alpha.
        this.activity.stickerAlphaSeekBar.setVisibility(View.VISIBLE);
        this.activity.stickerAlphaSeekBar.setProgress(sticker.alpha);
    }

    public final void onStickerDoubleTapped(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            // The sticker stays hidden while the editor is open, and onCancel shows the last handled one again.
            sticker.visible = false;
            PhotoEditorActivity photoEditorActivity = this.activity;
            // Clearing the handled sticker deselects it while its text is edited.
            photoEditorActivity.photoEditorView.setHandlingSticker(null);
            TextSticker textSticker = (TextSticker) sticker;
            TextEditorFragment textEditorFragment = new TextEditorFragment();
            // The fragment opens with the sticker's current style, so the edit starts from what is
            // on screen.
            textEditorFragment.textStyle = textSticker.style;
            textEditorFragment.show(photoEditorActivity.getSupportFragmentManager(), "TextFragment");
            // The activity keeps a reference to the open fragment.
            photoEditorActivity.textEditorFragment = textEditorFragment;
            textEditorFragment.listener = new TextEditorFragment.TextEditListener() {
                public final void onCancel() {
                    PhotoEditorView photoEditorView = StickerEventListener.this.activity.photoEditorView;
                    // The view's lastHandlingSticker is restored here, not the double-tapped
                    // sticker itself, and the visible check makes a repeated cancel do nothing.
                    Sticker sticker = photoEditorView.lastHandlingSticker;
                    if (sticker != null && !sticker.visible) {
                        sticker.visible = true;
                        photoEditorView.invalidate();
                    }
                }

                public final void onSave(StrokeStyle strokeStyle) {
                    StickerEventListener stickerEventListener = StickerEventListener.this;
                    // Saving removes the last handled sticker from the list and adds a fresh
                    // TextSticker with the new style, so an edit replaces the old object rather
                    // than changing it.
                    stickerEventListener.activity.photoEditorView.getStickers().remove(stickerEventListener.activity.photoEditorView.getLastHandlingSticker());
                    stickerEventListener.activity.photoEditorView.addSticker(new TextSticker(stickerEventListener.activity, strokeStyle));
                }
            };
        }
    }
}
