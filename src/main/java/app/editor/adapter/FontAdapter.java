/*
 * Lists font names as sample rows for a TextEditorFragment and applies the tapped font to the
 * fragment's preview and text style. Binding draws each name in its own font with
 * FontManager.applyFont and gives the selected row a black border. A tap stores the position,
 * updates the fragment if listener is set, and rebinds every row.
 */
package app.editor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;

import java.util.ArrayList;
import java.util.List;

import app.bodyedit.TextEditorFragment;
import app.core.FontManager;
import androidx.core.content.ContextCompat;

public final class FontAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Font names in row order; they must follow the order of FontManager.getFonts(), because the
     * click handler reads that list, not this one.
     */
    public final List<String> fontNames;
    /**
     * Set after construction; while it is null, taps only move the selection border.
     */
    public FontListener listener;
    /**
     * Starts at 0, so the first font is outlined before any tap.
     */
    public int selectedPosition = 0;

    public FontAdapter(Context context, ArrayList names) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.fontNames = names;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(inflater.inflate(R.layout.item_font, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FontViewHolder fontViewHolder = (FontViewHolder) holder;
        final String fontName = fontNames.get(position);
        FontManager.applyFont(context, fontViewHolder.textView, fontName);
        // The selected row gets border_black_view and every other row border_view.
        int resId = selectedPosition != position ? R.drawable.border_view : R.drawable.border_black_view;
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        fontViewHolder.wrapper.setBackground(drawable);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses a holder bound to one
        // row for a different position.
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fontNames.size();
    }

    public interface FontListener {
    }


    public final class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView textView;
        public final ConstraintLayout wrapper;

        public FontViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.text_view_font_item);
            this.wrapper = view.findViewById(R.id.constraint_layout_wrapper_font_item);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            final int position = getAdapterPosition();
            // Taps that arrive while the holder has no adapter position are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            if (FontAdapter.this.listener != null) {
                // A non-null listener must be a TextEditorFragment, or the cast throws.
                TextEditorFragment frag = (TextEditorFragment) listener;
                FontManager.applyFont(frag.requireContext(), frag.previewText, (String) FontManager.getFonts().get(position));
                // The name and index are both stored so the fragment's style records which font
                // was chosen and where it sits in the list.
                frag.textStyle.fontName = (String) FontManager.getFonts().get(position);
                frag.textStyle.fontIndex = position;
            }
            notifyDataSetChanged();
        }
    }
}
