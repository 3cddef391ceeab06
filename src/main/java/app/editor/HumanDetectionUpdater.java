/*
 * MaskedBackgroundCallback posts this through runOnUiThread after it has stored resultBitmap, so
 * the field read and the view and toast calls here all happen on the UI thread.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import analysis.BitmapAnalysis;
import com.Altator.women.Fashiondress.activities.BgChangeActivity;
import com.Altator.women.Fashiondress.R;

/**
 * Shows the result bitmap and warns when no subject was found in it.
 */
public final class HumanDetectionUpdater implements Runnable {
    public final MaskedBackgroundCallback callback;

    public HumanDetectionUpdater(MaskedBackgroundCallback maskedBackgroundCallback) {
        this.callback = maskedBackgroundCallback;
    }

    @Override
    public final void run() {
        MaskedBackgroundCallback maskedBackgroundCallback = this.callback;
        Bitmap bitmap = maskedBackgroundCallback.activity.resultBitmap;
        // A null mainRegion from the analysis counts as no person found; the toast is only a
        // warning, and the preview is still updated below.
        if (new BitmapAnalysis.Builder(bitmap).build().mainRegion == null) {
            Context context = maskedBackgroundCallback.activity;
            Toast.makeText(context, context.getString(R.string.txt_not_detect_human), Toast.LENGTH_SHORT).show();
        }
        // The bitmap is shown whether or not the analysis found a region.
        maskedBackgroundCallback.activity.previewImage.setImageBitmap(maskedBackgroundCallback.activity.resultBitmap);
    }
}
