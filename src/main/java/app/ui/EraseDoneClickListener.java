/*
 * Finishes erasing in the background remover and returns every mode to 0. It then captures what
 * imageLayout currently shows as a bitmap into AppState and closes the activity with result code
 * 125 and a MESSAGE extra of "Erase".
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.Altator.women.Fashiondress.BGRemoverActivity;

public final class EraseDoneClickListener implements View.OnClickListener {
    public final BGRemoverActivity activity;
    public EraseDoneClickListener(BGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishDrawing();
        activity.selectMode(0);

        BGRemoverActivity activity = this.activity;
        activity.mode = 0;
        activity.drawView.setMode(0);
        activity.drawView.invalidate();

        activity.imageLayout.setDrawingCacheEnabled(true);
        activity.imageLayout.buildDrawingCache();
        Bitmap drawingCache = activity.imageLayout.getDrawingCache();
        // The copy is taken while the cache is still built, because destroyDrawingCache below
        // releases that cache.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight());
        activity.imageLayout.destroyDrawingCache();

        // overlayBitmap and frameBitmap end up referring to the same Bitmap object.
        AppState.overlayBitmap = AppState.frameBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Intent intent = new Intent();
        intent.putExtra("MESSAGE", "Erase");
        activity.setResult(125, intent);
        activity.finish();
    }
}
