/*
 * Discards every edit in the background remover when the dialog button is pressed: stored paths
 * are cleared, the original bitmap is redrawn onto the activity canvas, and a fresh result bitmap
 * is built from it.
 */
package app.ui;

import android.content.DialogInterface;

import com.Altator.women.Fashiondress.BGRemoverActivity;

public final class BGRemoverApplyClickListener implements DialogInterface.OnClickListener {
	private final BGRemoverActivity activity;

	public BGRemoverApplyClickListener(BGRemoverActivity BGRemoverActivity) {
		this.activity = BGRemoverActivity;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.clearPaths();
		activity.canvas.drawBitmap(activity.originalBitmap, 0.0f, 0.0f, null);
		if (activity.resultBitmap != null) {
			activity.resultBitmap.recycle();
			activity.resultBitmap = null;
		}
		// The copy is mutable so later erasing can draw on it; the old result was recycled just
		// before to release its pixels.
		activity.resultBitmap = activity.originalBitmap.copy(activity.originalBitmap.getConfig(), true);
		activity.imageView.invalidate();
		activity.undoButton.setEnabled(false);
		activity.undoButton.setAlpha(0.5f);
		activity.redoButton.setEnabled(false);
		activity.redoButton.setAlpha(0.5f);
		activity.hasChanges = false;
		activity.undoCountText.setText(Integer.toString(activity.paths.size()));
		activity.redoCountText.setText(Integer.toString(activity.redoPaths.size()));

	}
}
