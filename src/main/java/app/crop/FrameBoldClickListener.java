package app.crop;

import android.graphics.Typeface;
import android.view.View;

public final class FrameBoldClickListener implements View.OnClickListener {
    @Override
    public void onClick(View it) {
        // Style 1 is BOLD. A null typeface means the default family, so a font chosen in the
        // spinner is dropped.
        FrameTextDialog.textInput.setTypeface((Typeface) null, 1);
    }
}
