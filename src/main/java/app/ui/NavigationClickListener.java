package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.VideoPlayerActivity;

/**
 * Back arrow of the video player: leaves the player the way the back key does.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;
    public final int action;

    public NavigationClickListener(VideoPlayerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
