/*
 * Click handler shared by two screens and chosen by action. With 0 it pauses VideoPlayerActivity
 * and offers its video file through a share chooser. Any other value runs PhotoEditorActivity's
 * back handling.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.Altator.women.Fashiondress.VideoPlayerActivity;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public final class ShareOrEditorBackClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity target;
    public ShareOrEditorBackClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                VideoPlayerActivity activity = (VideoPlayerActivity) target;
                // Playback pauses before the chooser covers the screen.
                activity.videoView.pause();
                Intent intent = new Intent("android.intent.action.SEND");
                // The read-grant flag lets the receiving app open the content URI. The
                // FileProvider authority is the package name, so a provider must be declared under
                // that authority.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName(), new File(activity.videoPath)));
                activity.startActivity(Intent.createChooser(intent, "Share via"));
                break;
            default: {
                PhotoEditorActivity activity2 = (PhotoEditorActivity) target;
                int i = PhotoEditorActivity.DEFAULT_MODE;
                activity2.onBackPressed();
                break;
            }
        }
    }
}
