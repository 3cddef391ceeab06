/*
 * Click handler shared by two screens and chosen by action. With 0 the target is treated as
 * VideoPlayerActivity and a delete confirmation popup opens. Any other value treats it as
 * PhotoEditorActivity and shows its brush tools. The target must match the action's activity type,
 * or the cast throws.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.VideoPlayerActivity;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class DeleteAlertClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity target;

    public DeleteAlertClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Playback is paused before the popup appears. The inflated views are stored on
                // the activity so that its confirm and cancel listeners can reach them.
                VideoPlayerActivity activity = (VideoPlayerActivity) target;
                activity.videoView.pause();
                LayoutInflater inflater = activity.getLayoutInflater();
                View alertContent = inflater.inflate(R.layout.delete_alert, null);
                activity.controlsLayout = alertContent.findViewById(R.id.alertLay);

                activity.labelOne = alertContent.findViewById(R.id.yes);
                activity.labelTwo = alertContent.findViewById(R.id.no);
                activity.labelOne.setOnClickListener(new DeleteConfirmClickListener(activity, 1));
                activity.labelTwo.setOnClickListener(new DeleteCancelClickListener(activity, 2));
                // -1 by -1 is MATCH_PARENT on both axes, so the popup covers the window. Gravity
                // 17 is CENTER, anchored on mainLayout.
                activity.popupWindow = new PopupWindow(alertContent, -1, -1);
                activity.popupWindow.showAtLocation(activity.mainLayout, 17, 0, 0);

                // Sizes scaled from a 1080x1920 reference layout
                int displayWidth = activity.getResources().getDisplayMetrics().widthPixels;
                int displayHeight = activity.getResources().getDisplayMetrics().heightPixels;
                // Worked example on a 720x1280 display: width is 840*720/1080 = 560 and height is
                // 1280*415/1920 = 276 after integer truncation.
                int alertWidth = 840 * displayWidth / 1080;
                int alertHeight = displayHeight * 415 / 1920;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(alertWidth, alertHeight);
                activity.controlsLayout.setLayoutParams(layoutParams);

                int buttonWidth = activity.getResources().getDisplayMetrics().widthPixels;
                int buttonHeight = activity.getResources().getDisplayMetrics().heightPixels;
                // Both buttons share one params object. On 720x1280 each is 270*720/1080 = 180 by
                // 106*1280/1920 = 70 pixels.
                int w = (buttonWidth * 270) / 1080;
                int h = (buttonHeight * 106) / 1920;
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(w, h);
                activity.labelOne.setLayoutParams(buttonParams);
                activity.labelTwo.setLayoutParams(buttonParams);
                return;
            }
            default: {
                PhotoEditorActivity editor = (PhotoEditorActivity) target;
                int i = PhotoEditorActivity.DEFAULT_MODE;
                editor.showBrushTools();
                return;
            }
        }
    }
}
