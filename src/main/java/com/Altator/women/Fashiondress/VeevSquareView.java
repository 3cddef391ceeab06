package com.Altator.women.Fashiondress;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * A square, untouchable VeevGridView used as the preview of one collage template.
 */
public class VeevSquareView extends VeevGridView {

    public VeevSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBitmap(Bitmap bitmap) {
        addPiece(bitmap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
