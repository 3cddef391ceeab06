/*
 * Click handler that opens the file currently shown in FullViewActivity, choosing it by the index
 * that PageChangeListener keeps in currentPosition.
 */
package app.viewer;

import android.view.View;

import com.Altator.women.Fashiondress.activity.FullViewActivity;

import app.files.FileOpener;

public final class OptionsClickListener implements View.OnClickListener {
    public final FullViewActivity activity;

    public OptionsClickListener(FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FullViewActivity fullViewActivity = this.activity;
        // The flag passed to openFile is true only when the file name contains ".mp4" anywhere,
        // not just as the extension.
        if (fullViewActivity.imageFiles.get(fullViewActivity.currentPosition).getName().contains(".mp4")) {
            FullViewActivity fullViewActivity2 = this.activity;
            FileOpener.openFile(fullViewActivity2.currentActivity, fullViewActivity2.imageFiles.get(fullViewActivity2.currentPosition).getPath(), true);
            return;
        }
        FullViewActivity fullViewActivity3 = this.activity;
        FileOpener.openFile(fullViewActivity3.currentActivity, fullViewActivity3.imageFiles.get(fullViewActivity3.currentPosition).getPath(), false);
    }
}
