/*
 * Photos live in grids in cell order, and the entry at index i is placed in layout cell i by
 * addPiece and updateLayout, so onDraw can pair each cell with the photo at the same index and
 * fill any cell past the end in grey. handlingGrid is the selection: it gets the selection frame,
 * it is the only photo a drag moves, and it is the one that fades in after a replace or swap. A
 * touch goes to the sticker layer first; otherwise ACTION_DOWN finds the photo under the finger,
 * moves shift only a selected photo and track the cell under the finger in replaceTarget, and
 * ACTION_UP swaps, taps or calls fillArea. startAnimation and onDraw together run a five-step
 * fade.
 */
package com.Altator.women.Fashiondress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import app.ui.GridViewRefreshRunnable;
import app.ui.StickerView;
import collage.CollageCell;
import collage.CollageLayout;
import grid.GridItem;
import ratio.AspectRatio;

/**
 * The collage view: lays out a CollageLayout over its size and draws one GridItem (photo) per cell,
 * clipped to the cell, on the view background, with the sticker layer on top. A tap selects or
 * unselects a photo, dragging moves the selected photo in its cell, and dropping it on another
 * cell swaps the two photos.
 */
public class VeevGridView extends StickerView {

    /**
     * Receives the newly selected photo and its index in grids.
     */
    public interface OnQueShotSelectedListener {
        void onQueShotSelected(GridItem item, int index);
    }

    public interface OnQueShotUnSelectedListener {
        void onQueShotUnSelected();
    }

    /**
     * Null until setQueShotLayout; relayout and onDraw skip their work while it is null.
     */
    public CollageLayout collageLayout;
    /**
     * Each photo here was placed in the cell at its own index by addPiece or updateLayout, so the
     * list never holds more photos than the layout has cells.
     */
    public final List<GridItem> grids = new ArrayList<>();
    /**
     * The selected photo, or null; cleared whenever controls are turned off.
     */
    public GridItem handlingGrid;
    /**
     * The selection as it stood just before the last tap, set by onTap even when the tap changes
     * nothing.
     */
    public GridItem previousSelection;
    /**
     * The other photo under the finger while the selected one is dragged; it is outlined in
     * handleBarColor and swapped in on release.
     */
    public GridItem replaceTarget;
    public OnQueShotSelectedListener selectedListener;
    public OnQueShotUnSelectedListener unselectedListener;
    /**
     * While true, each onDraw advances animationStep from 0 to 5 and draws the selected photo at
     * alpha 255 * step / 5.
     */
    public boolean isAnimating;
    public int animationStep;
    /**
     * In milliseconds. It is the delay before GridViewRefreshRunnable runs, and each fade step
     * waits a fifth of it: 300 gives 60 ms frames.
     */
    public int animateDuration = 300;
    /**
     * Shared by the cell lines, outer frame, selection frame and drop-target outline. Each use
     * sets its colour first; the drop-target outline keeps whatever stroke width was set last.
     */
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineColor = Color.WHITE;
    private int selectedLineColor = Color.WHITE;
    private int handleBarColor = Color.WHITE;
    private int lineSize = 4;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private boolean touchEnable = true;
    private boolean controlsEnabled = true;
    private float collagePadding;
    private float collageRadian;
    private AspectRatio aspectRatio;
    private int backgroundResourceMode;
    private GridItem touchedItem;
    /**
     * downX/downY hold the touch-down point for the tap test; lastX/lastY hold the previous event
     * point, so each move translates by only its own delta.
     */
    private float downX, downY, lastX, lastY;

    public VeevGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        emptyPaint.setColor(Color.LTGRAY);
    }

    /**
     * Drops all photos and the selection. The bounds use the current view size, which is zero
     * before the first layout; onSizeChanged then calls relayout with the real size.
     */
    public void setQueShotLayout(CollageLayout layout) {
        grids.clear();
        handlingGrid = null;
        collageLayout = layout;
        layout.setPadding(collagePadding);
        layout.setRadian(collageRadian);
        layout.setOuterBounds(new RectF(0, 0, getWidth(), getHeight()));
        layout.layout();
        invalidate();
    }

    public CollageLayout getQueShotLayout() {
        return collageLayout;
    }

    /** Switches to another layout, keeping the photos in order (repeated when there are more cells). */
    public void updateLayout(CollageLayout layout) {
        // The drawables are gathered before setQueShotLayout clears grids.
        ArrayList<Drawable> drawables = new ArrayList<>();
        for (GridItem item : grids) {
            drawables.add(item.drawable);
        }
        setQueShotLayout(layout);
        // i % size repeats photos in order: two photos over four cells give A, B, A, B. Three
        // photos over two cells keep only A and B, and with no photos nothing is added.
        for (int i = 0; i < layout.cells.size() && !drawables.isEmpty(); i++) {
            grids.add(new GridItem(drawables.get(i % drawables.size()), layout.cells.get(i)));
        }
        invalidate();
    }

    /** Adds a photo to the next empty cell. */
    public void addPiece(Bitmap bitmap) {
        // With no layout, or with every cell filled, the bitmap is silently ignored.
        if (collageLayout == null || grids.size() >= collageLayout.cells.size()) {
            return;
        }
        // The new photo takes the cell whose index equals the current photo count, so the third
        // photo goes into cell 2.
        grids.add(new GridItem(new BitmapDrawable(getResources(), bitmap), collageLayout.cells.get(grids.size())));
        invalidate();
    }

    /** Puts the bitmap in the selected cell; a null bitmap or no selection changes nothing. */
    public void replaceSelectedImage(Bitmap bitmap) {
        if (handlingGrid == null || bitmap == null) {
            return;
        }
        // The new picture is fitted to the selected cell and then faded in by startAnimation.
        handlingGrid.setDrawable(new BitmapDrawable(getResources(), bitmap));
        handlingGrid.fitArea();
        startAnimation();
    }

    public List<GridItem> getQueShotGrids() {
        return grids;
    }

    public GridItem getQueShotGrid() {
        return handlingGrid;
    }

    public void setQueShotGrid(GridItem item) {
        handlingGrid = item;
    }

    public void setPrevHandlingQueShotGrid(GridItem item) {
        previousSelection = item;
    }

    /**
     * Stored and applied now if a layout exists; otherwise setQueShotLayout applies it later.
     */
    public void setCollagePadding(float padding) {
        collagePadding = padding;
        relayout();
    }

    public float getCollagePadding() {
        return collagePadding;
    }

    public void setCollageRadian(float radian) {
        collageRadian = radian;
        relayout();
    }

    public float getCollageRadian() {
        return collageRadian;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setBackgroundResourceMode(int mode) {
        backgroundResourceMode = mode;
    }

    /** 0 a colour, 1 a drawable resource, 2 a drawable (blurred photo). */
    public int getBackgroundResourceMode() {
        return backgroundResourceMode;
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    /** With controls off the selection is cleared and no selection frame is drawn. */
    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
        if (!enabled) {
            handlingGrid = null;
        }
        invalidate();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setSelectedLineColor(int color) {
        selectedLineColor = color;
    }

    public void setHandleBarColor(int color) {
        handleBarColor = color;
    }

    public void setAnimateDuration(int duration) {
        animateDuration = duration;
    }

    public void setOnQueShotSelectedListener(OnQueShotSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnQueShotUnSelectedListener(OnQueShotUnSelectedListener listener) {
        unselectedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change moves the layout bounds, so cells and photos are recomputed.
        relayout();
    }

    // Lays the cells out again for the current size, padding and radius; photos are fitted anew.
    private void relayout() {
        if (collageLayout == null) {
            return;
        }
        collageLayout.setPadding(collagePadding);
        collageLayout.setRadian(collageRadian);
        collageLayout.setOuterBounds(new RectF(0, 0, getWidth(), getHeight()));
        collageLayout.update();
        for (GridItem item : grids) {
            item.fitArea();
        }
        invalidate();
    }

    /**
     * The step is reset to 0 and onDraw advances it frame by frame; the posted runnable runs once
     * animateDuration has passed.
     */
    private void startAnimation() {
        isAnimating = true;
        animationStep = 0;
        postDelayed(new GridViewRefreshRunnable(this), animateDuration);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (collageLayout != null) {
            for (int i = 0; i < collageLayout.cells.size(); i++) {
                CollageCell cell = collageLayout.cells.get(i);
                // A cell past the end of grids has no photo and is filled with emptyPaint.
                if (i < grids.size()) {
                    GridItem item = grids.get(i);
                    // Only the selected photo fades: at step 2 it is drawn with alpha 255 * 2 / 5
                    // = 102.
                    boolean fading = isAnimating && item == handlingGrid;
                    item.draw(canvas, fading ? 255 * animationStep / 5 : 255);
                } else {
                    canvas.drawPath(cell.path, emptyPaint);
                }
                if (needDrawLine) {
                    linePaint.setColor(lineColor);
                    linePaint.setStrokeWidth(lineSize);
                    canvas.drawPath(cell.path, linePaint);
                }
            }
            if (needDrawOuterLine) {
                linePaint.setColor(lineColor);
                linePaint.setStrokeWidth(lineSize);
                // The frame is inset by half the stroke so the whole line stays inside the view: a
                // lineSize of 4 puts its edges at 2 and width - 2.
                canvas.drawRect(lineSize / 2f, lineSize / 2f, getWidth() - lineSize / 2f, getHeight() - lineSize / 2f, linePaint);
            }
            // The selection frame is drawn only while controls are enabled.
            if (controlsEnabled && handlingGrid != null) {
                linePaint.setColor(selectedLineColor);
                linePaint.setStrokeWidth(lineSize);
                canvas.drawPath(handlingGrid.area.path, linePaint);
            }
            if (replaceTarget != null) {
                linePaint.setColor(handleBarColor);
                canvas.drawPath(replaceTarget.area.path, linePaint);
            }
        }
        // Each draw moves the fade one step on and asks for another frame after animateDuration /
        // 5; once the step reaches 5 the animation stops.
        if (isAnimating) {
            if (animationStep < 5) {
                animationStep++;
                postInvalidateDelayed(animateDuration / 5);
            } else {
                isAnimating = false;
            }
        }
        // The superclass is drawn last, so whatever StickerView draws appears over the photos.
        super.onDraw(canvas);
    }

    /**
     * Returns the first photo in list order whose bounding rectangle contains the point, or null
     * when none does.
     */
    private GridItem findItem(float x, float y) {
        for (GridItem item : grids) {
            if (item.area.getBounds().contains(x, y)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return false;
        }
        // Sticker handling gets the first chance at every event; the photo gestures see only the
        // events it does not consume.
        if (onStickerTouch(event)) {
            return true;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedItem = findItem(x, y);
                downX = lastX = x;
                downY = lastY = y;
                // Returning false when the touch starts off every photo tells Android not to
                // deliver the rest of that gesture to this view.
                return touchedItem != null;
            case MotionEvent.ACTION_MOVE:
                // Only the selected photo is dragged; a move over an unselected photo still
                // updates lastX/lastY below.
                if (touchedItem != null && touchedItem == handlingGrid) {
                    touchedItem.translate(x - lastX, y - lastY);
                    GridItem under = findItem(x, y);
                    // Moving back over the photo's own cell clears the drop target.
                    replaceTarget = under != touchedItem ? under : null;
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedItem == null) {
                    return false;
                }
                // A drop target exists only if the dragged photo was the selected one.
                if (replaceTarget != null) {
                    // Dropped on another cell: the two photos change places.
                    Drawable drawable = touchedItem.drawable;
                    touchedItem.setDrawable(replaceTarget.drawable);
                    touchedItem.fitArea();
                    replaceTarget.setDrawable(drawable);
                    replaceTarget.fitArea();
                    replaceTarget = null;
                    startAnimation();
                } else if (Math.abs(x - downX) < 10 && Math.abs(y - downY) < 10) {
                    onTap(touchedItem);
                } else {
                    // A drag that ended without a drop target.
                    touchedItem.fillArea();
                }
                touchedItem = null;
                invalidate();
                return true;
            // A cancel drops the drag target and touched photo without swapping, tapping or
            // calling fillArea.
            case MotionEvent.ACTION_CANCEL:
                replaceTarget = null;
                touchedItem = null;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    // A tap on the selected photo unselects it; a tap on another photo selects that one.
    private void onTap(GridItem item) {
        // Recorded before the selection changes. When controls are off nothing can be selected,
        // and a tap on an unselected photo does nothing.
        previousSelection = handlingGrid;
        if (item == handlingGrid) {
            handlingGrid = null;
            if (unselectedListener != null) {
                unselectedListener.onQueShotUnSelected();
            }
        } else if (controlsEnabled) {
            handlingGrid = item;
            if (selectedListener != null) {
                selectedListener.onQueShotSelected(item, grids.indexOf(item));
            }
        }
    }
}
