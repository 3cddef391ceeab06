package app.editor;

import android.view.MotionEvent;
import android.view.View;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

/**
 * Touch listener for PhotoEditorActivity:
 * hides the editor's GL surface while pressed and shows it again on release
 *
 */
public final class PhotoEditorTouchListener implements View.OnTouchListener {
    public final PhotoEditorActivity activity;


    public PhotoEditorTouchListener(PhotoEditorActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        int type =PhotoEditorActivity.DEFAULT_MODE;

        // getAction() is compared unmasked, so only the first finger down hides the surface and
        // only the last finger up or a cancelled gesture shows it again.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.photoEditorView.getGLSurfaceView().setAlpha(0);
                // Returning true keeps the later events, including the UP, coming.
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                this.activity.photoEditorView.getGLSurfaceView().setAlpha(1);
                return false;
        }
        return true;
    }
}
