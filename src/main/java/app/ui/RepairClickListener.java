/*
 * Puts the background remover into repair mode, mode 2, when at least one path has been recorded,
 * and shows a toast otherwise. Entering from another mode first repaints the canvas as the
 * original image under a translucent green layer, with the current result drawn over it. The
 * repair panel is then shown and the others hidden, panning is turned off and the draw view is set
 * to mode 1.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.Altator.women.Fashiondress.SuitBGRemoverActivity;

public final class RepairClickListener implements View.OnClickListener {

    public final SuitBGRemoverActivity activity;

    public RepairClickListener(SuitBGRemoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SuitBGRemoverActivity act = this.activity;
        // The toggle button becomes clickable even when the toast branch is taken.
        act.toggleButton.setClickable(true);

        if (act.paths.size() > 0) {
            if (act.currentMode != 2 && act.originalBitmap != null) {
                // Original under a green tint, current result drawn on top
                Bitmap bgCopy = act.currentBitmap.copy(act.currentBitmap.getConfig(), false);
                act.drawCanvas.drawBitmap(act.originalBitmap, 0.0F, 0.0F, null);
                act.drawCanvas.drawColor(Color.argb(150, 0, 255, 20));
                act.drawCanvas.drawBitmap(bgCopy, 0.0F, 0.0F, null);
            }

            act.repairLayout.setVisibility(View.VISIBLE);
            act.resetLayout.setVisibility(View.INVISIBLE);
            act.toggleLayout.setVisibility(View.INVISIBLE);
            act.optionsLayout.setVisibility(View.INVISIBLE);

            act.zoomLayout.setPan(false);
            act.panEnabled = false;
            act.currentMode = 2;
            act.selectMode(2);

            act.drawView.setMode(1);
            act.drawView.invalidate();

        } else {
            Toast.makeText(act, "Photo Not Modified to Repair.", Toast.LENGTH_SHORT).show();
        }
    }
}
