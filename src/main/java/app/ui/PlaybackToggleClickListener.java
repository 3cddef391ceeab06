/*
 * Click handler shared by two screens and chosen by action. With 0 it toggles video playback in
 * VideoPlayerActivity. Any other value hides PhotoEditorActivity's add-sticker view and slides its
 * sticker list up. The target must be the matching activity type.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.VideoPlayerActivity;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class PlaybackToggleClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity target;

    public PlaybackToggleClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                VideoPlayerActivity activity = (VideoPlayerActivity) target;
                Handler handler = activity.handler;
                Runnable progressUpdater = activity.progressRunnable;
                // When paused, playback resumes from the seek bar position and the progress
                // runnable is scheduled after 200 ms. Pausing cancels that runnable, so the bar
                // stops updating.
                if (!activity.isPlaying) {
                    activity.videoView.seekTo(activity.seekBar.getProgress());
                    activity.videoView.start();
                    handler.postDelayed(progressUpdater, 200L);
                    activity.videoView.setVisibility(View.VISIBLE);
                    activity.playButton.setVisibility(View.VISIBLE);
                    // The icon shows the new state: pause2 once playing and play once paused.
                    activity.playButton.setImageResource(0);
                    activity.playButton.setImageResource(R.drawable.pause2);
                } else {
                    activity.videoView.pause();
                    handler.removeCallbacks(progressUpdater);
                    activity.playButton.setVisibility(View.VISIBLE);
                    activity.playButton.setImageResource(0);
                    activity.playButton.setImageResource(R.drawable.play);
                }
                // isPlaying flips only after the branch, so the branch reads the state from before
                // the click.
                activity.isPlaying = !activity.isPlaying;
                break;
            default:
                PhotoEditorActivity activity2 = (PhotoEditorActivity) target;
                activity2.addStickerView.setVisibility(View.GONE);
                activity2.slideUp(activity2.stickerListWrapper);
                break;
        }
    }
}
