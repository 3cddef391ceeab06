/*
 * Handles the end of sticker editing on the mirror screen. Both callbacks set stickersApplied,
 * remove the sticker overlay from the mirror layout and request a redraw. onStickersChanged also
 * stores the sticker list after turning each sticker's screen matrix into one relative to the
 * mirror view's matrix, so stickers follow later changes to the view. Only onStickersChanged looks
 * up the layout when the field is still null.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import android.graphics.Matrix;
import android.widget.RelativeLayout;

import com.Altator.women.Fashiondress.R;

import java.util.ArrayList;

import app.sticker3.SerializableMatrix;
import app.sticker3.StickerListener;
import app.sticker3.TransformableSticker;

public final class MirrorStickersListener implements StickerListener {
    public final MirrorImageActivity activity;

    public MirrorStickersListener(MirrorImageActivity MirrorImageActivity) {
        this.activity = MirrorImageActivity;
    }
    @Override
    public final void onCancel() {
        MirrorImageActivity activity = this.activity;
        // A cancel also marks stickers as applied, but the sticker list is left unchanged.
        activity.stickersApplied = true;
        activity.mirrorLayout.removeView(activity.stickerOverlay);
        activity.mirrorView.postInvalidate();
    }

    @Override
    public final void onStickersChanged(ArrayList<TransformableSticker> stickers) {
        for (TransformableSticker sticker : stickers) {
            Matrix m = this.activity.mirrorView.viewMatrix;
            // store each sticker's matrix relative to the view matrix
            SerializableMatrix serializableMatrix = new SerializableMatrix(m);
            // invert writes the inverse of the view matrix into serializableMatrix, replacing the
            // copy made by the constructor. If the matrix is not invertible, Android leaves the
            // copy in place.
            m.invert(serializableMatrix);
            // preConcat gives inverse(view) × sticker. Drawing later with view × relative
            // therefore reproduces the sticker's screen placement.
            serializableMatrix.preConcat(sticker.matrix);
            sticker.relativeMatrix = serializableMatrix;
        }
        this.activity.stickers = stickers;
        this.activity.stickersApplied = true;
        RelativeLayout layMirrorActivity = this.activity.mirrorLayout;
        if (layMirrorActivity == null) {
            // The layout is looked up on first use if the activity has not set the field yet.
            layMirrorActivity = this.activity.mirrorLayout = (RelativeLayout) this.activity.findViewById(R.id.layout_mirror_activity);
        }
        layMirrorActivity.removeView(this.activity.stickerOverlay);
        this.activity.mirrorView.postInvalidate();
    }
}
