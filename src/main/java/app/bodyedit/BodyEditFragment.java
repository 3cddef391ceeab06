/*
 * Shows a full-screen dialog that reshapes body parts of a photo with a native deform filter drawn
 * on a GL view. Picking an option reads the current result back into the source through
 * ExportTask, then places marker stickers and a slider. Letting go of the slider queues a deform
 * task on the render thread, and dragging on the editor queues free-hand deforms from the last
 * touch point. The bitmap field must be set before the view is created, and render-thread work
 * checks the shared deformFilter for null. Saving hands the result to the hosting activity and
 * closes.
 */
package app.bodyedit;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.Altator.women.Fashiondress.Editor.PhotoEditorView;
import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.Altator.women.Fashiondress.utils.DegreeSeekBar;

import java.util.Arrays;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import app.gl.FilterGLView;
import app.sticker.Sticker;
import app.sticker2.StickerScaleRotateHandler;
import app.tools.ToolIcon;
import app.drawable.StickerItem;

public class BodyEditFragment extends DialogFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Source picture; it has to be assigned before onCreateView, because it is shown there and
     * DeformRunnable sizes the deform filter from it.
     */
    public Bitmap bitmap;
    /**
     * Created on the render thread by DeformRunnable, read there by move tasks and
     * RestoreRunnable, and released and nulled by the task onDestroy queues; it stays null until
     * creation succeeds.
     */
    public CGEDeformFilterWrapper deformFilter;
    public FilterGLView glSurface;
    public DegreeSeekBar degreeSeekBar;
    public PhotoEditorView photoEditorView;
    /**
     * Chooses the task the slider queues: 7 gives a BloatDeformTask, 9 an EdgeDeformTask and
     * anything else a WarpDeformTask; the option clicks set 7, 9 or 4.
     */
    public int selectedMode = 7;
    public final BodyEditFragment.OptionClickListener optionClickListener = new BodyEditFragment.OptionClickListener();
    public RelativeLayout boobsLayout, hipsLayout, faceLayout, loadingLayout;
    /**
     * Last touch point in editor coordinates; onTouchDown sets it and each onTouchMove advances
     * it, so it is always the start of the next deform segment.
     */
    public float touchX, touchY;

    /**
     * On save this is cast to PhotoEditorActivity, so it must be that activity whenever an
     * ExportTask with finishAfterSave runs.
     */
    public BodyEditListener listener;

    public ViewGroup rootContainer;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog's window exists by this point, so the enter and exit animation style is set
        // on its attributes here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes ();

        params.windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added to the window, which the
        // dialog does after this method returns, so the no-title request comes first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.fragment_body, container, false);

        degreeSeekBar = view.findViewById(R.id.intensityTwoDirection);
        degreeSeekBar.setCenterTextColor(getResources().getColor(R.color.black));
        degreeSeekBar.setTextColor(getResources().getColor(R.color.text_color));
        degreeSeekBar.setPointColor(getResources().getColor(R.color.text_color));
        // Placeholder range only: each option resets it to ±30 or ±15, and the bar stays hidden
        // until one is picked.
        degreeSeekBar.setDegreeRange(-20, 20);

        photoEditorView = view.findViewById(R.id.photoEditorView);
        // All deform work goes through this view: its queueEvent runs code on the render thread
        // and its render viewport gives the canvas size passed to the filter.
        this.glSurface = photoEditorView.getGLSurfaceView();

        loadingLayout = view.findViewById(R.id.relative_layout_loading);

        boobsLayout = view.findViewById(R.id.relativeLayoutBoobs);
        boobsLayout.setOnClickListener(optionClickListener);

        hipsLayout = view.findViewById(R.id.relativeLayoutHips);
        hipsLayout.setOnClickListener(optionClickListener);

        faceLayout = view.findViewById(R.id.relativeLayoutFace);
        faceLayout.setOnClickListener(optionClickListener);

        this.rootContainer = container;

        // Letting go of the slider reshapes the marked parts by its value with the chosen option's
        // task, on the render thread; the warp takes the canvas height before the width.
        degreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            public void onScrollStart() {
            }

            public void onScrollEnd(int from, int to) {
                Rect canvas = glSurface.getRenderViewport();
                StickerEditorOwner owner = new StickerEditorOwner(BodyEditFragment.this);
                glSurface.queueEvent(selectedMode == 7 ? new BloatDeformTask(owner, to, canvas.width(), canvas.height())
                        : selectedMode == 9 ? new EdgeDeformTask(owner, to, canvas.width(), canvas.height())
                        : new WarpDeformTask(owner, to, canvas.height(), canvas.width()));
            }
        });

        ToolIcon scaleIcon = new ToolIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_outline_scale), 3, "ZOOM");
        scaleIcon.handler = new StickerScaleRotateHandler();

        ToolIcon scaleIconPlus = new ToolIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_outline_scale), 2, "ZOOM");
        scaleIconPlus.handler = new StickerScaleRotateHandler();

        // Both zoom icons scale and rotate the marker stickers through StickerScaleRotateHandler.
        photoEditorView.setIcons(Arrays.asList(scaleIcon, scaleIconPlus));
        photoEditorView.setBackgroundColor(Color.BLACK);
        photoEditorView.setLocked(false);
        photoEditorView.showBorder = true;
        photoEditorView.postInvalidate();


        photoEditorView.stickerListener = new PhotoEditorView.OnStickerListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {

            }

            @Override
            public void onStickerDeleted() {

            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

            }

            @Override
            public void onStickersCleared() {

            }

            @Override
            public void onTouchDown(float x, float y) {

                // A press only records the start point; nothing is deformed until the finger
                // moves.
                touchX = x;
                touchY = y;
            }

            @Override
            public void onImageReady() {
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onStickerUnselected() {

            }

            @Override
            public void onStickerSelected(Sticker sticker) {
            }

            @Override
            public void onTouchUp() {
            }

            @Override
            public void onStickerMoved() {

            }

            @Override
            public void onTouchMove(float x, float y) {

                // Copies are taken because the render thread runs the task later, after touchX and
                // touchY below have already moved on to this point.
                final float finalX = x;
                final float finalY = y;

                FilterGLView glView = glSurface;
                final Rect viewport = glView.getRenderViewport();
                final float height = viewport.height();
                final float startX = touchX;
                final float startY = touchY;

                // Deforms one segment from the previous point to this one; for a press at (100,
                // 100) and a move to (110, 105), the filter moves (100, 100) toward (110, 105),
                // and the next move starts from (110, 105).
                glSurface.queueEvent(new Runnable() {
                    @Override
                    public void run() {

                        CGEDeformFilterWrapper filter = deformFilter;
                        // Null before DeformRunnable has run or after onDestroy's release, so
                        // moves at those times change nothing.
                        if (filter != null) {
                            filter.forwardDeform(startX, startY, finalX, finalY, viewport.width(), height, 200f, 0.02f);
                        }
                    }

                });

                touchX = x;
                touchY = y;
            }

            @Override
            public void onZoomFinished() {

            }

            @Override
            public void onStickerDragFinished() {


            }
        };

        final ImageView viewCompareFilter = view.findViewById(R.id.image_view_compare_filter);
        viewCompareFilter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Pressing hides the filter view so the deformed result is not drawn;
                        // returning true keeps the later up or cancel events coming to this
                        // listener.
                        photoEditorView.getGLSurfaceView().setAlpha(0f);

                        return true;
                    }

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        // Up or cancel makes the filter view opaque again; other actions such as
                        // moves are consumed without effect.
                        photoEditorView.getGLSurfaceView().setAlpha(1f);

                        return false;
                    }
                }

                return true;
            }
        });

        View imageViewSave = view.findViewById(R.id.image_view_save);
        imageViewSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int constructor sets finishAfterSave, so after the capture the result goes
                // to the hosting activity and the dialog closes.
                new ExportTask(0).execute();
            }
        });

        view.findViewById(R.id.image_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Show the bitmap now if the filter view already has a picture, otherwise set it up here
        SurfaceReadyListener surfaceReadyListener = new SurfaceReadyListener(this);
        // The plain image view always gets the bitmap, while the filter view gets it directly only
        // when it already holds a picture; only the other branch queues DeformRunnable, so the
        // deform filter is built only when the filter view starts empty.
        photoEditorView.sourceImageView.setImageBitmap(bitmap);
        if (photoEditorView.glSurfaceView.getDrawable() != null) {
            photoEditorView.glSurfaceView.setImageBitmap(bitmap);
        } else {
            surfaceReadyListener.onSurfaceCreated();
        }
        // The editor's current bitmap starts as the unedited source.
        photoEditorView.currentBitmap = bitmap;

        // Posted to run later on the UI thread rather than during view creation; it sizes the
        // editor view to the render viewport and centres it in its parent.
        photoEditorView.post(new Runnable() {
            public void run() {


                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(glSurface.getRenderViewport().width(), glSurface.getRenderViewport().height());
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                photoEditorView.setLayoutParams(params);


            }
        });
        // Hidden until an option is chosen, since the slider's value only applies with a selected
        // mode and its markers.
        degreeSeekBar.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(deformFilter != null){

            // Released on the render thread, after the move tasks queued before it, never under one.
            // The native handle is released once and zeroed so a repeat skips the release.
            // Dropping the reference makes move tasks queued later see null.
            glSurface.queueEvent(new Runnable() {
                public void run() {
                    long address = deformFilter.getNativeAddress();
                    if (address != 0L) {
                        deformFilter.release(true);
                    }
                    deformFilter=null;
                }
            });
        }

        // The filter view lets go of its picture.
        glSurface.setImageBitmap(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns null when the fragment is not shown as a dialog, and the full-screen
        // black window setup is skipped then.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance across configuration changes, so bitmap and deformFilter survive
        // when the activity is recreated.
        setRetainInstance(true);

    }


    /**
     * Listener for communication between the {@link BodyEditFragment} and the activity which hosts the Fragment.
     */
    public interface BodyEditListener {

    }


    /**
     * Captures the rendered bitmap from the GL view in the background.
     */
    public final class ExportTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * Set only by the int constructor; when true, onPostExecute passes the result to the
         * activity and dismisses.
         */
        public boolean finishAfterSave;

        @Override
        protected void onPreExecute() {
            // Blocks touches on the dialog while the capture runs; onPostExecute clears the flag
            // again.
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // A one-slot array lets the render-thread runnable hand back its bitmap through
            // BitmapHolderCallback; this thread polls it every 100 ms until it is filled, printing
            // and ignoring interrupts.
            Bitmap[] result = {null};
            BitmapHolderCallback callback = new BitmapHolderCallback(result);
            if (photoEditorView.glSurfaceView.getVisibility() == View.VISIBLE) {
                FilterGLView glView = photoEditorView.glSurfaceView;
                glView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapLoaded(glView.getResultBitmap());
                    }
                });
            }
            while (result[0] == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return result[0];
        }

        @Override
        protected void onPostExecute(final Bitmap bitmap) {
            // The captured result, deformation included, becomes the new source, so later deforms
            // build on it.
            photoEditorView.setImageSource(bitmap);

            loadingLayout.setVisibility(View.GONE);
            try {

                // Failures while clearing the flag are ignored so the restore and save steps below
                // still run.
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } catch (Exception ignored) {

            }
            FilterGLView glView = glSurface;
            if (glView.getDrawable() != null) {
                // The restore runs on the render thread, after the captured bitmap has become
                // the source.
                glView.queueEvent(new RestoreRunnable(this));
            }
            // Save path: the hosting activity's editor gets the result, its mode is set to 1 and
            // this dialog closes.
            if (finishAfterSave) {
                ((PhotoEditorActivity) listener).photoEditorView.setImageSource(bitmap);
                ((PhotoEditorActivity) listener).mode = 1;
                dismiss();
            }
        }

        /**
         * The fragment this task belongs to.
         */
        public BodyEditFragment getFragment() {
            // Lets RestoreRunnable reach the fragment from the task it is given.
            return BodyEditFragment.this;
        }

        public ExportTask() {}

        /**
         * Any value sets finishAfterSave; the no-argument form leaves it false, which is what the
         * option clicks use.
         */
        public ExportTask(int type) {
            finishAfterSave = true;
        }
    }

    /**
     * Each option first runs an ExportTask without finishing, so the current deformation is read
     * back into the source before the mode changes; it then shows the slider with its range reset
     * to 0, sets selectedMode, replaces the markers and highlights its own row.
     */
    private final class OptionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.relativeLayoutBoobs: {
                    new ExportTask().execute();

                    degreeSeekBar.setVisibility(View.VISIBLE);
                    degreeSeekBar.setDegreeRange(-30, 30);
                    photoEditorView.setDrawCirclePoint(false);
                    selectedMode = 7;
                    degreeSeekBar.setCurrentDegrees(0);
                    // Old markers are cleared so only this option's two circle markers, indexes 0
                    // and 1, remain.
                    photoEditorView.getStickers().clear();
                    photoEditorView.addSticker(new StickerItem(getContext(), 0, ContextCompat.getDrawable(getContext(), R.drawable.circle)));
                    photoEditorView.addSticker(new StickerItem(getContext(), 1, ContextCompat.getDrawable(getContext(), R.drawable.circle)));

                    // The chosen row gets background_item and the other two get
                    // background_item_selected.
                    boobsLayout.setBackgroundResource(R.drawable.background_item);
                    hipsLayout.setBackgroundResource(R.drawable.background_item_selected);
                    faceLayout.setBackgroundResource(R.drawable.background_item_selected);

                    break;
                }

                case R.id.relativeLayoutHips: {
                    new ExportTask().execute();

                    degreeSeekBar.setVisibility(View.VISIBLE);
                    degreeSeekBar.setDegreeRange(-30, 30);
                    photoEditorView.setDrawCirclePoint(false);
                    degreeSeekBar.setCurrentDegrees(0);
                    selectedMode = 9;
                    photoEditorView.getStickers().clear();
                    // One hip marker with index 2 replaces any earlier markers; selectedMode 9
                    // makes the slider queue EdgeDeformTask.
                    photoEditorView.addSticker(new StickerItem(getContext(), 2, ContextCompat.getDrawable(getContext(), R.drawable.hip_1)));

                    boobsLayout.setBackgroundResource(R.drawable.background_item_selected);
                    hipsLayout.setBackgroundResource(R.drawable.background_item);
                    faceLayout.setBackgroundResource(R.drawable.background_item_selected);

                    break;
                }

                case R.id.relativeLayoutFace: {
                    new ExportTask().execute();

                    degreeSeekBar.setVisibility(View.VISIBLE);
                    degreeSeekBar.setDegreeRange(-15, 15);
                    photoEditorView.setDrawCirclePoint(false);
                    // 4 is neither 7 nor 9, so this option's slider queues WarpDeformTask, over
                    // the narrower ±15 range.
                    selectedMode = 4;
                    degreeSeekBar.setCurrentDegrees(0);
                    photoEditorView.getStickers().clear();
                    photoEditorView.addSticker(new StickerItem(getContext(), 4, ContextCompat.getDrawable(getContext(), R.drawable.chin)));

                    boobsLayout.setBackgroundResource(R.drawable.background_item_selected);
                    hipsLayout.setBackgroundResource(R.drawable.background_item_selected);
                    faceLayout.setBackgroundResource(R.drawable.background_item);

                    break;
                }
            }
        }
    }

}
