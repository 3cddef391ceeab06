/*
 * Erases a photo's background using two bitmaps: an immutable copy of the source kept as the
 * original and a mutable copy edited through drawCanvas. EraseView draws each touch edit onto the
 * mutable copy at once and then passes it through Edits to addEdit, which appends to four parallel
 * undo lists and empties the redo lists. Redo, reset and leaving repair mode rebuild the picture
 * by replaying the undo lists over the original, so those lists decide what the picture looks
 * like. Tool buttons set currentMode, which EraseView reads on every touch. The zoom tool instead
 * makes ZoomLayout take all touches.
 */
package com.Altator.women.Fashiondress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

import app.ui.AppState;
import app.ui.BackClickListener;
import app.ui.RepairClickListener;
import app.ui.ResetClickListener2;
import app.ui.SaveBitmapClickListener;
import app.ui.SuitBGRemoverResetClickListener;
import app.ui.SuitBGRemoverUndoClickListener;
import app.ui.SuitBGRemoverVisibilityClickListener;
import app.ui.ToggleClickListener;

/**
 * Background eraser for the suit camera's photo (AppState.frameBitmap) under the suit
 * (AppState.thumbBitmap): manual, auto (similar colour) and lasso erase, repair from the original,
 * reset, pan/zoom, background show/hide and undo/redo. Export puts the composite on the home
 * screen; Save writes it to DCIM/PhotoStudio.
 * Modes (currentMode): 0 erase, 1 auto, 2 repair, 3 lasso, 4 and 7 reset, 5 zoom.
 */
public class SuitBGRemoverActivity extends AppCompatActivity {
    public View topPanel, bottomPanel, sidePanel, overlayView, backgroundView;
    public View erasePanel, brushPanel, offsetPanel, autoPanel, lassoPanel;
    public View repairLayout, toggleLayout, resetLayout, optionsLayout;
    public View undoButton, redoButton, toggleButton, doneButton;
    public TextView undoCountText, redoCountText;
    public ImageView visibilityIcon;
    public FrameLayout contentLayout;
    public ZoomLayout zoomLayout;
    public BrushView drawView;
    private EraseView eraseView;

    /**
     * originalBitmap is never drawn on and is the base for every replay and the source of repair
     * strokes; currentBitmap is the one edited and shown.
     */
    public Bitmap originalBitmap, currentBitmap, finalSaveBitmap;
    public Canvas drawCanvas;
    /**
     * Read live by EraseView through an IntSupplier, so a change applies from the next touch
     * event.
     */
    public int currentMode;
    public boolean hasChanges, panEnabled, toggleActive, modeInitialized;

    /** One entry per edit, kept parallel: path, size, mode, offset. */
    public final ArrayList<Path> paths = new ArrayList<>(), redoPaths = new ArrayList<>();
    /**
     * Index i in every list belongs to the same edit; offsets are stored but replay uses only
     * path, size and mode.
     */
    public final List<Integer> undoSizes = new ArrayList<>(), redoSizes = new ArrayList<>();
    public final List<Integer> undoModes = new ArrayList<>(), redoModes = new ArrayList<>();
    public final List<Integer> undoOffsets = new ArrayList<>(), redoOffsets = new ArrayList<>();

    public InterstitialAd interstitialAd;
    public ExportCountdownTimer adTimer;
    public long adDelayMillis = 1000L;

    /**
     * Ordered by mode number 0 to 5, so tools[mode] is that mode's button; reset mode 7 also maps
     * to index 4.
     */
    private View[] tools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suit_bg_remover);
        topPanel = findViewById(R.id.sbr_top);
        bottomPanel = findViewById(R.id.sbr_tools);
        sidePanel = findViewById(R.id.sbr_side);
        overlayView = findViewById(R.id.sbr_hint);
        backgroundView = findViewById(R.id.sbr_background);
        erasePanel = findViewById(R.id.sbr_erase_panel);
        brushPanel = findViewById(R.id.sbr_brush_panel);
        offsetPanel = findViewById(R.id.sbr_offset_panel);
        autoPanel = findViewById(R.id.sbr_auto_panel);
        lassoPanel = findViewById(R.id.sbr_lasso_panel);
        repairLayout = findViewById(R.id.sbr_repair_panel);
        toggleLayout = findViewById(R.id.sbr_toggle_panel);
        resetLayout = findViewById(R.id.sbr_reset_panel);
        optionsLayout = findViewById(R.id.sbr_zoom_panel);
        undoButton = findViewById(R.id.sbr_undo);
        redoButton = findViewById(R.id.sbr_redo);
        toggleButton = findViewById(R.id.sbr_toggle);
        doneButton = findViewById(R.id.sbr_reset);
        undoCountText = findViewById(R.id.sbr_undo_count);
        redoCountText = findViewById(R.id.sbr_redo_count);
        visibilityIcon = findViewById(R.id.sbr_visibility);
        contentLayout = findViewById(R.id.sbr_content);
        zoomLayout = findViewById(R.id.sbr_zoom);
        tools = new View[]{findViewById(R.id.sbr_tool_erase), findViewById(R.id.sbr_tool_auto),
                findViewById(R.id.sbr_tool_repair), findViewById(R.id.sbr_tool_lasso),
                findViewById(R.id.sbr_tool_reset), findViewById(R.id.sbr_tool_zoom)};

        // The read-only ARGB_8888 copy keeps an alpha channel and stays fixed for replay and
        // repair.
        originalBitmap = AppState.frameBitmap.copy(Bitmap.Config.ARGB_8888, false);
        // A Canvas needs a mutable bitmap; setHasAlpha makes erased pixels show as transparent
        // instead of black.
        currentBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        currentBitmap.setHasAlpha(true);
        drawCanvas = new Canvas(currentBitmap);
        drawView = findViewById(R.id.sbr_brush);
        // The supplier hands over the live currentMode rather than its value at construction.
        eraseView = new EraseView(this, currentBitmap, drawCanvas, originalBitmap, drawView, new IntSupplier() {
            @Override
            public int getAsInt() {
                return currentMode;
            }
        }, new EraseView.Edits() {
            @Override
            public void add(Path path, int size, int mode, int offset) {
                addEdit(path, size, mode, offset);
            }
        });
        // Index 0 places the eraser below the views already in contentLayout.
        contentLayout.addView(eraseView, 0, new FrameLayout.LayoutParams(-1, -1));
        ((ImageView) findViewById(R.id.sbr_suit)).setImageBitmap(AppState.thumbBitmap);
        // Sizes the picture's frame after layout, to the bitmap's shape.
        zoomLayout.fit(currentBitmap);

        findViewById(R.id.sbr_back).setOnClickListener(new BackClickListener(this));
        undoButton.setOnClickListener(new SuitBGRemoverUndoClickListener(this));
        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redo();
            }
        });
        findViewById(R.id.sbr_save).setOnClickListener(new SaveBitmapClickListener(this));
        findViewById(R.id.sbr_export).setOnClickListener(new ExportClickListener(this));
        visibilityIcon.setOnClickListener(new SuitBGRemoverVisibilityClickListener(this));
        toggleButton.setOnClickListener(new ToggleClickListener(this));
        doneButton.setOnClickListener(new SuitBGRemoverResetClickListener(this));
        // Each tool passes its mode, a cursor mode for the BrushView and a pan flag; only zoom (5)
        // turns pan on, while repair and reset use their own listeners.
        tools[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useTool(0, drawView.MODE_NONE, false);
            }
        });
        tools[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useTool(1, drawView.MODE_MOVE, false);
            }
        });
        tools[2].setOnClickListener(new RepairClickListener(this));
        tools[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useTool(3, drawView.MODE_ERASE, false);
            }
        });
        tools[4].setOnClickListener(new ResetClickListener2(this));
        tools[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useTool(5, 0, true);
            }
        });

        // One listener serves all five bars and tells them apart by id.
        SeekBar.OnSeekBarChangeListener seekListener = new BrushSeekListener(eraseView, drawView);
        for (int id : new int[]{R.id.sbr_size, R.id.sbr_offset, R.id.sbr_threshold, R.id.sbr_repair_size, R.id.sbr_repair_offset}) {
            ((SeekBar) findViewById(id)).setOnSeekBarChangeListener(seekListener);
        }
        // The toggle starts dimmed and unclickable, and useTool disables its click again on each
        // tool change.
        toggleButton.setAlpha(0.55f);
        toggleButton.setClickable(false);
        updateCounts();
        // currentMode is still 0 here, so selecting erase triggers no repair redraw.
        selectMode(0);
        loadInterstitialAd();
    }

    private void useTool(int mode, int cursorMode, boolean pan) {
        // selectMode runs before currentMode changes because it compares the old mode with the new
        // one to detect leaving repair.
        selectMode(mode);
        currentMode = mode;
        toggleButton.setClickable(false);
        // With pan on, ZoomLayout intercepts every touch, so EraseView gets none; panEnabled
        // mirrors that state.
        zoomLayout.setPan(pan);
        panEnabled = pan;
        drawView.setMode(cursorMode);
        drawView.invalidate();
    }

    /** Highlights the tool of the mode and shows its panel; leaving repair drops the repair tint. */
    public void selectMode(int mode) {
        // Leaving repair (2) replays without tint to remove the green overlay.
        if (currentMode == 2 && mode != 2) {
            redraw(false);
        }
        resetButtons();
        setPanelsVisibility(View.INVISIBLE);
        // Reset has two mode numbers sharing a button and panel: mode 7 maps to tool 4 and shows
        // resetLayout.
        int tool = mode == 7 ? 4 : mode;
        tools[tool].setBackgroundColor(Color.parseColor("#E91E63"));
        // Indexed like tools; the repair slot shows toggleLayout instead while toggleActive is
        // set.
        View[] panels = {erasePanel, autoPanel, toggleActive ? toggleLayout : repairLayout, lassoPanel, resetLayout, optionsLayout};
        panels[tool].setVisibility(View.VISIBLE);
    }

    /** Clears the highlight of every tool. */
    public void resetButtons() {
        for (View tool : tools) {
            tool.setBackgroundColor(Color.parseColor("#424242"));
        }
    }

    public void setPanelsVisibility(int visibility) {
        for (View v : new View[]{erasePanel, autoPanel, lassoPanel, repairLayout, toggleLayout, resetLayout, optionsLayout}) {
            v.setVisibility(visibility);
        }
    }

    /** Rebuilds the picture from the original by replaying every edit; tint marks what repair can restore. */
    public void redraw(boolean tint) {
        // Offsets are not passed, as replay needs only path, size and mode.
        eraseView.replay(paths, undoSizes, undoModes, tint);
        updateCounts();
    }

    /** Records a finished edit (already drawn) and empties the redo lists. */
    public void addEdit(Path path, int size, int mode, int offset) {
        // The edit is already drawn on the picture, so only recording is left; any new edit makes
        // the redo entries stale.
        paths.add(path);
        undoSizes.add(size);
        undoModes.add(mode);
        undoOffsets.add(offset);
        redoPaths.clear();
        redoSizes.clear();
        redoModes.clear();
        redoOffsets.clear();
        hasChanges = true;
        updateCounts();
    }

    private void redo() {
        // The lists are parallel, so removing the same last index from each moves one whole edit;
        // with two redo entries, entry 1 moves back.
        int last = redoPaths.size() - 1;
        if (last < 0) {
            return;
        }
        paths.add(redoPaths.remove(last));
        undoSizes.add(redoSizes.remove(last));
        undoModes.add(redoModes.remove(last));
        undoOffsets.add(redoOffsets.remove(last));
        // Replays everything, keeping the repair tint while repair mode is active.
        redraw(currentMode == 2);
    }

    private void updateCounts() {
        showCounts(paths, redoPaths, undoButton, redoButton, undoCountText, redoCountText);
    }

    /** Shows how many edits undo and redo hold; an empty side's button is disabled and dimmed. */
    static void showCounts(List<?> undo, List<?> redo, View undoButton, View redoButton, TextView undoText, TextView redoText) {
        undoText.setText(Integer.toString(undo.size()));
        redoText.setText(Integer.toString(redo.size()));
        // Empty lists get alpha 0.5 and are disabled, so undo or redo on nothing cannot start from
        // the button.
        undoButton.setEnabled(!undo.isEmpty());
        undoButton.setAlpha(undo.isEmpty() ? 0.5f : 1f);
        redoButton.setEnabled(!redo.isEmpty());
        redoButton.setAlpha(redo.isEmpty() ? 0.5f : 1f);
    }

    /** Back to the photo as it came from the camera, with no edits to undo or redo. */
    public void resetImage() {
        paths.clear();
        undoSizes.clear();
        undoModes.clear();
        undoOffsets.clear();
        redoPaths.clear();
        redoSizes.clear();
        redoModes.clear();
        redoOffsets.clear();
        hasChanges = false;
        // Replaying no edits copies the original back onto the picture.
        redraw(false);
    }

    public void loadInterstitialAd() {
        // The loaded ad is kept in interstitialAd; a failed load leaves it null.
        InterstitialAd.load(this, getString(R.string.interstitial), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    /**
     * Shows the host's picture over the whole view and edits it with the finger by the host's mode:
     * ERASE and REPAIR draw strokes at the brush ring of the cursor (repair paints the original back),
     * AUTO erases the similar-coloured area under the crosshair, LASSO erases inside a drawn outline;
     * other modes ignore touches. The cursor itself is drawn by the host's BrushView. Each finished
     * edit goes to the host's Edits. Used by this screen and by BGRemoverActivity.
     */
    public static final class EraseView extends View {
        /**
         * These match the host's mode numbers 0 to 3, so the host's currentMode is compared
         * directly.
         */
        public static final int ERASE = 0, AUTO = 1, REPAIR = 2, LASSO = 3;
        /**
         * brushSize is in view pixels and is converted to picture pixels per touch; threshold is
         * the colour tolerance used by AUTO.
         */
        public int brushSize = 40, threshold = 30;
        private final Bitmap picture, original;
        private final Canvas canvas;
        private final BrushView cursor;
        private final IntSupplier mode;
        private final Edits edits;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * toView stretches the picture to the view on each axis; toBitmap is its inverse and maps
         * touch points into picture pixels.
         */
        private final Matrix toView = new Matrix(), toBitmap = new Matrix();
        /**
         * The edit in progress in picture pixels, null between strokes; viewPath holds the same
         * stroke in view pixels for the cursor outline.
         */
        private Path path;
        private final Path viewPath = new Path();

        /** Where a finished edit is recorded: its path in picture pixels, brush size, mode and offset. */
        public interface Edits {
            void add(Path path, int size, int mode, int offset);
        }

        public EraseView(Context context, Bitmap picture, Canvas canvas, Bitmap original, BrushView cursor, IntSupplier mode, Edits edits) {
            super(context);
            this.picture = picture;
            this.canvas = canvas;
            this.original = original;
            this.cursor = cursor;
            this.mode = mode;
            this.edits = edits;
        }

        /** Rebuilds the picture from the original by replaying the edits; tint marks what repair can restore. */
        public void replay(List<Path> paths, List<Integer> sizes, List<Integer> modes, boolean tint) {
            // Clearing and then drawing the original gives an untouched copy, and edits then
            // replay in order, so a repair made after an erase restores again.
            picture.eraseColor(Color.TRANSPARENT);
            canvas.drawBitmap(original, 0f, 0f, null);
            for (int i = 0; i < paths.size(); i++) {
                apply(paths.get(i), sizes.get(i), modes.get(i));
            }
            if (tint) {
                // The edited result is snapshotted, drawn over the original under a green wash at
                // alpha 150, so pixels removed by edits show green-tinted original beneath.
                Bitmap edited = picture.copy(Bitmap.Config.ARGB_8888, false);
                canvas.drawBitmap(original, 0f, 0f, null);
                canvas.drawColor(Color.argb(150, 0, 255, 20));
                canvas.drawBitmap(edited, 0f, 0f, null);
            }
            invalidate();
        }

        /** Draws one recorded edit onto the picture. */
        void apply(Path p, int size, int editMode) {
            // An AUTO edit holds only one point, whose bounds' left and top are the seed; its size
            // is the colour tolerance, not a width.
            if (editMode == AUTO) {
                RectF at = new RectF();
                p.computeBounds(at, true);
                floodErase(picture, Math.round(at.left), Math.round(at.top), size);
                return;
            }
            // The paint is shared by every mode, so a leftover shader or xfermode would spill into
            // the next edit.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(size);
            // LASSO fills the closed outline; the other modes stroke along the path.
            paint.setStyle(editMode == LASSO ? Paint.Style.FILL : Paint.Style.STROKE);
            if (editMode == REPAIR) {
                // The clamped shader paints the original's pixels at the same positions, and SRC
                // restores their colour and alpha.
                paint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            } else {
                // CLEAR makes every pixel under the stroke fully transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
            canvas.drawPath(p, paint);
        }

        /** Makes transparent the pixels joined to (x, y) whose colour is within tolerance of it. */
        private static void floodErase(Bitmap bitmap, int x, int y, int tolerance) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            // A seed outside the bitmap erases nothing.
            if (x < 0 || y < 0 || x >= w || y >= h) {
                return;
            }
            // Works on one pixel array and writes it back once at the end.
            int[] px = new int[w * h];
            bitmap.getPixels(px, 0, w, 0, 0, w, h);
            int seed = px[y * w + x];
            // A transparent seed stops at once; because erased pixels become 0, alpha 0 also marks
            // pixels already visited.
            if (Color.alpha(seed) == 0) {
                return;
            }
            // Each pixel is zeroed when pushed and is never pushed again, so w * h slots are
            // enough.
            int[] stack = new int[w * h];
            int top = 0;
            stack[top++] = y * w + x;
            px[y * w + x] = 0;
            while (top > 0) {
                int i = stack[--top];
                int cx = i % w, cy = i / w;
                // Four neighbours, with -1 at the edges so a step never wraps to the next row.
                int[] next = {cx > 0 ? i - 1 : -1, cx < w - 1 ? i + 1 : -1, cy > 0 ? i - w : -1, cy < h - 1 ? i + w : -1};
                for (int n : next) {
                    // Compared with the seed colour, not the neighbour, so gradual shading does
                    // not keep spreading. With tolerance 30 the sum limit is 90: seed (200,100,50)
                    // against (220,90,60) gives 40, which erases.
                    if (n >= 0 && Color.alpha(px[n]) != 0
                            && Math.abs(Color.red(px[n]) - Color.red(seed)) + Math.abs(Color.green(px[n]) - Color.green(seed))
                            + Math.abs(Color.blue(px[n]) - Color.blue(seed)) <= tolerance * 3) {
                        px[n] = 0;
                        stack[top++] = n;
                    }
                }
            }
            bitmap.setPixels(px, 0, w, 0, 0, w, h);
        }

        private void fit() {
            // Each axis is scaled on its own, recomputed on every draw and touch so it follows
            // size changes.
            toView.setScale((float) getWidth() / picture.getWidth(), (float) getHeight() / picture.getHeight());
            toView.invert(toBitmap);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            fit();
            canvas.drawBitmap(picture, toView, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int mode = this.mode.getAsInt();
            // Reset and zoom modes leave touches unconsumed.
            if (mode != ERASE && mode != REPAIR && mode != AUTO && mode != LASSO) {
                return false;
            }
            cursor.centerX = event.getX();
            cursor.centerY = event.getY();
            cursor.radius = brushSize / 2f;
            fit();
            // The edit point sits above the finger by lift so the finger does not hide it: AUTO
            // uses offsetY2, erase and repair use offsetY, and lasso uses none. With offsetY 60, a
            // touch at y 500 edits at view y 440.
            float lift = mode == LASSO ? 0 : mode == AUTO ? cursor.offsetY2 : cursor.offsetY;
            float[] at = {event.getX(), event.getY() - lift};
            toBitmap.mapPoints(at);
            // With a 540-pixel-wide view over a 1080-pixel picture, toBitmap doubles lengths, so a
            // brush of 40 draws 80 picture pixels wide, never under 1.
            int size = mode == AUTO ? threshold : Math.max(1, Math.round(toBitmap.mapRadius(brushSize)));
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path = new Path();
                    path.moveTo(at[0], at[1]);
                    viewPath.reset();
                    viewPath.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move or lift with no preceding down is ignored.
                    if (path == null) {
                        return false;
                    }
                    path.lineTo(at[0], at[1]);
                    viewPath.lineTo(event.getX(), event.getY());
                    if (mode == ERASE || mode == REPAIR) {
                        // Erase and repair redraw the whole path on every move, so the stroke
                        // shows while drawing; auto and lasso wait for the lift.
                        apply(path, size, mode);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (path == null) {
                        return false;
                    }
                    path.lineTo(at[0], at[1]);
                    // Only the lift point is kept for AUTO, which apply reads as the seed.
                    if (mode == AUTO) {
                        path.reset();
                        path.moveTo(at[0], at[1]);
                    }
                    if (mode == LASSO) {
                        path.close();
                    }
                    apply(path, size, mode);
                    // The same Path object is stored, so setting the field to null keeps later
                    // touches from changing a recorded edit.
                    edits.add(path, size, mode, Math.round(lift));
                    path = null;
                    viewPath.reset();
                    break;
                // Other actions are consumed and change nothing.
                default:
                    return true;
            }
            // After a lift, viewPath is empty, so the cursor's outline clears.
            cursor.path.set(viewPath);
            cursor.invalidate();
            invalidate();
            return true;
        }
    }

    /** The remover's sliders: sbr_threshold sets the auto tolerance, the offset bars the cursor's lift, the others the brush size. */
    public static final class BrushSeekListener implements SeekBar.OnSeekBarChangeListener {
        private final EraseView eraseView;
        private final BrushView drawView;

        public BrushSeekListener(EraseView eraseView, BrushView drawView) {
            this.eraseView = eraseView;
            this.drawView = drawView;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            int id = seekBar.getId();
            if (id == R.id.sbr_threshold) {
                eraseView.threshold = progress;
            } else if (id == R.id.sbr_offset || id == R.id.sbr_repair_offset) {
                // The bar gives dp, converted by density: progress 20 at density 2.75 lifts the
                // cursor 55 pixels. Both offset bars set offsetY, not offsetY2.
                drawView.offsetY = progress * seekBar.getResources().getDisplayMetrics().density;
            } else {
                // Both size bars set the same brushSize, with a floor of 4.
                eraseView.brushSize = Math.max(4, progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /** Holds the picture; while pan is on, one finger moves it and two fingers zoom it. */
    public static final class ZoomLayout extends FrameLayout {
        /**
         * With pan off, touches pass through to the children untouched.
         */
        private boolean pan;
        private float lastX, lastY;
        private final ScaleGestureDetector scaler;

        public ZoomLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    View content = getChildAt(getChildCount() - 1);
                    // Scales the last child, clamped from 0.5 to 5: 4.8 times 1.1 gives 5.28,
                    // which becomes 5.
                    float scale = Math.max(0.5f, Math.min(5f, content.getScaleX() * detector.getScaleFactor()));
                    content.setScaleX(scale);
                    content.setScaleY(scale);
                    return true;
                }
            });
        }

        public void setPan(boolean pan) {
            this.pan = pan;
        }

        /** Once laid out, sizes the picture's frame (the last child) to the bitmap's shape, as large as fits, centred. */
        public void fit(Bitmap bitmap) {
            // Posted so the layout's width and height are known. A 1080 by 1500 layout with a 2000
            // by 1000 bitmap gives min(0.54, 1.5) = 0.54, so a 1080 by 540 frame, centred.
            post(new Runnable() {
                @Override
                public void run() {
                    float fit = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
                    getChildAt(getChildCount() - 1).setLayoutParams(new FrameLayout.LayoutParams(Math.round(bitmap.getWidth() * fit),
                            Math.round(bitmap.getHeight() * fit), Gravity.CENTER));
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return pan;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!pan) {
                return false;
            }
            scaler.onTouchEvent(event);
            View content = getChildAt(getChildCount() - 1);
            // One finger moves the picture by its change since the previous event; with two
            // fingers only the scaler acts.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
                content.setTranslationX(content.getTranslationX() + event.getX() - lastX);
                content.setTranslationY(content.getTranslationY() + event.getY() - lastY);
            }
            // When the first pointer lifts, the remaining one at index 1 becomes the reference, so
            // the next move does not jump.
            int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(index);
            lastY = event.getY(index);
            return true;
        }
    }
}
