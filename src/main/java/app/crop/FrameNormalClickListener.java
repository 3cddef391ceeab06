package app.crop;

import android.graphics.Typeface;
import android.view.View;

public final class FrameNormalClickListener implements View.OnClickListener {
    @Override
    public void onClick(View it) {
        // Style 0 is NORMAL on the default family, replacing any chosen font.
        FrameTextDialog.textInput.setTypeface((Typeface) null, 0);
    }
}
