package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.VideoPlayerActivity;

/**
 * "No" of the video player's delete popup: only closes the popup.
 */
public final class DeleteCancelClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;
    public final int action;

    public DeleteCancelClickListener(VideoPlayerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
