/*
 * Popup dismiss listener that switches the given arrow image to the up-arrow drawable whenever the
 * popup closes, including when it closes by an outside tap.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.PopupWindow;

import com.Altator.women.Fashiondress.R;

public final class ArrowDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
        this.arrowView.setImageResource(R.drawable.ic_arrow_up);
    }

    public final ImageView arrowView;

    public ArrowDismissListener(ImageView imageView) {
        this.arrowView = imageView;
    }
}
