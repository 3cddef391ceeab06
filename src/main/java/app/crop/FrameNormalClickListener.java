package app.crop;

import android.graphics.Typeface;
import android.view.View;

public final class FrameNormalClickListener implements View.OnClickListener {
    @Override
    public void onClick(View it) {
        // Style 0 is NORMAL, made from the current typeface so a chosen font is kept.
        FrameTextDialog.textInput.setTypeface(Typeface.create(FrameTextDialog.textInput.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
    }
}
