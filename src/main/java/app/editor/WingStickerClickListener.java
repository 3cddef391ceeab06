/*
 * Opens the erase screen on the saved wing bitmap. The bitmap goes through a static field, not the
 * intent, and the "openFromWing" extra tells that screen its caller.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import com.Altator.women.Fashiondress.StickerEraseActivity;
import com.Altator.women.Fashiondress.activities.WingActivity;

/**
 * Click listener for WingActivity: opens StickerEraseActivity with the wing bitmap
 *
 */
public final class WingStickerClickListener implements View.OnClickListener{
    public final WingActivity activity;


    public WingStickerClickListener(WingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Set before starting so it is in place when the erase screen reads it.
        StickerEraseActivity.cachedBitmap=activity.savedBitmap;
        final Intent intent = new Intent(activity,StickerEraseActivity.class);
        intent.putExtra("openFrom","openFromWing");
        // Request code 1024 comes back with the result to this activity.
        activity.startActivityForResult(intent,1024);
    }
}
