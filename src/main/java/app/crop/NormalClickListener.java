package app.crop;

import android.graphics.Typeface;
import android.view.View;

public final class NormalClickListener implements View.OnClickListener {
    @Override
    public void onClick(View it) {
        // Style 0 is NORMAL, made from the current typeface so a chosen font is kept.
        BgTextDialog.textInput.setTypeface(Typeface.create(BgTextDialog.textInput.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
    }
}
