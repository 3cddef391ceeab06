/*
 * Turns every frame drawable into a SuitItem carrying its index and shows them in a horizontal
 * RecyclerView through ImageGalleryAdapter, with this object as the adapter's click listener. The
 * adapter reports a drawable id rather than a position, so onItemClick maps the id back to its
 * index before calling the listener.
 */
package pickers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.ImageGalleryAdapter;

import java.util.ArrayList;

import app.ui.SuitItem;
import drawables.BitmapUtils;

/**
 * The frame strip: a row of the BitmapUtils.frameResIds thumbnails, entry 0 standing for no frame.
 * A tap reports the entry's position.
 */
public final class FrameSelector implements ImageGalleryAdapter.OnItemClickListener {
    public final OnFrameSelectedListener listener;

    public interface OnFrameSelectedListener {
        void onFrameSelected(int pos);
    }

    public FrameSelector(RecyclerView strip, OnFrameSelectedListener listener) {
        this.listener = listener;
        ArrayList<Object> items = new ArrayList<>();
        // Items follow frameResIds order, so strip position i is frame index i.
        for (int i = 0; i < BitmapUtils.frameResIds.length; i++) {
            items.add(new SuitItem(i, BitmapUtils.frameResIds[i]));
        }
        ImageGalleryAdapter adapter = new ImageGalleryAdapter(items);
        adapter.itemClickListener = this;
        strip.setLayoutManager(new LinearLayoutManager(strip.getContext(), LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(adapter);
    }

    /** The strip reports the tapped thumbnail's drawable. */
    @Override
    public void onItemClick(int resId) {
        // The linear scan reports the first index holding the id. If a drawable were listed twice,
        // the later position would never be reported, and an id not in the array reports nothing.
        for (int i = 0; i < BitmapUtils.frameResIds.length; i++) {
            if (BitmapUtils.frameResIds[i] == resId) {
                listener.onFrameSelected(i);
                return;
            }
        }
    }
}
