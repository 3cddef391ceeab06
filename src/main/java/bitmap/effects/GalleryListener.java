package bitmap.effects;

import android.content.Intent;

import com.Altator.women.Fashiondress.Getphoto;
import com.Altator.women.Fashiondress.VeevCollageActivity;

import gallery.GalleryFragment;

import java.util.ArrayList;

/**
 * The home scrapbook's picks: the chosen photos open together in the collage editor.
 */
public final class GalleryListener implements GalleryFragment.OnPickListener {
    public final Getphoto activity;

    public GalleryListener(Getphoto activity, GalleryFragment fragment) {
        this.activity = activity;
    }

    @Override
    public void onPicked(ArrayList<String> paths) {
        Intent intent = new Intent(activity, VeevCollageActivity.class);
        intent.putStringArrayListExtra("KEY_DATA_RESULT", paths);
        activity.startActivity(intent);
    }
}
