package app.crop;

import android.graphics.Typeface;
import android.view.View;

public final class FrameItalicClickListener implements View.OnClickListener {
    @Override
    public void onClick(View it) {
        // Style 2 is ITALIC. The current typeface is passed so a chosen font is kept.
        FrameTextDialog.textInput.setTypeface(FrameTextDialog.textInput.getTypeface(), Typeface.ITALIC);
    }
}
