/*
 * Click handler that shares the file at the activity's currentPosition, sending names containing
 * ".mp4" to the video share path and all others to the image share path.
 */
package app.viewer;

import android.util.Log;
import android.view.View;

import com.Altator.women.Fashiondress.activity.FullViewActivity;

import app.files.FileOpener;

public final class ShareClickListener implements View.OnClickListener {
    public final FullViewActivity activity;

    public ShareClickListener(FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FullViewActivity fullViewActivity = this.activity;
        // Any name containing ".mp4", even mid-name, counts as video; for those the File entry
        // itself is logged before it is shared by its path.
        if (fullViewActivity.imageFiles.get(fullViewActivity.currentPosition).getName().contains(".mp4")) {
            StringBuilder sb = new StringBuilder();
            sb.append("onClick: ");
            FullViewActivity fullViewActivity2 = this.activity;
            sb.append(fullViewActivity2.imageFiles.get(fullViewActivity2.currentPosition));
            Log.d("SSSSS", sb.toString());
            FileOpener.shareVideo(this.activity.currentActivity, this.activity.imageFiles.get(this.activity.currentPosition).getPath());
        } else {
            FileOpener.shareImage(this.activity.currentActivity, this.activity.imageFiles.get(this.activity.currentPosition).getPath());
        }
    }
}
