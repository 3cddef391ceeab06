/*
 * Uses a picked colour as a flat fill for the collage view's background paint, creating the paint
 * on first use, and then schedules a redraw.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import android.graphics.Paint;

import pickers.ColorPickerView;

public final class PaintColorListener implements ColorPickerView.OnColorChangedListener {
        public final CreateCollageActivity activity;

        public PaintColorListener(CreateCollageActivity CreateCollageActivity) {
            this.activity = CreateCollageActivity;
        }

        @Override
        public final void onColorChanged(int color) {
            CreateCollageActivity.CollageCanvasView canvasView = this.activity.collageView;
            if (canvasView.backgroundPaint == null) {
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                canvasView.backgroundPaint = new Paint(1);
            }
            // The shader is cleared because a paint with a shader ignores its colour, so a
            // gradient or pattern set earlier would otherwise stay visible.
            canvasView.backgroundPaint.setShader(null);
            canvasView.backgroundPaint.setColor(color);
            canvasView.postInvalidate();
        }
    }
