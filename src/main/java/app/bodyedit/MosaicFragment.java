/*
 * Shows a full-screen dialog where the user paints brush strokes over a photo with a blurred copy
 * beneath, then composites the result and hands it back to the hosting editor activity.
 * onCreateView builds the blurred copy from sourceBitmap and wires the save, close, undo, redo and
 * brush-size controls to the MosaicView's stroke stacks and paints. Saving runs SaveMosaicTask,
 * which renders strokes at view size and layers them over the blur at source size. The result goes
 * to the activity before the dialog dismisses, and onDestroy recycles both bitmaps.
 */
package app.bodyedit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapter.MosaicAdapter;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.Altator.women.Fashiondress.utils.DegreeSeekBar;
import com.Altator.women.Fashiondress.views.MosaicView;
import com.google.android.gms.ads.MobileAds;

import drawing.MosaicPath;
import app.imaging.BitmapUtils;

/**
 * Callers must assign sourceBitmap before the view is created and a PhotoEditorActivity as
 * callback before a save completes, because both are read without null checks.
 */
public class MosaicFragment extends androidx.fragment.app.DialogFragment implements MosaicAdapter.Listener {
    public static final int INITIAL_STATE = 0;
    public Bitmap blurredBitmap;
    /**
     * Typed as the empty Listener interface but cast to PhotoEditorActivity whenever it is used,
     * so any other implementation fails with a ClassCastException after saving.
     */
    public Listener callback;
    public DegreeSeekBar brushSizeSeekBar;
    public ImageView backgroundImageView;
    public RelativeLayout loadingLayout;
    public RecyclerView recyclerView;

    /**
     * The fragment takes ownership of this bitmap: onDestroy recycles it, so the caller must not
     * draw it afterwards.
     */
    public Bitmap sourceBitmap;
    public MosaicView mosaicView;

    /**
     * Runs the compositing off the UI thread and brackets it with setLoading(true) and
     * setLoading(false) so touches stay blocked while it reads the shared bitmaps.
     */
    public final class SaveMosaicTask extends AsyncTask<Void, Void, Bitmap> {
        public SaveMosaicTask() {
        }

        @Override
        public final void onPreExecute() {
            MosaicFragment mosaicFragment = MosaicFragment.this;
            mosaicFragment.setLoading(true);
        }

        /**
         * Returns a bitmap the size of sourceBitmap, not of the view, so the saved image keeps the
         * photo's full resolution.
         */
        @Override
        public Bitmap doInBackground(Void... voidArr) {
            MosaicFragment mosaicFragment = MosaicFragment.this;
            MosaicView view = mosaicFragment.mosaicView;
            Bitmap source = mosaicFragment.sourceBitmap;
            Bitmap blurred = mosaicFragment.blurredBitmap;
            int width = view.getWidth();
            int height = view.getHeight();
            // Draw the source image with the user's strokes at view size
            Bitmap strokesBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(strokesBitmap);
            canvas.drawBitmap(source, null, new RectF(0.0F, 0.0F, width, height), null);
            for (MosaicPath.Stroke stroke : view.strokes) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
            // Layer it over the blurred background at the source image size
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(result);
            resultCanvas.drawBitmap(blurred, null, new RectF(0.0F, 0.0F, source.getWidth(), source.getHeight()), null);
            // Drawn last, over the blur: wherever a stroke's paint used DST_OUT, as erasePaint
            // does, the source pixels were cleared, so the blurred image shows through in the
            // result.
            resultCanvas.drawBitmap(strokesBitmap, null, new RectF(0.0F, 0.0F, source.getWidth(), source.getHeight()), null);
            return result;
        }

        @Override
        public final void onPostExecute(Bitmap object2) {
            MosaicFragment mosaicFragment = MosaicFragment.this;
            // If the fragment was detached while the task ran, only the touch-blocking flag is
            // cleared so the activity responds again; the composited bitmap is not delivered.
            if (!mosaicFragment.isAdded()) {
                ((PhotoEditorActivity) mosaicFragment.callback).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                return;
            }
            mosaicFragment.setLoading(false);
            PhotoEditorActivity activity = (PhotoEditorActivity) mosaicFragment.callback;
            // The result reaches the editor before dismiss(), whose destruction path recycles
            // sourceBitmap and blurredBitmap but not this new bitmap.
            activity.photoEditorView.setImageSource(object2);
            activity.mode = 1;
            mosaicFragment.dismiss();
        }
    }

    /**
     * Flag 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, so the window ignores touches
     * while the spinner shows, and back can't close the dialog while the save still draws from the
     * bitmaps that onDestroy recycles. Each true call must be matched by a false call.
     */
    public final void setLoading(boolean z) {
        setCancelable(!z);
        if (z) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
            return;
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Set here rather than in onCreateView because the dialog's window attributes are final by
        // this point in the lifecycle.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Must come before the dialog's content view is set, which DialogFragment does after
        // onCreateView returns, or Window throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View inflate = layoutInflater.inflate(R.layout.fragment_mosaic, viewGroup, false);
        mosaicView = inflate.findViewById(R.id.mosaic_view);
        mosaicView.setImageBitmap(sourceBitmap);
        mosaicView.setMosaicItem(new MosaicAdapter.MosaicItem(R.drawable.background_blur, 0, 1));

        this.backgroundImageView = inflate.findViewById(R.id.image_view_background);
        // The blur is computed once per view creation and kept until onDestroy() recycles it.
        blurredBitmap = BitmapUtils.blur(sourceBitmap, 8.0F);
        backgroundImageView.setImageBitmap(blurredBitmap);

        loadingLayout = inflate.findViewById(R.id.relative_layout_loading);
        loadingLayout.setVisibility(View.GONE);

        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerViewMoasic);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the mosaic choices scroll sideways
        // without reversal.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(new MosaicAdapter(getContext(), this));

        inflate.findViewById(R.id.imageViewSaveMosaic).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new task is needed per click because an AsyncTask instance can execute only
                // once.
                new SaveMosaicTask().execute(new Void[0]);
            }
        });
        inflate.findViewById(R.id.imageViewCloseMosaic).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });
        brushSizeSeekBar = inflate.findViewById(R.id.seekbarMoasic);
        brushSizeSeekBar.setCenterTextColor(getResources().getColor(R.color.black));
        brushSizeSeekBar.setTextColor(getResources().getColor(R.color.text_color));
        brushSizeSeekBar.setPointColor(getResources().getColor(R.color.text_color));
        brushSizeSeekBar.setDegreeRange(70);
        brushSizeSeekBar.setCurrentDegrees(15);
        brushSizeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            public void onDegreeChanged(int degrees) {
                // Brush size is the seek bar reading plus 15, so the starting reading of 15 yields
                // a brush size of 30.
                mosaicView.setBrushBitmapSize(degrees + 15);
                // Reset the current path and rebuild both paints for the new brush size
                MosaicView view2 = mosaicView;
                // Dropping the in-progress path keeps a half-drawn stroke from continuing at the
                // new width.
                view2.currentPath = new Path();
                view2.isDrawing = false;
                view2.erasePaint.setAntiAlias(true);
                view2.erasePaint.setDither(true);
                view2.erasePaint.setStyle(Paint.Style.FILL);
                view2.erasePaint.setStrokeJoin(Paint.Join.ROUND);
                view2.erasePaint.setStrokeCap(Paint.Cap.ROUND);
                view2.erasePaint.setStrokeWidth(view2.strokeWidth);
                // The 15-pixel normal blur mask gives erase strokes soft edges, so the boundary
                // between photo and blur fades rather than cuts.
                view2.erasePaint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL));
                view2.erasePaint.setStrokeWidth(view2.strokeWidth);
                // DST_OUT removes destination alpha under the stroke, which is how erasing reveals
                // the blurred layer when the save composites it.
                view2.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                view2.erasePaint.setStyle(Paint.Style.STROKE);
                view2.drawPaint.setAntiAlias(true);
                view2.drawPaint.setDither(true);
                view2.drawPaint.setStyle(Paint.Style.FILL);
                view2.drawPaint.setStrokeJoin(Paint.Join.ROUND);
                view2.drawPaint.setStrokeCap(Paint.Cap.ROUND);
                view2.drawPaint.setStrokeWidth(view2.strokeWidth);
                // SRC_OVER paints normally, restoring photo pixels over areas that erase strokes
                // had cleared.
                view2.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                view2.drawPaint.setStyle(Paint.Style.STROKE);
                view2.drawPaint.setStrokeWidth(view2.strokeWidth);
                view2.invalidate();
            }

            public void onScrollStart() {
            }

            public void onScrollEnd() {
            }
        });
        inflate.findViewById(R.id.imageViewUndo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MosaicView view2 = mosaicView;
                // Strokes move between undoStack and redoStack, so undo and redo can replay the
                // same Stroke object in either direction.
                if (!view2.undoStack.empty()) {
                    MosaicPath.Stroke stroke = (MosaicPath.Stroke) view2.undoStack.pop();
                    view2.redoStack.push(stroke);
                    // Removes by identity of the popped Stroke, so the undone stroke disappears
                    // from rendering wherever it sits in the list.
                    view2.strokes.remove(stroke);
                    view2.invalidate();
                }
                view2.undoStack.empty();
            }
        });
        inflate.findViewById(R.id.imageViewRedo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MosaicView view2 = mosaicView;
                if (!view2.redoStack.empty()) {
                    MosaicPath.Stroke stroke = (MosaicPath.Stroke) view2.redoStack.pop();
                    // Re-added at the end of strokes, so a redone stroke is drawn above strokes
                    // made after it was undone.
                    view2.strokes.push(stroke);
                    view2.undoStack.push(stroke);
                    view2.invalidate();
                }
                view2.redoStack.empty();
            }
        });
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retaining the instance keeps sourceBitmap and the other fields across configuration
        // changes, since the fragment is not recreated.
        setRetainInstance(true);
        MobileAds.initialize(getContext(), new MirrorDefaults());
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both dimensions are MATCH_PARENT, so the dialog fills the screen, and the background
            // colour is opaque black.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixel memory now instead of waiting for garbage collection; nulling
        // the fields makes any later use fail fast.
        sourceBitmap.recycle();
        sourceBitmap = null;
        blurredBitmap.recycle();
        blurredBitmap = null;
    }

    /**
     * Has no methods; the fragment reaches its host only through the PhotoEditorActivity cast on
     * callback.
     */
    public interface Listener {
    }
}
