package app.bodyedit;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;

import app.imaging.ImageUtils;

/**
 * Implemented interface for changing corner radius.
 */
public final class CornerRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment owner;

    public CornerRadiusSeekListener(TextEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String res = String.valueOf(progress);
        owner.radiusLabel.setText(res);
        // The style stores the raw progress. The drawn radius is the value ImageUtils.dpToPx returns for it.
        owner.textStyle.cornerRadius = progress;

        // A new drawable is built on every change.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ImageUtils.dpToPx(owner.requireContext(), progress));
        // Alpha comes from backgroundOpacity; backgroundColor's own alpha is dropped.
        drawable.setColor(Color.argb(owner.textStyle.backgroundOpacity,
                Color.red(owner.textStyle.backgroundColor),
                Color.green(owner.textStyle.backgroundColor),
                Color.blue(owner.textStyle.backgroundColor)));
        owner.previewText.setBackground(drawable);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
