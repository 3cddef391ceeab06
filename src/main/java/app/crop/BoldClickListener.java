package app.crop;

import android.graphics.Typeface;
import android.view.View;

public final class BoldClickListener implements View.OnClickListener {
    @Override
    public void onClick(View it) {
        // Style 1 is BOLD. A null typeface means the default family, so a font chosen in the
        // spinner is dropped.
        BgTextDialog.textInput.setTypeface((Typeface) null, 1);
    }
}
