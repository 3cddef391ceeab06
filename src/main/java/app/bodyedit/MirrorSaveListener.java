/*
 * Click handler for the mirror dialog's save button that draws the fragment's wrapperLayout into a
 * new bitmap on the main thread and then passes that bitmap to a new SaveBitmapTask.
 */
package app.bodyedit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.View;

public final class MirrorSaveListener implements View.OnClickListener {
    public final MirrorFragment mirrorFragment;

    public MirrorSaveListener(MirrorFragment mirrorFragment) {
        this.mirrorFragment = mirrorFragment;
    }

    @Override
    public void onClick(final View v) {
        MirrorFragment fragment = this.mirrorFragment;
        AsyncTask<Bitmap, Void, Bitmap> task = fragment.new SaveBitmapTask();
        Bitmap[] bitmaps = new Bitmap[1];
        View wrapper = fragment.wrapperLayout;
        // Render the mirrored preview into a bitmap for the save task
        Bitmap bitmap = Bitmap.createBitmap(wrapper.getWidth(), wrapper.getHeight(), Bitmap.Config.ARGB_8888);
        wrapper.draw(new Canvas(bitmap));
        bitmaps[0] = bitmap;
        task.execute(bitmaps);
    }
}
