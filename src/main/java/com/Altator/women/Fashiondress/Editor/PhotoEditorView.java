/*
 * Stacks a picture, a live filter view, an optional brush layer and a list of stickers in one
 * RelativeLayout. Pictures enter through setImageSource, which keeps a bounded undo list with
 * historyIndex on the shown entry; both picture setters push the bitmap to the ImageView and the
 * filter view and then report onImageReady. Touches go through dispatchTouchEvent: ACTION_DOWN
 * grabs a corner icon of the selected sticker or the topmost sticker under the finger, moves then
 * drag, pinch or drive that icon, and the release ends as an icon action, a finished drag or a tap
 * that may pair into a double tap. dispatchDraw paints stickers, selection border and icons above
 * the child views, and renderWithStickers draws the same stickers into a copy of the picture.
 */
package com.Altator.women.Fashiondress.Editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.brush.BrushDrawer;
import app.brush.TextSticker;
import app.gl.FilterGLView;
import app.sticker.Sticker;
import app.tools.ToolIcon;

/**
 * The photo editor's canvas. It shows the current picture (sourceImageView) under the live filter
 * view (glSurfaceView), keeps the undo history of pictures (setImageSource adds an entry after the
 * current one, setImageSourceUndoRedo only shows one), and draws a layer of stickers on top that
 * can be dragged, pinched and handled through corner icons (ToolIcon) while not locked.
 */
public class PhotoEditorView extends RelativeLayout {
    /**
     * Cap on kept pictures; adding a 21st drops the oldest, which moves every remaining entry down
     * one index.
     */
    private static final int MAX_HISTORY = 20;

    /** Sticker events for the editor screens; every method has a no-op default. */
    public interface OnStickerListener {
        default void onStickerAdded(Sticker sticker) {
        }

        default void onStickerMoved() {
        }

        default void onStickerDeleted() {
        }

        default void onStickersCleared() {
        }

        default void onTouchDown(float x, float y) {
        }

        default void onStickerUnselected() {
        }

        default void onImageReady() {
        }

        default void onStickerSelected(Sticker sticker) {
        }

        default void onTouchUp() {
        }

        default void onZoomFinished() {
        }

        default void onTouchMove(float x, float y) {
        }

        default void onStickerDragFinished() {
        }

        default void onStickerDoubleTapped(Sticker sticker) {
        }
    }

    public final ImageView sourceImageView;
    public final FilterGLView glSurfaceView;
    private BrushDrawer brushDrawingView;
    public Bitmap currentBitmap;
    /**
     * Raw list holding Bitmaps; historyIndex is the shown entry and stays -1 until the first
     * setImageSource.
     */
    public final ArrayList history = new ArrayList<Bitmap>();
    public int historyIndex = -1;
    public OnStickerListener stickerListener;
    /** Whether touches reach the sticker layer and the listener at all. */
    public boolean interactive = true;
    public boolean showBorder = true;
    /**
     * handlingSticker is the current selection or null; lastHandlingSticker keeps the latest
     * non-null selection, even after deselection or removal.
     */
    public Sticker handlingSticker;
    public Sticker lastHandlingSticker;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<ToolIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * While true, stickers can't be grabbed and no border or icons are drawn.
     */
    private boolean locked;
    private boolean drawCirclePoint;
    /**
     * Starts at (-1, -1); the touch circle is drawn only once x is non-negative, which happens
     * after the first touch.
     */
    private final PointF touchPoint = new PointF(-1, -1);

    private ToolIcon touchedIcon;
    /**
     * gesture is decided on ACTION_DOWN and says whether this view consumes the rest of the touch
     * stream; moved says whether the sticker has left the tap slop.
     */
    private boolean gesture;
    private boolean moved;
    /**
     * Base matrix and finger origin of the running gesture; moves are applied to these anew each
     * time, so changes never accumulate.
     */
    private final Matrix downMatrix = new Matrix();
    private final PointF down = new PointF();
    /**
     * Reference finger distance and angle: between the two fingers for a pinch, or from the
     * sticker centre for an icon drag.
     */
    private float downDistance;
    private float downAngle;
    /**
     * First tap of a possible double tap: its time and sticker.
     */
    private long lastTapTime;
    private Sticker lastTapSticker;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        sourceImageView = new ImageView(context);
        sourceImageView.setId(generateViewId());
        sourceImageView.setAdjustViewBounds(true);
        sourceImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        glSurfaceView = new FilterGLView(context);
        glSurfaceView.setId(generateViewId());
        // Both children get the same centred full-width params, so the filter view lies exactly
        // over the picture and, being added later, is drawn above it.
        addView(sourceImageView, imageParams());
        addView(glSurfaceView, imageParams());
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.WHITE);
        // About 60% opaque white for the touch circle.
        pointPaint.setColor(0x99FFFFFF);
    }

    private static LayoutParams imageParams() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        return params;
    }

    /** Shows bitmap as a new history entry; entries after the current one are dropped. */
    public void setImageSource(Bitmap bitmap) {
        // A null bitmap is ignored and the history is left as it was.
        if (bitmap == null) {
            return;
        }
        // Drops the redo tail first: with 5 entries and historyIndex 2, entries 4 and 3 are
        // removed and the new picture becomes index 3.
        while (history.size() > historyIndex + 1) {
            history.remove(history.size() - 1);
        }
        history.add(bitmap);
        // The oldest entry goes only after the new one is in, so the newest picture is always
        // kept.
        if (history.size() > MAX_HISTORY) {
            history.remove(0);
        }
        historyIndex = history.size() - 1;
        setImageSourceUndoRedo(bitmap);
    }

    /** Shows bitmap without touching the history. */
    public void setImageSourceUndoRedo(Bitmap bitmap) {
        // historyIndex is left alone here, so a caller stepping through history sets it itself.
        currentBitmap = bitmap;
        sourceImageView.setImageBitmap(bitmap);
        glSurfaceView.setImageBitmap(bitmap);
        if (stickerListener != null) {
            stickerListener.onImageReady();
        }
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public FilterGLView getGLSurfaceView() {
        return glSurfaceView;
    }

    /** The brush layer, laid over the picture (sourceImageView) the first time it is asked for. */
    public BrushDrawer getBrushDrawingView() {
        // Zero-sized params are enough because the four ALIGN rules stretch the layer to the
        // picture's bounds; it is created and added only once.
        if (brushDrawingView == null) {
            brushDrawingView = new BrushDrawer(getContext());
            LayoutParams params = new LayoutParams(0, 0);
            int imageId = sourceImageView.getId();
            params.addRule(ALIGN_LEFT, imageId);
            params.addRule(ALIGN_TOP, imageId);
            params.addRule(ALIGN_RIGHT, imageId);
            params.addRule(ALIGN_BOTTOM, imageId);
            addView(brushDrawingView, params);
        }
        return brushDrawingView;
    }

    /** Applies a CGE filter rule live ("" for none). */
    public void setFilterEffect(String config) {
        glSurfaceView.setFilterWithConfig(config);
    }

    public void setFilterIntensity(float intensity) {
        glSurfaceView.setFilterIntensity(intensity);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getLastHandlingSticker() {
        return lastHandlingSticker;
    }

    public void setIcons(List<ToolIcon> icons) {
        // The given list is copied, so later changes to it don't reach this view.
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Stickers react to touches only while enabled (the same switch as setLocked, inverted). */
    public void setStickersEnabled(boolean enabled) {
        setLocked(!enabled);
    }

    public void setDrawCirclePoint(boolean draw) {
        drawCirclePoint = draw;
        invalidate();
    }

    public void setHandlingSticker(Sticker sticker) {
        // Only a change from a selected sticker to null reports onStickerUnselected; selecting
        // records lastHandlingSticker.
        if (sticker != null) {
            lastHandlingSticker = sticker;
        } else if (handlingSticker != null && stickerListener != null) {
            stickerListener.onStickerUnselected();
        }
        handlingSticker = sticker;
        invalidate();
    }

    /** Adds sticker in the middle, at up to half the view's width, and selects it. */
    public void addSticker(Sticker sticker) {
        // Before layout the screen width is used, and then a square of that width.
        float w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        float h = getHeight() > 0 ? getHeight() : w;
        // The scale never exceeds 1, so small stickers keep their size. Example: a 1200x600
        // sticker in a 1080x1080 view gets min(1, 0.45, 0.9) = 0.45, becomes 540x270 and is placed
        // at (270, 405).
        float scale = Math.min(1f, Math.min(w / 2f / sticker.getWidth(), h / 2f / sticker.getHeight()));
        // Resetting discards any earlier transform the sticker carried.
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((w - sticker.getWidth() * scale) / 2f, (h - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        lastHandlingSticker = sticker;
        if (stickerListener != null) {
            stickerListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public void removeCurrentSticker() {
        if (handlingSticker != null) {
            // lastHandlingSticker is left pointing at the removed sticker.
            stickers.remove(handlingSticker);
            handlingSticker = null;
            if (stickerListener != null) {
                stickerListener.onStickerDeleted();
            }
            invalidate();
        }
    }

    /** Mirrors the selected sticker: direction 1 horizontally, 2 vertically. */
    public void flipCurrentSticker(int direction) {
        Sticker sticker = handlingSticker;
        if (sticker == null) {
            return;
        }
        // Scaling before the existing transform, about the centre in the sticker's own
        // coordinates, mirrors it in place; any direction other than 2 counts as horizontal.
        float cx = sticker.getWidth() / 2f, cy = sticker.getHeight() / 2f;
        if (direction == 2) {
            sticker.matrix.preScale(1, -1, cx, cy);
            sticker.flippedVertically = !sticker.flippedVertically;
        } else {
            sticker.matrix.preScale(-1, 1, cx, cy);
            sticker.flippedHorizontally = !sticker.flippedHorizontally;
        }
        invalidate();
    }

    /** Turns the selected sticker back to upright. */
    public void alignCurrentSticker() {
        Sticker sticker = handlingSticker;
        if (sticker != null) {
            PointF mid = new PointF();
            sticker.getMappedCenterPoint(mid);
            // rotationOf reads the current angle from the matrix, and turning by its negative
            // about the mapped centre turns the sticker back while keeping its size and place.
            sticker.matrix.postRotate(-rotationOf(sticker.matrix), mid.x, mid.y);
            invalidate();
        }
    }

    /** Scales and rotates the selected sticker about its centre so it follows the finger. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        Sticker sticker = handlingSticker;
        if (sticker == null) {
            return;
        }
        PointF mid = new PointF();
        // Restoring downMatrix first measures scale and angle against the grab moment. Example:
        // grabbed 100 px from the centre, finger now 150 px away and 30° further round gives scale
        // 1.5 and a 30° turn.
        sticker.matrix.set(downMatrix);
        sticker.getMappedCenterPoint(mid);
        float distance = (float) Math.hypot(event.getX() - mid.x, event.getY() - mid.y);
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - mid.y, event.getX() - mid.x));
        // A grab exactly on the centre gives a zero reference distance, so scaling is skipped
        // rather than dividing by zero.
        if (downDistance > 0) {
            float scale = distance / downDistance;
            sticker.matrix.postScale(scale, scale, mid.x, mid.y);
        }
        sticker.matrix.postRotate(angle - downAngle, mid.x, mid.y);
        invalidate();
    }

    private static float rotationOf(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        // For a matrix made of scale, rotation and translation, atan2(skewY, scaleX) is the
        // rotation angle: a 90° turn at scale 2 has skewY 2 and scaleX 0, giving 90.
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }

    /** The current picture with the stickers drawn on it at the picture's own size. */
    public Bitmap renderWithStickers() {
        Bitmap base = currentBitmap;
        // Works on a mutable ARGB_8888 copy so currentBitmap stays untouched; currentBitmap must
        // be set before this is called.
        Bitmap out = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        float w = sourceImageView.getWidth() > 0 ? sourceImageView.getWidth() : getWidth();
        float h = sourceImageView.getHeight() > 0 ? sourceImageView.getHeight() : getHeight();
        if (w > 0 && h > 0) {
            // Sticker matrices are in view coordinates: the translate moves them relative to the
            // picture's view and the scale maps them to picture pixels, so a picture 2000 px wide
            // shown 1000 wide doubles every sticker.
            canvas.scale(out.getWidth() / w, out.getHeight() / h);
        }
        canvas.translate(-sourceImageView.getLeft(), -sourceImageView.getTop());
        drawStickers(canvas);
        return out;
    }

    private void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) {
            if (!sticker.visible) {
                continue;
            }
            if (sticker.alpha < 255) {
                // An offscreen layer bounded by the sticker applies its alpha to the sticker as a
                // whole rather than to each piece it draws.
                canvas.saveLayerAlpha(sticker.getMappedBounds(), sticker.alpha);
                sticker.draw(canvas);
                canvas.restore();
            } else {
                sticker.draw(canvas);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers lie above the picture, the filter view and the
        // brush layer.
        super.dispatchDraw(canvas);
        drawStickers(canvas);
        Sticker sticker = handlingSticker;
        if (sticker != null && sticker.visible && !locked) {
            float[] c = corners(sticker);
            if (showBorder) {
                borderPaint.setColor(sticker instanceof TextSticker ? ((TextSticker) sticker).color : Color.WHITE);
                for (int i = 0; i < 4; i++) {
                    // Pairs corners 0-1, 1-3, 2-0 and 3-2, tracing left-top, right-top,
                    // right-bottom, left-bottom as an outline instead of crossing diagonals.
                    int j = i == 0 ? 1 : i == 1 ? 3 : i == 3 ? 2 : 0;
                    canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * j], c[2 * j + 1], borderPaint);
                }
            }
            for (ToolIcon icon : icons) {
                // gravity is clamped to 0..3 and picks a corner in corners() order; icon positions
                // are refreshed on each draw, and onStickerDown tests touches against them.
                int corner = Math.max(0, Math.min(3, icon.gravity));
                icon.x = c[2 * corner];
                icon.y = c[2 * corner + 1];
                icon.draw(canvas);
            }
        }
        if (drawCirclePoint && touchPoint.x >= 0) {
            canvas.drawCircle(touchPoint.x, touchPoint.y, 30f, pointPaint);
        }
    }

    /** Mapped corners: left-top, right-top, left-bottom, right-bottom, as x,y pairs. */
    private static float[] corners(Sticker sticker) {
        float w = sticker.getWidth(), h = sticker.getHeight();
        float[] pts = {0, 0, w, 0, 0, h, w, h};
        sticker.matrix.mapPoints(pts);
        return pts;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When not interactive, events go straight to the children without sticker handling or
        // listener calls.
        if (!interactive) {
            return super.dispatchTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        OnStickerListener listener = stickerListener;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(x, y);
                if (listener != null) {
                    listener.onTouchDown(x, y);
                }
                // While locked no sticker is grabbed; when gesture is true, every event up to the
                // release returns true here and never reaches the children.
                gesture = !locked && onStickerDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger re-bases the pinch on the current matrix, so the drag done so
                // far is kept.
                if (gesture && handlingSticker != null && event.getPointerCount() == 2) {
                    downMatrix.set(handlingSticker.matrix);
                    downDistance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    downAngle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (gesture && handlingSticker != null && event.getPointerCount() == 2) {
                    // When one of two fingers lifts, the remaining one becomes the new drag origin
                    // and the current matrix the new base, so the sticker doesn't jump back to the
                    // start of the one-finger drag.
                    int keep = event.getActionIndex() == 0 ? 1 : 0;
                    downMatrix.set(handlingSticker.matrix);
                    down.set(event.getX(keep), event.getY(keep));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touchPoint.set(x, y);
                if (listener != null) {
                    listener.onTouchMove(x, y);
                }
                if (gesture) {
                    onStickerMove(event);
                }
                // Redraws on each move so the touch circle follows the finger.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onTouchUp();
                }
                // ACTION_CANCEL also ends the gesture.
                if (gesture) {
                    onStickerUp(event);
                }
                break;
            default:
                break;
        }
        if (gesture) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean onStickerDown(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        down.set(x, y);
        moved = false;
        touchedIcon = null;
        // Icons count only while a sticker is selected and are tested before any sticker, so an
        // icon lying over another sticker wins.
        if (handlingSticker != null) {
            for (ToolIcon icon : icons) {
                if (icon.contains(x, y)) {
                    touchedIcon = icon;
                    downMatrix.set(handlingSticker.matrix);
                    PointF mid = new PointF();
                    handlingSticker.getMappedCenterPoint(mid);
                    // Sets the reference distance and angle from the sticker centre that
                    // zoomAndRotateCurrentSticker measures against.
                    downDistance = (float) Math.hypot(x - mid.x, y - mid.y);
                    downAngle = (float) Math.toDegrees(Math.atan2(y - mid.y, x - mid.x));
                    iconAction(icon, 0, event);
                    return true;
                }
            }
        }
        // Scans from the end of the list, the last drawn and so topmost sticker, first.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (sticker.visible && sticker.getMappedBounds().contains(x, y)) {
                setHandlingSticker(sticker);
                downMatrix.set(sticker.matrix);
                if (stickerListener != null) {
                    stickerListener.onStickerSelected(sticker);
                }
                return true;
            }
        }
        // A touch on empty space deselects and returns false, which lets this and later events
        // reach the children.
        setHandlingSticker(null);
        return false;
    }

    private void onStickerMove(MotionEvent event) {
        if (touchedIcon != null) {
            // Icon drags go wholly to the icon; moved is set so the release isn't taken for a tap.
            iconAction(touchedIcon, 1, event);
            moved = true;
            return;
        }
        Sticker sticker = handlingSticker;
        if (sticker == null) {
            return;
        }
        // Scale and turn about the midpoint between the first two fingers, measured against the
        // distance and angle stored when the second finger came down.
        if (event.getPointerCount() >= 2) {
            float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
            float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
            float mx = (event.getX(0) + event.getX(1)) / 2f, my = (event.getY(0) + event.getY(1)) / 2f;
            sticker.matrix.set(downMatrix);
            if (downDistance > 0) {
                sticker.matrix.postScale(distance / downDistance, distance / downDistance, mx, my);
            }
            sticker.matrix.postRotate(angle - downAngle, mx, my);
        } else {
            float dx = event.getX() - down.x, dy = event.getY() - down.y;
            // An 8 px slop: until the finger leaves it a one-finger touch may still be a tap; once
            // moved, even small motion is followed.
            if (!moved && Math.hypot(dx, dy) < 8) {
                return;
            }
            sticker.matrix.set(downMatrix);
            sticker.matrix.postTranslate(dx, dy);
            if (stickerListener != null) {
                stickerListener.onStickerMoved();
            }
        }
        moved = true;
    }

    private void onStickerUp(MotionEvent event) {
        if (touchedIcon != null) {
            // A cancelled touch skips the icon's release, so a release-time action such as REMOVE
            // needs a real lift.
            if (event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
                iconAction(touchedIcon, 2, event);
            }
            touchedIcon = null;
        } else if (moved) {
            if (stickerListener != null) {
                stickerListener.onStickerDragFinished();
            }
        } else if (handlingSticker != null) {
            long now = event.getEventTime();
            // A second tap on the same sticker within 300 ms reports a double tap and clears the
            // pair, so a third tap starts over; without a listener each tap just becomes the new
            // first tap.
            if (lastTapSticker == handlingSticker && now - lastTapTime < 300 && stickerListener != null) {
                stickerListener.onStickerDoubleTapped(handlingSticker);
                lastTapSticker = null;
            } else {
                lastTapSticker = handlingSticker;
                lastTapTime = now;
            }
        }
        gesture = false;
        invalidate();
    }

    /**
     * Passes a touch on a corner icon to its handler (phase 0 down, 1 move, 2 up). A handler of
     * another kind leaves the action to the icon's name: REMOVE deletes the sticker and
     * ALIGN_HORIZONTALLY turns it upright.
     */
    private void iconAction(ToolIcon icon, int phase, MotionEvent event) {
        if (icon.handler instanceof ToolIcon.Handler) {
            ToolIcon.Handler handler = (ToolIcon.Handler) icon.handler;
            if (phase == 0) {
                handler.onActionDown(this, event);
            } else if (phase == 1) {
                handler.onActionMove(this, event);
            } else {
                handler.onActionUp(this, event);
            }
        } else if (phase == 2 && "REMOVE".equals(icon.name)) {
            removeCurrentSticker();
        } else if (phase == 0 && "ALIGN_HORIZONTALLY".equals(icon.name)) {
            alignCurrentSticker();
        }
        invalidate();
    }
}
