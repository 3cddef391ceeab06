package ui;

import android.content.DialogInterface;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Altator.women.Fashiondress.EraserView;
import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.StickerEraseActivity;

/**
 * Runs when the importing dialog closes: puts an EraserView with the prepared picture into the
 * editing area, ties its undo/redo state to the two buttons and selects the eraser tool. When the
 * import failed it only shows the import warning.
 */
public final class ImportDismissListener implements DialogInterface.OnDismissListener {
    public final StickerEraseActivity activity;

    public ImportDismissListener(StickerEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (StickerEraseActivity.cachedBitmap == null || activity.originalBitmap == null || activity.isFinishing()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
            return;
        }
        EraserView view = new EraserView(activity, StickerEraseActivity.cachedBitmap);
        view.undoRedoListener = new EraserView.UndoRedoListener() {
            @Override
            public void onUndoStateChanged(int count, boolean enabled) {
                activity.setImageOnUi(activity.undoButton, R.drawable.ic_round_undo, enabled);
            }

            @Override
            public void onRedoStateChanged(int count, boolean enabled) {
                activity.setImageOnUi(activity.redoButton, R.drawable.ic_round_redo, enabled);
            }
        };
        view.setRadius(activity.sizeSeekBar.getProgress() + 2);
        view.setThreshold(activity.thresholdSeekBar.getProgress() + 10);
        activity.mainLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        activity.editorView = view;
        activity.onClick(activity.eraserLayout);
    }
}
