/*
 * Drives a movable text bubble: a centred TextView with two corner handles that stay hidden until
 * setInEdit(true), which also shows the border. Children never intercept, so the handle clicks
 * reach their listeners. Other touches reach onTouchEvent, which moves the bubble through its
 * translation and scales it through its scale properties. Bring-to-front, select, edit and delete
 * go to a FrameEditListener, and each call checks first that one is set. The static
 * EditableFrame.editLocked switches off touch here as well.
 */
package app.crop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Text bubble laid over the photo editors. While in edit it shows a border, a delete handle (top
 * left) and an edit handle (top right); a double tap also opens the text editor. One finger drags
 * the bubble, two fingers scale it.
 */
public class BubbleView extends FrameLayout {
    /**
     * onDelete passes no bubble, unlike the other callbacks.
     */
    public interface FrameEditListener {
        void onDelete();

        void onSelect(BubbleView bubbleView);

        void onEdit(BubbleView bubbleView);

        void onBringToFront(BubbleView bubbleView);
    }

    public final TextView textView;
    /**
     * Read once when the text size is set and returned by getTextSize. Assigning it later does not
     * resize the text.
     */
    public Float textSize = 42.0F;
    private final TextView deleteHandle;
    private final TextView editHandle;
    private final GradientDrawable border = new GradientDrawable();
    private FrameEditListener listener;
    /**
     * The last string given to setText, returned by getmStr. It starts empty.
     */
    private String mStr = "";
    /**
     * lastX is NaN while the drag anchor is invalid, after a finger lifts.
     */
    private float lastX, lastY, lastDistance;
    /**
     * Time of the previous finger down, used to spot a double tap.
     */
    private long lastDownTime;

    public BubbleView(Context context) {
        super(context);
        // 18 dp of padding around the text.
        int pad = (int) (18 * context.getResources().getDisplayMetrics().density);
        textView = new TextView(context);
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextSize(textSize);
        textView.setTextColor(Color.BLACK);
        textView.setHint("Text");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Each handle is added after the text view, so it draws above it.
        deleteHandle = handle(context, "\u2715", Color.RED, Gravity.TOP | Gravity.START);
        deleteHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete();
                }
            }
        });
        editHandle = handle(context, "\u270E", Color.BLUE, Gravity.TOP | Gravity.END);
        editHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(BubbleView.this);
                }
            }
        });
        // A 3 px stroke with a transparent fill. It becomes the background only while in edit.
        border.setStroke(3, 0xFF6A1B9A);
        border.setColor(Color.TRANSPARENT);
    }

    private TextView handle(Context context, String label, int color, int gravity) {
        // Handles are 28 dp squares, placed in a corner by gravity and hidden at first.
        int size = (int) (28 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(size, size, gravity));
        return view;
    }

    public void setOperationListener(FrameEditListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        deleteHandle.setVisibility(inEdit ? VISIBLE : GONE);
        editHandle.setVisibility(inEdit ? VISIBLE : GONE);
        // A null background removes the border when leaving edit.
        setBackground(inEdit ? border : null);
    }

    public void setText(String text) {
        mStr = text;
        textView.setText(text);
    }

    public String getmStr() {
        return mStr;
    }

    public void setTextcolor(int color) {
        textView.setTextColor(color);
    }

    public int getTextColor() {
        return textView.getCurrentTextColor();
    }

    public void setTextFont(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    public Typeface getTypeface() {
        return textView.getTypeface();
    }

    /**
     * Returns the sp value set at construction, not the TextView's size in pixels.
     */
    public float getTextSize() {
        return textSize;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The handles keep their taps; any other touch moves the whole bubble.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to the views below while editing is locked.
        if (EditableFrame.editLocked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onBringToFront(this);
                    listener.onSelect(this);
                    // A down less than 300 ms after the previous one opens the editor. With downs
                    // at 1000 and 1250 ms the second one calls onEdit.
                    if (event.getEventTime() - lastDownTime < 300) {
                        listener.onEdit(this);
                    }
                }
                lastDownTime = event.getEventTime();
                bringToFront();
                // Raw screen coordinates are used because the view itself moves while dragging,
                // which would shift view-local coordinates under the finger.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The distance between the first two fingers is the reference for the next scale
                // step.
                lastDistance = distance(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The anchor still holds the position from before the pinch. Clearing it makes the
                // next move re-anchor instead of jumping.
                lastX = Float.NaN;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float d = distance(event);
                    // A zero reference distance is skipped, so there is no division by zero.
                    if (lastDistance > 0) {
                        // The finger spread ratio scales the current scale, clamped to 0.3..4.
                        // Going from scale 1 with fingers 200 px apart to 260 px gives 1.3.
                        float scale = Math.max(0.3F, Math.min(4.0F, getScaleX() * d / lastDistance));
                        setScaleX(scale);
                        setScaleY(scale);
                    }
                    lastDistance = d;
                } else {
                    // The first move after a lift only sets the new anchor.
                    if (!Float.isNaN(lastX)) {
                        setTranslationX(getTranslationX() + event.getRawX() - lastX);
                        setTranslationY(getTranslationY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent e) {
        // Only pointers 0 and 1 count, whatever other fingers are down.
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }
}
