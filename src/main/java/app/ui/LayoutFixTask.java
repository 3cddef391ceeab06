/*
 * Sizes the photo editor view of an Adjust screen (mode 0) or of a PhotoEditorActivity (any other
 * mode) so it shows its render viewport in proportion, centred in its parent. Both branches read
 * the display width, the wrapper height and the viewport size, then choose between full width and
 * full height. They apply the layout, show the view and end the loading state. The wrapper height
 * reads as 0 until the wrapper has been laid out, so the result depends on running after layout.
 */
package app.ui;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.Altator.women.Fashiondress.Adjust;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import androidx.appcompat.app.AppCompatActivity;

// fits the photo editor view to the screen from its render viewport:
// mode 0 for Adjust, any other mode for PhotoEditorActivity
public final class LayoutFixTask implements Runnable {
    public final int mode;
    /**
     * Cast to Adjust or PhotoEditorActivity according to mode. The mode must match the activity
     * passed in, since the cast sits outside the try and would throw ClassCastException.
     */
    public final AppCompatActivity target;

    public LayoutFixTask(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Adjust adjust = (Adjust) target;
                int zero = Adjust.ZERO;
                try {
                    // Any exception while measuring is only printed, and the view then keeps its
                    // previous layout and visibility.
                    Display display = adjust.getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    display.getSize(point);
                    int screenWidth = point.x;
                    int height = adjust.photoWrapper.getHeight();
                    int viewportWidth = adjust.photoEditorView.getGLSurfaceView().getRenderViewport().width();
                    float viewportHeight = adjust.photoEditorView.getGLSurfaceView().getRenderViewport().height();
                    // This is the height needed at full screen width to keep the viewport
                    // proportion. For example, width 1080 and a 1000 by 1500 viewport give 1620.
                    int height1 = (int) ((screenWidth * viewportHeight) / viewportWidth);
                    RelativeLayout.LayoutParams LayoutParams;

                    // If that height fits the wrapper, fill the width and wrap the height.
                    // Otherwise fill the height and use width viewportWidth * height /
                    // viewportHeight; with the numbers above and height 1200 that is 800.
                    if (height1 <= height) {
                        LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    } else {
                        int i = (int) ((viewportWidth * (float) height) / viewportHeight);
                        LayoutParams = new RelativeLayout.LayoutParams(i, RelativeLayout.LayoutParams.MATCH_PARENT);
                    }

                    LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    adjust.photoEditorView.setLayoutParams(LayoutParams);
                    adjust.photoEditorView.setVisibility(View.VISIBLE);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                // This runs after the try, so the loading state ends even when sizing failed.
                adjust.setLoading(false);
                return;
            }
            default: {
                // Same sizing as mode 0, applied to PhotoEditorActivity's wrapper and view. With a
                // 1080-wide screen, a 1200-high wrapper and a 1000 by 1500 viewport it also gives
                // an 800-wide, full-height view.
                PhotoEditorActivity activity = (PhotoEditorActivity) target;
                int mode = PhotoEditorActivity.DEFAULT_MODE;
                try {
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    display.getSize(point);
                    int screenWidth = point.x;
                    int height = activity.photoWrapper.getHeight();
                    int viewportWidth = activity.photoEditorView.getGLSurfaceView().getRenderViewport().width();
                    float viewportHeight = activity.photoEditorView.getGLSurfaceView().getRenderViewport().height();
                    int height1 = (int) ((screenWidth * viewportHeight) / viewportWidth);
                    RelativeLayout.LayoutParams LayoutParams;

                    if (height1 <= height) {
                        LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    } else {
                        int i = (int) ((viewportWidth * (float) height) / viewportHeight);
                        LayoutParams = new RelativeLayout.LayoutParams(i, RelativeLayout.LayoutParams.MATCH_PARENT);
                    }

                    LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    activity.photoEditorView.setLayoutParams(LayoutParams);
                    activity.photoEditorView.setVisibility(View.VISIBLE);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                // As in mode 0, loading ends whether or not the sizing succeeded.
                activity.setLoading(false);
                return;
            }
        }
    }
}
