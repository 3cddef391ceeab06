/*
 * Opens the erase screen on the current overlay bitmap. The bitmap goes through a static field
 * rather than the intent, and the "openFromNeon" extra tells that screen which caller it has.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.Altator.women.Fashiondress.StickerEraseActivity;
import com.Altator.women.Fashiondress.activities.NeonActivity;

/**
 * Click listener for NeonActivity: opens StickerEraseActivity with the overlay bitmap
 *
 */
public final class NeonStickerClickListener implements View.OnClickListener{
    public final NeonActivity activity;


    public NeonStickerClickListener(NeonActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Set before starting the activity so the bitmap is in place when the erase screen reads
        // it.
        StickerEraseActivity.cachedBitmap=activity.overlayBitmap;
        final Intent intent = new Intent(activity,StickerEraseActivity.class);
        intent.putExtra("openFrom","openFromNeon");
        // Request code 1024 comes back with the result to this activity.
        activity.startActivityForResult(intent,1024);
    }
}
