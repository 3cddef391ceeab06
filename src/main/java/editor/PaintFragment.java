/*
 * Builds the paint page each time its view is made: the source photo, a brush view filling the
 * frame, a swatch strip read from a resource array, and a colour dialog. OkColorClickListener
 * reads the dialog's three seek bars, sets the brush colour and then calls onStrokeColorChanged,
 * which copies the paint's colour into the stroke box so the two stay in step.
 */
package editor;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;

import app.brush.BrushDrawer;
import app.colorpanel.ColorPanelAdapter;

/**
 * Paint page of the edit-image library: finger strokes over EditorFragment.sourceBitmap in the
 * colour picked from the swatch panel, or mixed in colorDialog (opened by the panel's last item).
 */
public class PaintFragment extends Fragment implements ColorPanelAdapter.ColorPanelListener {
    public BrushDrawer paintView;
    public Dialog colorDialog;
    private View strokeColorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_paint, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) view.findViewById(R.id.image_edit_paint)).setImageBitmap(EditorFragment.sourceBitmap);
        // A new brush view is made with each view and stretched to fill the whole frame.
        paintView = new BrushDrawer(requireContext());
        ((FrameLayout) view.findViewById(R.id.frame_edit_paint)).addView(paintView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        paintView.setBrushDrawingMode(true);
        strokeColorView = view.findViewById(R.id.view_edit_stroke_color);

        // The dialog's layout must hold seek_edit_red, seek_edit_green and seek_edit_blue, because
        // OkColorClickListener reads them by id as the channels of the new colour.
        colorDialog = new Dialog(requireContext());
        colorDialog.setContentView(R.layout.dialog_edit_color);

        TypedArray array = getResources().obtainTypedArray(R.array.edit_paint_colors);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, 0);
        }
        // recycle hands the TypedArray back once the colours are copied out, so it must not be
        // read after this.
        array.recycle();
        RecyclerView panel = view.findViewById(R.id.recycler_edit_colors);
        panel.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // The fragment implements ColorPanelListener and is handed to the adapter with the copied
        // colours.
        panel.setAdapter(new ColorPanelAdapter(this, colors, this));
        // This comes last because it needs both paintView and strokeColorView; it shows the
        // brush's starting colour.
        onStrokeColorChanged();
    }

    /** Shows the brush's colour in the stroke colour box. */
    public void onStrokeColorChanged() {
        // This only works after onViewCreated, since both fields are null before it.
        strokeColorView.setBackgroundColor(paintView.drawPaint.getColor());
    }
}
