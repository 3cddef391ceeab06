/*
 * Runnable that, when run, passes its held activity to the static BgChangeActivity.processImage;
 * the thread it runs on depends on where it is posted.
 */
package app.editor;

import com.Altator.women.Fashiondress.activities.BgChangeActivity;

public final class BgChangeRunLoader implements Runnable {
    public final BgChangeActivity activity;

    public BgChangeRunLoader(BgChangeActivity bgChangeActivity) {
        this.activity = bgChangeActivity;
    }

    @Override
    public final void run() {
        BgChangeActivity.processImage(this.activity);
    }
}
