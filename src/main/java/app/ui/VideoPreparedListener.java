/*
 * Once the video is prepared, its duration sets the seek bar maximum, so progress counts in the
 * same units as VideoView positions. The start and end time labels are then filled.
 */
package app.ui;

import android.media.MediaPlayer;
import android.net.ParseException;

import com.Altator.women.Fashiondress.VideoPlayerActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerActivity activity;
    public VideoPreparedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onPrepared(MediaPlayer p0) {
        VideoPlayerActivity activity = this.activity;
        activity.videoDuration = activity.videoView.getDuration();
        activity.seekBar.setMax(activity.videoDuration);
        activity.startTimeText.setText(activity.zeroTime);
        try {
            activity.endTimeText.setText("" + VideoPlayerActivity.formatTime(activity.videoDuration));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
