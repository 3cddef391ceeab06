package app.editor.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.bodyedit.RatioFragment;

/**
 * The gradient list of the ratio screen: a tap hides the blurred backdrop and fills the canvas
 * around the photo with the gradient.
 */
public final class BackgroundAdapter2 extends GradientAdapter {

    public interface BackgroundAdapterListener extends GradientListener {
    }

    public BackgroundAdapter2(BackgroundAdapterListener listener) {
        super(listener);
    }

    @Override
    protected void applyBackground(Drawable drawable) {
        RatioFragment fragment = (RatioFragment) listener;
        fragment.frameWrapper.setBackground(drawable);
        fragment.blurImage.setVisibility(View.GONE);
    }
}
