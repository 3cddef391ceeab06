/*
 * An ads SDK initialization listener that ignores the status. On completion it reads one static
 * field picked by type: 0 reads CropActivity1.instance, and any other value reads
 * Motion.resultBitmap. The value read is not used.
 */
package app.ui;

import android.graphics.Bitmap;

import com.Altator.women.Fashiondress.CropActivity1;
import com.Altator.women.Fashiondress.activities.Motion;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class BitmapResetTask implements OnInitializationCompleteListener {
    public final int type;

    public BitmapResetTask(int i) {
        this.type = i;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (this.type) {
            case 0:
                CropActivity1 activity = CropActivity1.instance;
                return;
            default:
                Bitmap bitmap = Motion.resultBitmap;
                return;
        }
    }
}
