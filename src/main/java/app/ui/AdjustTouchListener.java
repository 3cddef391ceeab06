/*
 * Makes the Adjust screen's GL surface fully transparent while a finger is down and opaque again
 * on release or cancel, so whatever lies beneath shows through during the press.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.Altator.women.Fashiondress.Adjust;

public final class AdjustTouchListener implements View.OnTouchListener {

    public final Adjust adjust;

    public AdjustTouchListener(final Adjust adjust) {
        this.adjust = adjust;
    }

    // Hides the GL preview while the finger is down and shows it again on release.
    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        boolean result = true;
        int motionEventAction = motionEvent.getAction();

        switch (motionEventAction) {
            case MotionEvent.ACTION_DOWN:
                result = true;
                adjust.photoEditorView.getGLSurfaceView().setAlpha(0.0f);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                adjust.photoEditorView.getGLSurfaceView().setAlpha(1f);
                // UP and CANCEL leave the event unconsumed; every other action, MOVE included,
                // returns true.
                result = false;
                break;
        }

        return result;
    }
}
