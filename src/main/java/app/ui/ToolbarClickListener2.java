/*
 * A click handler whose action code, fixed at construction, picks what happens and which activity
 * type target must be. Action 0 needs ImagePickerActivity1, action 1 needs VeevCollageActivity,
 * and any other value needs VideoPlayerActivity. A mismatched target makes the cast throw on
 * click.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.Altator.women.Fashiondress.ImagePickerActivity1;
import com.Altator.women.Fashiondress.VeevCollageActivity;
import com.Altator.women.Fashiondress.VideoPlayerActivity;

public final class ToolbarClickListener2 implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity target;

    /**
     * The activity comes first and the action code second; the fields are assigned in the opposite
     * order.
     */
    public ToolbarClickListener2(AppCompatActivity activity, int i) {
        this.action = i;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 acts as a back press on ImagePickerActivity1. The static threshold read
            // here is not used.
            case 0:
                ImagePickerActivity1 imagePickerActivity1 = (ImagePickerActivity1) this.target;
                int threshold = ImagePickerActivity1.IMAGE_SIZE_THRESHOLD;
                imagePickerActivity1.onBackPressed();
                return;
            // Action 1 opens the border tab of VeevCollageActivity.
            case 1:
                VeevCollageActivity veevCollageActivity = (VeevCollageActivity) this.target;
                // The static instance is read but not used, and showBorderTab runs on target.
                VeevCollageActivity instance = VeevCollageActivity.instance;
                veevCollageActivity.showBorderTab();
                return;
            // Any other value dismisses the popup of VideoPlayerActivity.
            default:
                ((VideoPlayerActivity) this.target).popupWindow.dismiss();
                return;
        }
    }
}
