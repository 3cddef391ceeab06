package app.crop;

import android.graphics.Typeface;
import android.view.View;

public final class FrameBoldClickListener implements View.OnClickListener {
    @Override
    public void onClick(View it) {
        // Style 1 is BOLD. The current typeface is passed so a font chosen in the
        // spinner is kept.
        FrameTextDialog.textInput.setTypeface(FrameTextDialog.textInput.getTypeface(), Typeface.BOLD);
    }
}
