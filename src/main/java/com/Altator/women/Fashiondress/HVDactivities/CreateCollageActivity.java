/*
 * Builds a free-form collage from the paths in KEY_DATA_RESULT. onCreate creates a
 * CollageCanvasView sized to the number of paths and starts one BitmapLoadTask per path, and each
 * loaded bitmap becomes a StickerLayer. The colour button opens ColorPickerDialog with two
 * listeners that hold this activity. Save renders the view into a bitmap on the main thread and
 * hands it to ShareImageTask on a new thread. That task writes the file with MediaSaver, stores
 * the bitmap in AppState.cropBitmap and posts ShareRunnable back to the UI thread. In the view,
 * StickerAnimator steps a short pop on the touched layer, and TouchState holds the gesture between
 * events.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Altator.women.Fashiondress.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.loader.BitmapLoadCallback;
import app.loader.BitmapLoadTask;
import app.media.MediaSaver;
import app.ui.AppState;
import bitmap.effects.StickerLayer;
import bitmap.effects.TouchState;
import editing.ColorPickerDialog;

/**
 * The scrapbook: the photos picked in the home gallery (extra "KEY_DATA_RESULT", their paths) lie
 * on a plain canvas, each free to be moved, turned and zoomed; the canvas colour is picked from a
 * dialog, and Save writes the canvas as a PNG and opens the share screen on it.
 */
public class CreateCollageActivity extends AppCompatActivity {
    public CollageCanvasView collageView;
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_collage);
        loadInterstitialAd();
        ArrayList<String> paths = getIntent().getStringArrayListExtra("KEY_DATA_RESULT");
        // The number of paths fixes the grid that place() lays layers out in, even if some loads
        // fail.
        collageView = new CollageCanvasView(this, paths.size());
        ((FrameLayout) findViewById(R.id.scrapbook_canvas)).addView(collageView);
        // Loaded one after another, so the layers keep the order of the picks.
        for (String path : paths) {
            new BitmapLoadTask(this, new BitmapLoadCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    // addLayer only places the layer if the view has been laid out; otherwise
                    // onSizeChanged places it later.
                    collageView.addLayer(bitmap);
                }

                @Override
                public void onLoadFailed() {
                }
            }).execute(path);
        }
        findViewById(R.id.scrapbook_colour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // backgroundPaint is null until a colour is chosen, so the dialog starts at white,
                // the same base onDraw paints.
                Paint paint = collageView.backgroundPaint;
                new ColorPickerDialog(CreateCollageActivity.this, paint == null ? Color.WHITE : paint.getColor(), new CollageDialogListener(CreateCollageActivity.this),
                        new CanvasColorListener(CreateCollageActivity.this)).dialog.show();
            }
        });
        findViewById(R.id.scrapbook_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rendered on the main thread at the view's current size, background included,
                // before any work leaves for the background thread.
                Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
                collageView.draw(new Canvas(bitmap));
                // The failure path in ShareImageTask dismisses this dialog.
                progressDialog = ProgressDialog.show(CreateCollageActivity.this, "", getString(R.string.scrapbook_saving), true);
                new Thread(new ShareImageTask(CreateCollageActivity.this, bitmap)).start();
            }
        });
    }

    public final void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.interstitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        interstitialAd = null;
                    }
                });
    }

    /** Writes the canvas picture as a PNG off the main thread, then opens the share screen on it. */
    public static final class ShareImageTask implements Runnable {
        public final CreateCollageActivity activity;
        private final Bitmap bitmap;
        public String imagePath;

        public ShareImageTask(CreateCollageActivity activity, Bitmap bitmap) {
            this.activity = activity;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            try {
                // Named from the current time to the second; a fixed locale keeps the digits
                // independent of the device language.
                imagePath = MediaSaver.save(activity, bitmap,
                        new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())).getAbsolutePath();
                // The share screen shows AppState.cropBitmap and shares the file.
                AppState.cropBitmap = bitmap;
                // Work on views must go back to the UI thread.
                activity.runOnUiThread(new ShareRunnable(this));
            } catch (IOException e) {
                // On failure, imagePath stays null; the dialog is closed and a toast is shown on
                // the UI thread.
                e.printStackTrace();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.progressDialog.dismiss();
                        Toast.makeText(activity, R.string.scrapbook_not_saved, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    /**
     * The canvas: its colour, then the layers in the order they were added, the last on top. A
     * touch takes the topmost layer under the finger, which pops (grows a tenth and shrinks back);
     * one finger moves it, two turn and zoom it about their midpoint.
     */
    @SuppressLint("ViewConstructor")
    public static final class CollageCanvasView extends View {
        public final CreateCollageActivity activity;
        /**
         * List order is drawing order; hit testing walks it from the end so the topmost layer
         * wins.
         */
        public final List<StickerLayer> layers = new ArrayList<>();
        /**
         * Stays -1 until the first pop; ACTION_MOVE only uses it once a layer has been hit, and a
         * hit always sets it through pop.
         */
        public int currentLayer = -1;
        public Paint backgroundPaint;
        public final TouchState touchState = new TouchState(new ShapeChangeListener(this));
        // The pop: steps up to midStep grow the layer by 2 % each over startValue %, later ones
        // shrink it back, one step a frame.
        public final int totalSteps = 10;
        public final int midStep = 5;
        public final int startValue = 100;
        public final int frameDurationMs = 16;
        public final long frameDelay = 16;
        /**
         * Equal to totalSteps when no pop is running; endPop relies on this to know whether to
         * restore.
         */
        public int animationStep = totalSteps;
        public long lastFrameNanos;
        /**
         * The same object as the layer's own matrix, so each frame changes the layer in place.
         */
        public Matrix animationMatrix;
        /**
         * The layer's matrix before the pop. Every step is computed from it, so scales do not
         * compound.
         */
        public final Matrix savedMatrix = new Matrix();
        public final Rect invalidRect = new Rect();
        private final StickerAnimator animator = new StickerAnimator(this);
        private final int photoCount;

        public CollageCanvasView(CreateCollageActivity activity, int photoCount) {
            super(activity);
            this.activity = activity;
            this.photoCount = photoCount;
        }

        public void setCanvasColor(int color) {
            // The background paint rule is PaintColorListener's.
            new PaintColorListener(activity).onColorChanged(color);
        }

        public void addLayer(Bitmap bitmap) {
            StickerLayer layer = new StickerLayer(bitmap);
            layers.add(layer);
            // Before layout the width is 0; those layers are placed in onSizeChanged but do not
            // pop.
            if (getWidth() > 0) {
                place(layers.size() - 1);
                pop(layers.size() - 1);
            }
        }

        /** Fits layer i into its cell of a grid of photoCount cells, centred. */
        private void place(int i) {
            // Example: 5 photos give 3 columns and 2 rows. On a 1080×1200 view each cell is
            // 360×600, and layer 4 sits in column 1, row 1, centred at (540, 900).
            int columns = (int) Math.ceil(Math.sqrt(photoCount));
            int rows = (photoCount + columns - 1) / columns;
            float cellWidth = getWidth() / (float) columns;
            float cellHeight = getHeight() / (float) rows;
            StickerLayer layer = layers.get(i);
            // Fits inside the cell with a 15 % margin. For example, a 1000×800 bitmap in a 360×600
            // cell gets 0.85 × min(0.36, 0.75) = 0.306.
            float scale = 0.85f * Math.min(cellWidth / layer.bitmap.getWidth(), cellHeight / layer.bitmap.getHeight());
            layer.matrix.setScale(scale, scale);
            // Moves the scaled image so its centre is on the centre of its cell.
            layer.matrix.postTranslate((i % columns + 0.5f) * cellWidth - scale * layer.bitmap.getWidth() / 2,
                    (i / columns + 0.5f) * cellHeight - scale * layer.bitmap.getHeight() / 2);
            layer.updateBounds();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Only on the first layout, so later size changes keep the layers where the user moved
            // them.
            if (oldw == 0 && oldh == 0) {
                for (int i = 0; i < layers.size(); i++) {
                    place(i);
                }
            }
        }

        /** Starts the pop of layer i, ending one that runs. */
        private void pop(int i) {
            // A running pop is snapped back before the new one saves its matrix. Otherwise the new
            // pop would start from a zoomed state.
            endPop();
            currentLayer = i;
            animationMatrix = layers.get(i).matrix;
            savedMatrix.set(animationMatrix);
            animationStep = 0;
            // Recorded for StickerAnimator, which advances the steps; the first frame is posted 16
            // ms later.
            lastFrameNanos = System.nanoTime();
            postDelayed(animator, frameDelay);
        }

        private void endPop() {
            // Stops further frames first, then resets the matrix, so no frame can run after the
            // reset.
            removeCallbacks(animator);
            if (animationStep < totalSteps) {
                animationMatrix.set(savedMatrix);
                animationStep = totalSteps;
            }
        }

        /** Sets m to the layer's matrix at the start of the pop, zoomed by percent % about its centre. */
        public void applyStep(int percent, Matrix m) {
            StickerLayer layer = layers.get(currentLayer);
            // The bitmap's centre is mapped through the saved matrix, so the zoom stays centred
            // even on a turned layer. For example, percent 104 scales by 1.04 about that point.
            float[] centre = {layer.bitmap.getWidth() / 2f, layer.bitmap.getHeight() / 2f};
            savedMatrix.mapPoints(centre);
            m.set(savedMatrix);
            m.postScale(percent / 100f, percent / 100f, centre[0], centre[1]);
            layer.updateBounds();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // White goes first, so a translucent chosen colour shows over white, as it does in the
            // saved image.
            canvas.drawColor(Color.WHITE);
            if (backgroundPaint != null) {
                canvas.drawPaint(backgroundPaint);
            }
            for (StickerLayer layer : layers) {
                layer.draw(canvas);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            TouchState touch = touchState;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touch.pointerId = MotionEvent.INVALID_POINTER_ID;
                    touch.lastIndex = MotionEvent.INVALID_POINTER_ID;
                    // If no layer is hit, pointerId stays invalid and the rest of the gesture is
                    // ignored.
                    for (int i = layers.size() - 1; i >= 0; i--) {
                        if (layers.get(i).contains(event.getX(), event.getY())) {
                            pop(i);
                            touch.pointerId = event.getPointerId(0);
                            track(event);
                            break;
                        }
                    }
                    return true;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Only a second finger joins, and only while a layer is held; any further
                    // fingers are ignored.
                    if (touch.pointerId != MotionEvent.INVALID_POINTER_ID && touch.lastIndex == MotionEvent.INVALID_POINTER_ID) {
                        touch.lastIndex = event.getPointerId(event.getActionIndex());
                        track(event);
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (touch.pointerId != MotionEvent.INVALID_POINTER_ID) {
                        // A move ends the pop, so the animation does not fight the gesture.
                        endPop();
                        Matrix m = layers.get(currentLayer).matrix;
                        // Values from before this event; the change since then is what is applied.
                        float lastX = touch.offsetX, lastY = touch.offsetY, lastAngle = touch.angle, lastZoom = touch.zoom;
                        track(event);
                        if (touch.lastIndex != MotionEvent.INVALID_POINTER_ID) {
                            // Turns and zooms about the previous midpoint, then moves by how far
                            // the midpoint moved. For example, a finger distance going from 200 to
                            // 220 zooms by 1.1, and an angle going from 30° to 35° turns by 5°.
                            m.postRotate(touch.angle - lastAngle, lastX, lastY);
                            m.postScale(touch.zoom / lastZoom, touch.zoom / lastZoom, lastX, lastY);
                        }
                        m.postTranslate(touch.offsetX - lastX, touch.offsetY - lastY);
                        invalidate();
                    }
                    return true;
                case MotionEvent.ACTION_POINTER_UP:
                    // The finger left keeps the layer; the gesture goes on from where it is.
                    int up = event.getPointerId(event.getActionIndex());
                    // Only the two tracked fingers matter. If the first one lifts, the second
                    // takes its place.
                    if (up == touch.pointerId || up == touch.lastIndex) {
                        if (up == touch.pointerId) {
                            touch.pointerId = touch.lastIndex;
                        }
                        touch.lastIndex = MotionEvent.INVALID_POINTER_ID;
                        if (touch.pointerId != MotionEvent.INVALID_POINTER_ID) {
                            // Re-tracking from the remaining finger keeps the next move from
                            // jumping by the distance between the old midpoint and that finger.
                            track(event);
                        }
                    }
                    return true;
                default:
                    // Up, cancel and any other action end the gesture.
                    touch.pointerId = MotionEvent.INVALID_POINTER_ID;
                    touch.lastIndex = MotionEvent.INVALID_POINTER_ID;
                    return true;
            }
        }

        /**
         * Puts the gesture's point in offsetX/offsetY: the finger, or the midpoint of two; with two,
         * also the angle of the line between them and their distance.
         */
        private void track(MotionEvent event) {
            TouchState touch = touchState;
            int i = event.findPointerIndex(touch.pointerId);
            touch.offsetX = event.getX(i);
            touch.offsetY = event.getY(i);
            if (touch.lastIndex != MotionEvent.INVALID_POINTER_ID) {
                int j = event.findPointerIndex(touch.lastIndex);
                float dx = event.getX(j) - event.getX(i), dy = event.getY(j) - event.getY(i);
                touch.offsetX += dx / 2;
                touch.offsetY += dy / 2;
                touch.angle = (float) Math.toDegrees(Math.atan2(dy, dx));
                // Keeping the distance at least 1 prevents division by zero in the zoom ratio when
                // the two fingers meet.
                touch.zoom = Math.max(1f, (float) Math.hypot(dx, dy));
            }
        }
    }
}
