/*
 * Collects loaded bitmaps for a collage and hands them to the collage view once the list passed in
 * holds total entries. Each bitmap is first shrunk so its longer side is at most 1280 pixels.
 * After every load, the callback removes itself from the activity's drawableList.
 */
package app.ui;

import android.graphics.Bitmap;

import app.loader.BitmapLoadCallback;
import com.Altator.women.Fashiondress.VeevCollageActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class CollageBitmapLoadCallback implements BitmapLoadCallback {

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		Bitmap bitmapFrame = bitmap;
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        // Example: 2560x1920 gives max(2.0, 1.5) = 2.0 and a 1280x960 copy; 1000x800 gives 0.78,
        // so the original is kept.
        float scaleFactor = Math.max(width / 1280.0f, height / 1280.0f);
        if (scaleFactor > 1.0f) {
            bitmapFrame = Bitmap.createScaledBitmap(bitmap, (int) (width / scaleFactor), (int) (height / scaleFactor), false);
        }
        this.bitmaps.add(bitmapFrame);
        if (this.bitmaps.size() == total) {
            if (this.activity.imagePaths.size() < this.activity.layout.getAreaCount()) {
                // fewer images than areas: repeat the loaded bitmaps
                for (int i = 0; i < this.activity.layout.getAreaCount(); i++) {
                    // Pieces cycle through the loaded bitmaps: 2 bitmaps over 5 areas add indices
                    // 0, 1, 0, 1, 0.
                    this.activity.collageView.addPiece((Bitmap) this.bitmaps.get(i % this.bitmaps.size()));
                }
            } else {
                Iterator it = bitmaps.iterator();
                while (it.hasNext()) {
                	activity.collageView.addPiece((Bitmap) it.next());
                }
                activity.collageView.postInvalidate();
            }
        }
        this.activity.drawableList.remove(this);
    }

	@Override
	public final void onLoadFailed() {
	}
	
	   private final VeevCollageActivity activity;
	    private final ArrayList bitmaps;
	    private final int total;

	    public CollageBitmapLoadCallback(VeevCollageActivity activity, ArrayList bitmaps, int total) {
	        this.activity = activity;
	        this.bitmaps = bitmaps;
	        this.total = total;
	    }
}
