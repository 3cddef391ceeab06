/*
 * An ads SDK initialization listener that performs no action on completion; the
 * InitializationStatus argument is never read, and each branch returns right after its single
 * read.
 */
package app.ui;

import android.widget.LinearLayout;

import com.Altator.women.Fashiondress.CropActivity2;
import com.Altator.women.Fashiondress.Getphoto;
import com.Altator.women.Fashiondress.PhotoPickerActivity;

/**
 * onInitializationComplete reads one static field chosen by type. 0 reads CropActivity2.currentIndex, 1 reads
 * Getphoto.linearLayout1, and any other value reads PhotoPickerActivity.ZERO_FLAG.
 */
public final class ActivityInitTask implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    /**
     * Fixed by the constructor. There is no range check, so negative values also fall to the
     * default branch.
     */
    public final int type;

    public ActivityInitTask(int i) {
        this.type = i;
    }

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
        switch (this.type) {
            case 0:
                int index = CropActivity2.currentIndex;
                return;
            case 1:
                LinearLayout layout = Getphoto.linearLayout1;
                return;
            default:
                int value = PhotoPickerActivity.ZERO_FLAG;
                return;
        }
    }
}
