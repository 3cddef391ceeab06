package app.crop;

import android.graphics.Typeface;
import android.view.View;

public final class NormalClickListener implements View.OnClickListener {
    @Override
    public void onClick(View it) {
        // Style 0 is NORMAL on the default family, replacing any chosen font.
        BgTextDialog.textInput.setTypeface((Typeface) null, 0);
    }
}
