/*
 * Resets the player screen when playback ends. It shows the play icon, moves the video to 100 ms,
 * sets the bar and the start time text to zero, stops the progress updates and flips isPlaying.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.VideoPlayerActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {


    public final VideoPlayerActivity activity;

    public VideoCompletionListener(VideoPlayerActivity videoPlayerActivity2){
        activity = videoPlayerActivity2;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Clearing the image to 0 first makes the ImageView load the play drawable again, even if
        // it already held that resource id.
        activity.playButton.setImageResource(0);
        activity.playButton.setImageResource(R.drawable.play);
        activity.playButton.setVisibility(View.VISIBLE);
        (activity.videoView).seekTo(100);
        (activity.seekBar).setProgress(0);
        (activity.startTimeText).setText(activity.zeroTime);
        activity.handler.removeCallbacks(activity.progressRunnable);
        // The flag is flipped rather than set, so it ends up false only if it was true when
        // playback finished.
        activity.isPlaying = !activity.isPlaying;
    }

}
