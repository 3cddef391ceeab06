/*
 * Runs a photo-adjustment screen. The frame bitmap from AppState is shown in a PhotoEditorView,
 * and the adapter's selected item decides which adjustment the degree seek bar drives. Each scroll
 * rewrites that item's value and re-applies the whole formatted config to the GL view. Saving runs
 * SaveAdjustTask: it blocks touches behind the loading overlay, then waits on a worker thread for
 * the GL thread to deliver the rendered bitmap. It then hands the bitmap to CamActivity's result
 * image and closes the screen.
 */
package com.Altator.women.Fashiondress;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdjustTouchListener;
import app.ui.AppState;
import app.ui.BitmapHolder;
import app.ui.LayoutFixTask;
import app.ui.ResultBitmapCallback;
import app.gl.FilterGLView;
import com.Altator.women.Fashiondress.Editor.PhotoEditorView;
import com.Altator.women.Fashiondress.utils.DegreeSeekBar;

public class Adjust extends androidx.appcompat.app.AppCompatActivity implements Selectable {
    /**
     * Set to 0 in the static block and used as the starting degree and the LayoutFixTask argument.
     * In setLoading it is used as a visibility value, where 0 equals View.VISIBLE.
     */
    public static final int ZERO;
    public ConstraintLayout adjustLayout;
    public DegreeSeekBar seekBar;
    public RelativeLayout photoWrapper;
    public PhotoEditorView photoEditorView;
    public RelativeLayout loadingLayout;
    public ConstraintLayout rootView;
    public RecyclerView recyclerView;
    public AdjustAdapter adapter;
    public Guideline paintGuideline;
    public BrushViewHandler brushViewController;
    @SuppressLint("ClickableViewAccessibility")
    public final AdjustTouchListener touchListener = new AdjustTouchListener(this);

    /**
     * Saves in three steps: onPreExecute locks the screen, doInBackground waits for the rendered
     * bitmap, and onPostExecute publishes it and closes the activity.
     */
    public class SaveAdjustTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            final Bitmap finalBitmap = bitmap;
            CamActivity.resultImageView.setImageBitmap(finalBitmap);
            photoEditorView.setFilterEffect("");
            // finish() only schedules the close, so the setLoading call after it still clears the
            // touch flag and the overlay on this instance.
            Adjust.this.finish();
            Adjust adjust = Adjust.this;
            adjust.setLoading(false);
        }

        @Override
        protected void onPreExecute() {
            Adjust.this.setLoading(true);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // One-element array shared with the holder; doInBackground looks for the result only
            // in this slot.
            final Bitmap[] bitmapCollector = new Bitmap[1];
            PhotoEditorView view = photoEditorView;
            BitmapHolder holder = new BitmapHolder(bitmapCollector);
            // The filtered bitmap is rendered on the GL thread and handed back through the holder
            if (view.getGLSurfaceView().getVisibility() == View.VISIBLE) {
                FilterGLView surfaceView = view.getGLSurfaceView();
                ResultBitmapCallback callback = new ResultBitmapCallback(holder);
                surfaceView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapReady(surfaceView.getResultBitmap());
                    }
                });
            }
            Bitmap result = null;
            // Checks the slot every 100 ms on the worker thread and returns the first non-null
            // bitmap. An interrupt is printed and the polling goes on.
            while (true) {
                result = bitmapCollector[0];
                if (result == null) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                } else {
                    return result;
                }
            }
        }
    }

    static {
        ZERO = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust);
        rootView = (ConstraintLayout) findViewById(R.id.constraint_layout_root_view);
        photoWrapper = (RelativeLayout) findViewById(R.id.relative_layout_wrapper_photo);
        paintGuideline = (Guideline) findViewById(R.id.guidelinePaint);
        adjustLayout = (ConstraintLayout) findViewById(R.id.constraintLayoutAdjust);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewAdjust);
        photoEditorView = (PhotoEditorView) findViewById(R.id.photo_editor_view);
        loadingLayout = (RelativeLayout) findViewById(R.id.relative_layout_loading);
        ((ImageView) findViewById(R.id.imageViewCompareAdjust)).setOnTouchListener(touchListener);
        // The ConstraintSet side constants 1, 2, 3 and 4 are LEFT, RIGHT, TOP and BOTTOM. The
        // photo wrapper is pinned left and right to the root, with its bottom at the top of the
        // paint guideline.
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        constraintSet.clone(rootView);
        constraintSet.connect(photoWrapper.getId(), 1, rootView.getId(), 1);
        constraintSet.connect(photoWrapper.getId(), 4, paintGuideline.getId(), 3);
        constraintSet.connect(photoWrapper.getId(), 2, rootView.getId(), 2);
        constraintSet.applyTo(rootView);
        photoEditorView.setImageSource(AppState.frameBitmap);
        // Posted with a 300 ms delay rather than run at once, so it runs after onCreate has
        // returned.
        photoEditorView.postDelayed(new LayoutFixTask(this, ZERO), 300L);
        seekBar = (DegreeSeekBar) findViewById(R.id.seekbarAdjust);
        seekBar.setCurrentDegrees(ZERO);
        seekBar.setCenterTextColor(-16777216);
        seekBar.setTextColor(getResources().getColor(R.color.text_color));
        seekBar.setPointColor(getResources().getColor(R.color.text_color));
        DegreeSeekBar bar = seekBar;
        // Narrows the bar to -50..50, the span that the onScroll mapping below expects.
        bar.minReachableDegrees = -50;
        bar.maxReachableDegrees = 50;
        int current = bar.currentDegrees;
        // Reset the current position when it falls outside the new range
        if (current > 50 || current < -50) {
            bar.currentDegrees = 0;
        }
        // The offset is currentDegrees times pointSpacing over degreesPerPoint. Since
        // currentDegrees was just set to 0, the offset is 0 and the bar starts centred.
        bar.scrollOffset = (int) (bar.currentDegrees * bar.pointSpacing / bar.degreesPerPoint);
        bar.invalidate();
        brushViewController = new BrushViewHandler(new BrushViewHandler.BrushViewHolder(this, photoEditorView));
        adapter = new AdjustAdapter(getApplicationContext(), this);
        recyclerView.setAdapter(adapter);
        BrushViewHandler editor = brushViewController;
        // Applied once up front, so the photo starts with every adjustment's current value already
        // in the filter.
        editor.glSurfaceView.setFilterWithConfig(adapter.formatValues());
        seekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScroll(int degrees) {
                // The selected adjustment takes the bar's place, -50..50 over its minValue..maxValue
                // (the tap's mapping turned round), and the filter all current values.
                AdjustAdapter.AdjustItem item = adapter.adjustItems.get(adapter.selectedPosition);
                // For example, with minValue -1 and maxValue 1, degrees 25 gives -1 + 75 * 2 / 100
                // = 0.5, and degrees 0 gives the midpoint 0.
                item.currentValue = item.minValue + (degrees + 50) * (item.maxValue - item.minValue) / 100f;
                brushViewController.glSurfaceView.setFilterWithConfig(adapter.formatValues());
            }
        });
    }

    public final void setLoading(boolean status) {
        if (status) {
            // While the overlay shows, the window ignores touches, so no second save or close can
            // start during the task.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(ZERO);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewCloseAdjust:
                finish();
                return;
            case R.id.imageViewSaveAdjust:
                // The panel is hidden once the task starts, and it stays hidden because the
                // activity finishes when the task completes.
                new SaveAdjustTask().execute();
                adjustLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
