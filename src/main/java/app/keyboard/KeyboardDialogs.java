package app.keyboard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * Measures the soft keyboard: an invisible full-height popup that resizes with the keyboard is
 * shown over the activity's content (parentView), and each layout of it reports the height it
 * lost to the keyboard to the listeners.
 */
public final class KeyboardDialogs extends PopupWindow {

    /** Told the keyboard height in pixels (0 or less when the keyboard is hidden). */
    public interface KeyboardListener {
        void onHeightChanged(int height);
    }

    public final Activity activity;
    public final ArrayList listeners = new ArrayList<KeyboardListener>();
    public final View popupView;
    public View parentView;

    public KeyboardDialogs(Activity activity) {
        super(activity);
        this.activity = activity;
        this.popupView = new FrameLayout(activity);
        setContentView(popupView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    void notifyHeight(int height) {
        for (Object listener : listeners) {
            ((KeyboardListener) listener).onHeightChanged(height);
        }
    }
}
