/*
 * Handles a tap on the adapter's trailing cell by showing the PaintFragment's colorDialog and
 * wiring its OK button; nothing happens when moreListener is null.
 */
package app.colorpanel;

import android.view.View;
import android.widget.Button;

import com.Altator.women.Fashiondress.R;

import editor.OkColorClickListener;
import editor.PaintFragment;

public final class MoreClickListener implements View.OnClickListener {
    public final ColorPanelAdapter owner;

    public MoreClickListener(ColorPanelAdapter owner, int i) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ColorPanelAdapter.ColorPanelListener colorPanelListener = owner.moreListener;
        if (colorPanelListener != null) {
            PaintFragment fragment = (PaintFragment) colorPanelListener;
            fragment.colorDialog.show();

            // The button is looked up after show() and gets a new OkColorClickListener on every
            // tap, which replaces the previous one.
            Button okColorButton = (Button) fragment.colorDialog.findViewById(R.id.okColorButton);

            okColorButton.setOnClickListener(new OkColorClickListener(fragment));
        }
    }
}
