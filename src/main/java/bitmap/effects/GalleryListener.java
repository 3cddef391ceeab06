/*
 * Turns a gallery pick into the opening of CreateCollageActivity from the held activity; the
 * fragment argument is not stored.
 */
package bitmap.effects;

import android.content.Intent;

import com.Altator.women.Fashiondress.Getphoto;
import com.Altator.women.Fashiondress.HVDactivities.CreateCollageActivity;

import gallery.GalleryFragment;

import java.util.ArrayList;

/**
 * The home scrapbook's picks: the chosen photos become the layers of the scrapbook canvas.
 */
public final class GalleryListener implements GalleryFragment.OnPickListener {
    public final Getphoto activity;

    public GalleryListener(Getphoto activity, GalleryFragment fragment) {
        this.activity = activity;
    }

    @Override
    public void onPicked(ArrayList<String> paths) {
        Intent intent = new Intent(activity, CreateCollageActivity.class);
        // The picked paths go through unchanged, and an empty list is passed without any check.
        intent.putStringArrayListExtra("KEY_DATA_RESULT", paths);
        activity.startActivity(intent);
    }
}
