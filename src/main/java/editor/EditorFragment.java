package editor;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.Altator.women.Fashiondress.R;

import bitmap.effects.BitmapAsyncTask;
import bitmap.effects.FilterSettings;

/**
 * Filter page of the edit-image library. The host sets sourceBitmap and the fragment's settings;
 * when its view is made (and each time the host runs a new ApplyEffectsTask) the blur, colour
 * filter, texture, overlay and border of settings are drawn into resultBitmap, which goes to
 * resultListener, by default the fragment's own preview.
 */
public class EditorFragment extends Fragment {

    /** Receives resultBitmap on the main thread when a task ends. */
    public interface ResultListener {
        void onBitmapReady(Bitmap bitmap);
    }

    /** Runs the effects of the fragment's settings once, on BitmapAsyncTask's pool. */
    public static final class ApplyEffectsTask extends BitmapAsyncTask<Void, Void, Void> {
        public final EditorFragment fragment;
        public ProgressDialog progressDialog;

        public ApplyEffectsTask(EditorFragment fragment) {
            this.fragment = fragment;
        }
    }

    public static Bitmap sourceBitmap;
    public static Bitmap resultBitmap;
    public static int targetWidth;
    public static int targetHeight;

    public final FilterSettings settings = new FilterSettings();
    /** The colour filters by settings.filterIndex: saturation, then red, green, blue scale and an offset. */
    public final Paint filterPaint1 = filterPaint(0f, 1f, 1f, 1f, 0);
    public final Paint filterPaint2 = filterPaint(0f, 1.1f, 0.95f, 0.75f, 10);
    public final Paint filterPaint3 = filterPaint(1f, 1.15f, 1f, 0.85f, 0);
    public final Paint filterPaint4 = filterPaint(1f, 0.85f, 1f, 1.15f, 0);
    public final Paint filterPaint5 = filterPaint(1.6f, 1f, 1f, 1f, 0);
    public final Paint filterPaint6 = filterPaint(0.6f, 0.85f, 0.85f, 0.85f, 35);
    public final Paint filterPaint7 = filterPaint(1f, 1f, 1f, 1f, 40);
    public final Paint filterPaint8 = filterPaint(1f, 0.7f, 0.7f, 0.7f, 0);
    public final Paint filterPaint9 = filterPaint(1f, 1.15f, 0.9f, 1f, 5);
    public final Paint filterPaint10 = filterPaint(1f, 0.9f, 1.15f, 0.85f, 0);
    public final Paint filterPaint11 = filterPaint(1.1f, 0.8f, 0.95f, 1.2f, 0);
    public final Paint filterPaint12 = filterPaint(1.2f, 1.2f, 1.05f, 0.7f, 0);
    public final Paint filterPaint13 = filterPaint(0f, 1.3f, 1.3f, 1.3f, -40);
    public final Paint filterPaint14 = filterPaint(0.5f, 1f, 1f, 1f, 50);
    public final Paint filterPaint15 = filterPaint(0.8f, 1.05f, 0.9f, 1.2f, 5);
    public final Paint filterPaint16 = filterPaint(0.9f, 0.8f, 1.1f, 0.8f, -5);
    public final Paint filterPaint17 = filterPaint(1.3f, 1.25f, 0.9f, 0.7f, 5);
    public final Paint filterPaint18 = filterPaint(0.4f, 0.9f, 1f, 1.2f, 20);
    public final Paint filterPaint19 = filterPaint(0.8f, 0.9f, 0.9f, 0.9f, 20);
    public final Paint filterPaint20 = filterPaint(1.8f, 1.1f, 1.1f, 1.1f, -15);
    public final Paint filterPaint21 = filterPaint(1f, 0.8f, 1.05f, 1.05f, 0);
    public final Paint filterPaint22 = filterPaint(1f, -1f, -1f, -1f, 255);
    /** A border of the host's own; while set, settings.borderIndex is not drawn. */
    public Bitmap customBorder;
    public ResultListener resultListener;
    public Context context;
    private ResultListener previewListener;

    private static Paint filterPaint(float saturation, float red, float green, float blue, float offset) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        matrix.postConcat(new ColorMatrix(new float[]{red, 0, 0, 0, offset, 0, green, 0, 0, offset,
                0, 0, blue, 0, offset, 0, 0, 0, 1, 0}));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        return paint;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView preview = view.findViewById(R.id.image_edit_filter);
        preview.setImageBitmap(sourceBitmap);
        if (resultListener == null || resultListener == previewListener) {
            previewListener = new ResultListener() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    preview.setImageBitmap(bitmap);
                }
            };
            resultListener = previewListener;
        }
        // a new picture: the result starts again from it, at its size
        resultBitmap = null;
        targetWidth = sourceBitmap.getWidth();
        targetHeight = sourceBitmap.getHeight();
        new ApplyEffectsTask(this).execute();
    }
}
