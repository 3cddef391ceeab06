/*
 * Click handler that removes any color filter from the background-change preview image by setting
 * it to null; the bitmap itself is left as it is.
 */
package app.editor;

import android.view.View;

import com.Altator.women.Fashiondress.activities.BgChangeActivity;

public final class ImageFilterClearClickListener implements View.OnClickListener {
    public final BgChangeActivity activity;

    public ImageFilterClearClickListener(BgChangeActivity bgChangeActivity) {
        this.activity = bgChangeActivity;
    }

    @Override
    public void onClick(View v) {
        BgChangeActivity bgChangeActivity = this.activity;
        bgChangeActivity.previewImage.setColorFilter(null);
    }
}
