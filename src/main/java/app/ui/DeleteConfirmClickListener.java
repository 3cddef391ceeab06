package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.VideoPlayerActivity;

import java.io.File;

/**
 * "Yes" of the video player's delete popup: closes the popup, deletes the video file and leaves
 * the player.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;
    public final int action;

    public DeleteConfirmClickListener(VideoPlayerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
        activity.videoView.stopPlayback();
        new File(activity.videoPath).delete();
        activity.onBackPressed();
    }
}
