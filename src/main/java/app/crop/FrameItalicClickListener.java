package app.crop;

import android.graphics.Typeface;
import android.view.View;

public final class FrameItalicClickListener implements View.OnClickListener {
    @Override
    public void onClick(View it) {
        // Style 2 is ITALIC on the default family, so any chosen font is lost.
        FrameTextDialog.textInput.setTypeface((Typeface) null, 2);
    }
}
