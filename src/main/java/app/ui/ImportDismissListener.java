package app.ui;

import android.content.DialogInterface;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Altator.women.Fashiondress.EraserView;
import com.Altator.women.Fashiondress.LoadingVisibilityListener;
import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.StickerEraseActivity1;
import com.Altator.women.Fashiondress.UndoRedoStateListener;

/**
 * Runs when the importing dialog of the older erase screen closes: puts an EraserView with the
 * padded picture into the editing area, wires its loading and undo/redo listeners and selects the
 * eraser tool. After a failed import it only shows the import warning.
 */
public final class ImportDismissListener implements DialogInterface.OnDismissListener {
    public final StickerEraseActivity1 activity;

    public ImportDismissListener(StickerEraseActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.loadFailed || StickerEraseActivity1.cachedBitmap == null || activity.isFinishing()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
            return;
        }
        EraserView view = new EraserView(activity, StickerEraseActivity1.cachedBitmap);
        view.loadingListener = new LoadingVisibilityListener(activity);
        view.undoRedoListener = new UndoRedoStateListener(activity);
        view.setRadius(activity.sizeSeek.getProgress() + 2);
        view.setThreshold(activity.thresholdSeek.getProgress() + 10);
        activity.mainLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        activity.eraserView = view;
        activity.onClick(activity.eraserLayout);
    }
}
