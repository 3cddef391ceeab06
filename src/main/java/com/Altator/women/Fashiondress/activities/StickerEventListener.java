package com.Altator.women.Fashiondress.activities;

import android.annotation.SuppressLint;

import com.Altator.women.Fashiondress.Editor.PhotoEditorView;

import java.util.ArrayList;

import app.bodyedit.TextEditorFragment;

import text.StrokeStyle;
import text.StyledTextSticker;

/**
 * Keeps the sticker seek bar in step with sticker events and opens the text editor for text
 * stickers.
 */
public final class StickerEventListener implements y3.g_2.a_2 {
    public final PhotoEditorActivity activity;

    public StickerEventListener(PhotoEditorActivity activity2) {
        this.activity = activity2;
    }

    // Puts a text sticker in the place of the handled one, keeping its matrix and flags
    @SuppressLint({"RestrictedApi"})
    public final void a(y3.e_2 sticker) {
        boolean isTextSticker = sticker instanceof StyledTextSticker;
        PhotoEditorActivity photoEditorActivity = this.activity;
        if (isTextSticker) {
            ((StyledTextSticker) sticker).color = -65536;
            PhotoEditorView photoEditorView = photoEditorActivity.photoEditorView;
            // Falls back to C when z is unset, so the new sticker has one to take the place of.
            if (photoEditorView.z == null) {
                photoEditorView.z = photoEditorView.C;
            }
            if (photoEditorView.z != null && sticker != null) {
                photoEditorView.getWidth();
                photoEditorView.getHeight();
                sticker.r(photoEditorView.z.o);
                y3.e_2 replacedSticker = photoEditorView.z;
                sticker.l = replacedSticker.l;
                sticker.k = replacedSticker.k;
                ArrayList list = com.Altator.women.Fashiondress.R;
                // replacedSticker must already be in the list. Otherwise indexOf gives -1 and set
                // throws IndexOutOfBoundsException.
                list.set(list.indexOf(replacedSticker), sticker);
                photoEditorView.z = sticker;
                photoEditorView.invalidate();
            }
            photoEditorActivity.photoEditorView.invalidate();
        }
        // This runs for every sticker, not only text ones, so sticker must not be null here. The
        // bar shows its c() value.
        photoEditorActivity.stickerSeekBar.setVisibility(0);
        photoEditorActivity.stickerSeekBar.setProgress(sticker.c());
    }

    public final void b() {
    }

    public final void c() {
        this.activity.stickerSeekBar.setVisibility(8);
    }

    public final void d() {
    }

    public final void e(float f, float f2) {
    }

    public final void f() {
        this.activity.stickerSeekBar.setVisibility(8);
    }

    public final void g() {
    }

    public final void i() {
    }

    public final void j() {
    }

    public final void k(float f, float f2) {
    }

    public final void l() {
    }

    public final void h(y3.e_2 sticker) {
        this.activity.stickerSeekBar.setVisibility(0);
        this.activity.stickerSeekBar.setProgress(sticker.c());
    }

    public final void m(y3.e_2 sticker) {
        if (sticker instanceof StyledTextSticker) {
            // m stays cleared while the editor is open, and onDismissed sets it back on C.
            sticker.m = false;
            PhotoEditorActivity photoEditorActivity = this.activity;
            photoEditorActivity.photoEditorView.setHandlingSticker(null);
            StyledTextSticker textSticker = (StyledTextSticker) sticker;
            TextEditorFragment textEditorFragment = new TextEditorFragment();
            textEditorFragment.textStyle = textSticker.style;
            // The fragment starts from the tapped sticker's style and is shown under the tag
            // "TextFragment".
            textEditorFragment.v0(photoEditorActivity.F(), "TextFragment");
            photoEditorActivity.textEditorFragment = textEditorFragment;
            textEditorFragment.listener = new TextEditorFragment.TextEditListener() {
                public final void onDismissed() {
                    PhotoEditorView photoEditorView = StickerEventListener.this.activity.photoEditorView;
                    y3.e_2 sticker = photoEditorView.C;
                    if (sticker != null && !sticker.m) {
                        sticker.m = true;
                        photoEditorView.invalidate();
                    }
                }

                public final void onTextEdited(StrokeStyle strokeStyle) {
                    StickerEventListener stickerEventListener = StickerEventListener.this;
                    // An edit yields a new sticker. The last handled one is removed first, so only
                    // one copy stays in getStickers().
                    stickerEventListener.activity.photoEditorView.getStickers().remove(stickerEventListener.activity.photoEditorView.getLastHandlingSticker());
                    stickerEventListener.activity.photoEditorView.a(new StyledTextSticker(stickerEventListener.activity, strokeStyle));
                }
            };
        }
    }
}
