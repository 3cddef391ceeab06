/*
 * Shows every palette string from EditorBitmaps.palette() as a colored square and sets the photo
 * editor's brush color when one is tapped. The tap stores the position in selectedIndex and parses
 * that entry with Color.parseColor. It then passes the color to the BrushDrawer held by the
 * activity's brushToolHolder, skipping that step while the drawer is null. notifyDataSetChanged
 * rebinds all rows so the check image moves to the tapped square.
 */
package app.editor.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import app.imaging.EditorBitmaps;

import java.util.ArrayList;

import app.brush.BrushDrawer;
import app.brush.BrushToolHolder;
import app.listener.ColorPaletteListener;
import views.ViewInflater;

public final class ColorPaletteAdapter extends RecyclerView.Adapter {

    /**
     * Read once when the adapter is built. onBindViewHolder parses each entry on every bind, so
     * each string must be in a form Color.parseColor accepts, such as "#FF0000". Otherwise binding
     * throws IllegalArgumentException.
     */
    public final ArrayList colors = EditorBitmaps.palette();
    public final ColorPaletteListener listener;
    /**
     * Starts at 0, so the first square shows its check image until another is tapped.
     */
    public int selectedIndex;

    public final class ColorPaletteViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View square;

        public ColorPaletteViewHolder(View view) {
            super(view);
            this.square = view.findViewById(R.id.square_view);
            this.image = (ImageView) view.findViewById(R.id.imageSelection);
            // The listener is attached to the square view, not the row root, so only taps on the
            // square are handled here.
            this.square.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ColorPaletteAdapter colorPaletteAdapter = ColorPaletteAdapter.this;
                    int position = ColorPaletteViewHolder.this.getAdapterPosition();
                    // A row being removed or rebound reports NO_POSITION. Returning avoids
                    // indexing colors with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    colorPaletteAdapter.selectedIndex = position;
                    ColorPaletteListener colorPaletteListener = ColorPaletteAdapter.this.listener;
                    int i = ColorPaletteAdapter.this.selectedIndex;
                    String str = (String) ColorPaletteAdapter.this.colors.get(i);
                    // The listener is cast to PhotoEditorActivity, so any other
                    // ColorPaletteListener throws ClassCastException here.
                    BrushToolHolder brushToolHolder = ((PhotoEditorActivity) colorPaletteListener).brushToolHolder;
                    int parseColor = Color.parseColor(str);
                    BrushDrawer brushDrawer = brushToolHolder.brushDrawer;
                    // With no drawer yet, the selection still moves, but the brush color is left
                    // unchanged.
                    if (brushDrawer != null) {
                        brushDrawer.setBrushColor(parseColor);
                    }
                    colorPaletteAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    public ColorPaletteAdapter(ColorPaletteListener colorPaletteListener) {
        this.listener = colorPaletteListener;
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ColorPaletteViewHolder colorPaletteViewHolder = (ColorPaletteViewHolder) holder;
        colorPaletteViewHolder.square.setBackgroundColor(Color.parseColor((String) this.colors.get(i)));
        // Every square except the selected one hides its check image.
        colorPaletteViewHolder.image.setVisibility(this.selectedIndex == i ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorPaletteViewHolder(ViewInflater.inflate(parent, R.layout.item_color, parent, false));
    }
}
