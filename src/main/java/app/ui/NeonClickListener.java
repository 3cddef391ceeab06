package app.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import app.brush.BrushDrawer;

/**
 * The brush panel's second button (action 2): switches the brush to the eraser, which wipes
 * painted strokes, and shows the eraser size bar instead of colours and brush size.
 */
public final class NeonClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final int action;

    public NeonClickListener(PhotoEditorActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        PhotoEditorActivity a = activity;
        a.recyclerLayout.setVisibility(View.GONE);
        a.brushColorRecycler.setVisibility(View.GONE);
        a.sizeLayout.setVisibility(View.GONE);
        a.eraserLayout.setVisibility(View.VISIBLE);
        a.paintImageView.setBackgroundResource(R.drawable.background_unslelected);
        a.neonImageView.setBackgroundResource(R.drawable.background_selected_color);
        a.neonImageView.setColorFilter(ContextCompat.getColor(a, R.color.text_color));
        BrushDrawer drawer = a.brushToolHolder.brushDrawer;
        drawer.setBrushEraserSize(a.eraserSizeSeekBar.getProgress());
        drawer.setDrawMode(4);
        drawer.setBrushDrawingMode(true);
    }
}
