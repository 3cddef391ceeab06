/*
 * Plays one video file named by the launching intent, with a play/pause button, a seek bar
 * measured in milliseconds and two time labels. PlayClickListener flips isPlaying and starts or
 * stops ProgressRunnable, which the shared handler runs every 200 ms to copy the playback position
 * into the seek bar and the start label. User drags on the seek bar move the video directly, while
 * onResume resets the shown state to paused at the start. Back navigation opens Getphoto with
 * FLAG_ACTIVITY_CLEAR_TOP and no history.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.ui.DeleteAlertClickListener;
import app.ui.NavigationClickListener;
import app.ui.PlaybackToggleClickListener;
import app.ui.ShareOrEditorBackClickListener;
import app.ui.VideoCompletionListener;
import app.ui.VideoPreparedListener;
import media.PathStore;

public class VideoPlayerActivity extends androidx.appcompat.app.AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    public VideoView videoView;
    public ImageView backButton, playButton;
    public String videoPath;
    public PopupWindow popupWindow;
    public LinearLayout controlsLayout;
    public TextView startTimeText, endTimeText, labelOne, labelTwo;
    public FrameLayout videoFrame;
    public RelativeLayout mainLayout;
    public SeekBar seekBar;
    /**
     * Milliseconds; ProgressRunnable treats it as the end of the video. onCreate does not set it,
     * so it stays 0 until it is assigned.
     */
    public int videoDuration = 0;
    /**
     * Created on the thread that builds the activity, so runnables posted to it run on that
     * thread's looper.
     */
    public final Handler handler = new Handler();
    /**
     * Button state, flipped by PlayClickListener and cleared by onResume; ProgressRunnable checks
     * VideoView.isPlaying instead.
     */
    public boolean isPlaying = false;
    /**
     * The same text formatTime gives for 0 ms.
     */
    public final String zeroTime = "00:00";
    public final PlayClickListener playClickListener = new PlayClickListener();
    public final ProgressRunnable progressRunnable = new ProgressRunnable();
    public static final int INITIAL_STATE;

    public final class PlayClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            VideoPlayerActivity activity = VideoPlayerActivity.this;
            Log.e("", "play status " + activity.isPlaying);
            // Pausing also removes pending progress runs, so the seek bar and the label freeze at
            // the paused position.
            if (activity.isPlaying) {
                VideoView videoView = activity.videoView;
                videoView.pause();
                activity.handler.removeCallbacks(activity.progressRunnable);
                activity.playButton.setVisibility(View.VISIBLE);
                activity.playButton.setImageResource(0);
                activity.playButton.setImageResource(R.drawable.play);
            } else {
                VideoView videoView2 = activity.videoView;
                // Playback restarts from the seek bar position, so a drag made while paused sets
                // where it starts; the first progress run comes 200 ms later.
                videoView2.seekTo(activity.seekBar.getProgress());
                activity.videoView.start();
                activity.handler.postDelayed(activity.progressRunnable, 200);
                activity.videoView.setVisibility(View.VISIBLE);
                activity.playButton.setVisibility(View.VISIBLE);
                activity.playButton.setImageResource(0);
                activity.playButton.setImageResource(R.drawable.pause2);
            }
            // XOR with true flips the flag: false becomes true, and true becomes false.
            activity.isPlaying = activity.isPlaying ^ true;
        }
    }

    public final class ProgressRunnable implements Runnable {

        @Override
        public final void run() {
            // While the video plays, each run copies the position to the seek bar and the label
            // and queues itself again.
            if (VideoPlayerActivity.this.videoView.isPlaying()) {
                int currentPosition = VideoPlayerActivity.this.videoView.getCurrentPosition();
                VideoPlayerActivity.this.seekBar.setProgress(currentPosition);
                try {
                    TextView textView = VideoPlayerActivity.this.startTimeText;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("");
                    stringBuilder.append(VideoPlayerActivity.formatTime(currentPosition));
                    textView.setText(stringBuilder.toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only an exact match with videoDuration ends the loop and resets to 0 and 00:00;
                // any other position queues the next run 200 ms later.
                if (currentPosition != VideoPlayerActivity.this.videoDuration) {
                    VideoPlayerActivity.this.handler.postDelayed(VideoPlayerActivity.this.progressRunnable, 200);
                    // The return skips the removeCallbacks below, which would otherwise cancel the
                    // run just queued.
                    return;
                } else {
                    VideoPlayerActivity.this.seekBar.setProgress(0);
                    VideoPlayerActivity.this.startTimeText.setText(VideoPlayerActivity.this.zeroTime);
                }
            } else {
                // When the video is not playing, the bar and the label jump to the full duration,
                // and no further run is queued.
                VideoPlayerActivity.this.seekBar.setProgress(VideoPlayerActivity.this.videoDuration);
                try {
                    TextView textView2 = VideoPlayerActivity.this.startTimeText;
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("");
                    stringBuilder2.append(VideoPlayerActivity.formatTime(VideoPlayerActivity.this.videoDuration));
                    textView2.setText(stringBuilder2.toString());
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            }
            VideoPlayerActivity.this.handler.removeCallbacks(VideoPlayerActivity.this.progressRunnable);
        }
    }

    /**
     * Minutes are whole minutes and seconds are the remainder: 125000 ms gives 2 minutes and 125 -
     * 120 = 5 seconds, so "02:05". Minutes are not folded into hours, so 3700000 ms prints
     * "61:40".
     */
    public static String formatTime(long pTime) {
        return String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(pTime)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(pTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(pTime)))});
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        ArrayList<String> paths = PathStore.paths;
        // Default back handling runs first; Getphoto then opens with CLEAR_TOP and NO_HISTORY, so
        // it leaves the back stack as soon as the user moves away from it.
        Intent intent = new Intent(getApplicationContext(), Getphoto.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_video);
        this.mainLayout = (RelativeLayout) findViewById(R.id.main);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.header);
        this.backButton = (ImageView) findViewById(R.id.btn_back1);
        this.videoView = (VideoView) findViewById(R.id.video111);
        this.videoFrame = (FrameLayout) findViewById(R.id.frame1);
        this.seekBar = (SeekBar) findViewById(R.id.videoSeek);
        this.seekBar.setOnSeekBarChangeListener(this);
        // The seek bar starts disabled and accepts no drags while it stays that way.
        this.seekBar.setEnabled(false);
        Resources resources = getResources();
        Bitmap thumbBitmap = ((BitmapDrawable) androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.shipbar_round, null)).getBitmap();
        // The thumb is scaled to 40/1080 of the screen width, multiplying before dividing: a 1080
        // px screen gives 40 px, and a 720 px screen gives 28800 / 1080 = 26 px. The cast above
        // needs shipbar_round to be a bitmap drawable.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(thumbBitmap, getResources().getDisplayMetrics().widthPixels * 40 / 1080, getResources().getDisplayMetrics().widthPixels * 40 / 1080, true);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), createScaledBitmap);
        this.seekBar.setThumb(bitmapDrawable);
        this.startTimeText = (TextView) findViewById(R.id.tvStartVideo);
        this.endTimeText = (TextView) findViewById(R.id.tvEndVideo);
        this.playButton = (ImageView) findViewById(R.id.btnPlayVideo);
        ((ImageView) findViewById(R.id.btnShare)).setOnClickListener(new ShareOrEditorBackClickListener(this, 0));
        ((ImageView) findViewById(R.id.btnDelete)).setOnClickListener(new DeleteAlertClickListener(this, 0));
        this.backButton.setOnClickListener(new NavigationClickListener(this, 1));
        new MediaController(this);
        // The launching intent must carry extras with a video_path string; with no extras,
        // getExtras returns null and this line throws.
        this.videoPath = getIntent().getExtras().getString("video_path");
        this.videoView.setVideoPath(this.videoPath);
        // Playback is placed at 100 ms before anything plays.
        this.videoView.seekTo(100);
        // Try-with-resources closes the retriever on exit; the catch covers an invalid path in
        // setDataSource and an IOException from closing.
        try (MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever()) {
            mediaMetadataRetriever.setDataSource(this.videoPath);
            // Keys 18 and 19 are METADATA_KEY_VIDEO_WIDTH and METADATA_KEY_VIDEO_HEIGHT. The
            // parsed values are discarded, but a missing key gives null and Integer.valueOf then
            // throws NumberFormatException, which the catch below handles.
            Integer.valueOf(mediaMetadataRetriever.extractMetadata(18)).intValue();
            Integer.valueOf(mediaMetadataRetriever.extractMetadata(19)).intValue();
            mediaMetadataRetriever.release();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        this.videoFrame.setOnClickListener(new PlaybackToggleClickListener(
                this, 0));
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
        this.videoView.setOnCompletionListener(new VideoCompletionListener(
                this));
        this.playButton.setOnClickListener(this.playClickListener);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek the video; setProgress calls from ProgressRunnable arrive with
        // fromUser false, so they do not seek back into the video.
        if (fromUser) {
            this.videoView.seekTo(progress);
            try {
                TextView textView = this.startTimeText;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("");
                stringBuilder.append(formatTime((long) progress));
                textView.setText(stringBuilder.toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }


    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume jumps back to 100 ms; playback that was running is shown as paused.
        this.videoView.seekTo(100);
        if (this.isPlaying) {
            // The pending run is removed first, so it cannot overwrite the reset bar and label.
            this.handler.removeCallbacks(this.progressRunnable);
            this.isPlaying = false;
            this.seekBar.setProgress(0);
            this.startTimeText.setText(this.zeroTime);
            this.playButton.setImageResource(R.drawable.play);
        }
    }

    static {

        INITIAL_STATE = 0;
    }
}
