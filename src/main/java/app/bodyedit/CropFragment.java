package app.bodyedit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.isseiaoki.simplecropview.CropImageView;

import app.editor.adapter.RatioAdapter;
import model.AspectRatio;
import tools.ImageFlipper;

/**
 * Full-screen dialog that crops pendingBitmap and pushes the result into the editor. The listener
 * has to be a PhotoEditorActivity, because saving casts it to one.
 */
public class CropFragment extends DialogFragment implements RatioAdapter.RatioAdapterListener {

    public CropImageView cropImageView;
    public RelativeLayout loadingLayout;
    public CropListener listener;
    public Bitmap pendingBitmap;

    public interface CropListener {
    }

    @Override
    public void H(Bundle savedInstanceState) {
        super.H(savedInstanceState);
        Window window = n0.getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // STYLE_NO_TITLE is passed to requestFeature as a window feature, which is why
        // WrongConstant is suppressed. Window features must be requested before content is set, so
        // this call stays ahead of inflation.
        n0.getWindow().requestFeature(DialogFragment.STYLE_NO_TITLE);
        n0.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.fragment_cropper, container, false);

        RecyclerView recyclerViewRatio;
        RatioAdapter ratioAdapter = new RatioAdapter();
        ratioAdapter.listener = this;

        recyclerViewRatio = view.findViewById(R.id.recycler_view_ratio);
        // 0 is the horizontal orientation.
        recyclerViewRatio.setLayoutManager(new LinearLayoutManager(w(), 0, false));
        recyclerViewRatio.setAdapter(ratioAdapter);

        cropImageView = view.findViewById(R.id.crop_image_view);
        cropImageView.setCropMode(CropImageView.CropMode.FREE);

        View imageViewRotateLeft = view.findViewById(R.id.imageViewRotateLeft);
        imageViewRotateLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.l(4);
            }
        });
        View imageViewRotateRight = view.findViewById(R.id.imageViewRotateRight);
        imageViewRotateRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.l(1);
            }
        });

        View imageViewFlipV = view.findViewById(R.id.imageViewFlipV);
        imageViewFlipV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageFlipper.flip(cropImageView, 1);
            }
        });
        View imageViewFlipH = view.findViewById(R.id.imageViewFlipH);
        imageViewFlipH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageFlipper.flip(cropImageView, 2);
            }
        });

        View imageViewSaveCrop = view.findViewById(R.id.imageViewSaveCrop);
        imageViewSaveCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task is created for each tap, because an AsyncTask instance can execute
                // only once.
                new SaveCropTask().execute();
            }
        });

        loadingLayout = view.findViewById(R.id.relative_layout_loading);
        // Stays hidden until a save is in progress.
        loadingLayout.setVisibility(View.GONE);

        View imageViewCloseCrop = view.findViewById(R.id.imageViewCloseCrop);
        imageViewCloseCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                s0(false, false);
            }
        });

        return view;
    }

    @Override
    public void V() {
        super.V();
        Dialog dialog = n0;
        // Skipped when there is no dialog. Otherwise the window is stretched to the full screen on
        // a black background.
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                    .LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onRatioSelected(AspectRatio aspectRatio) {
        int x = aspectRatio.x;
        int y = aspectRatio.y;

        // 10:10 stands for the free crop mode
        if (x == 10 && y == 10) {
            cropImageView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            // Every other ratio is passed on as its raw x and y values.
            cropImageView.m(x, y);
        }
    }

    @Override
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
        o0();
    }

    @Override
    public void X(View view) {
        // pendingBitmap must be assigned before this runs, since this is the only place it reaches
        // the crop view.
        cropImageView = view.findViewById(R.id.crop_image_view);
        cropImageView.setImageBitmap(pendingBitmap);
    }

    // Shows the loading overlay and blocks touches on the activity window while it is visible
    public void showLoading(boolean b) {
        if (b) {
            s().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            s().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public final class SaveCropTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            showLoading(true);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // Runs off the main thread and reads the crop view directly.
            return cropImageView.getCroppedBitmap();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Cleared first, so the touch block set in onPreExecute is lifted even if a later step
            // throws.
            showLoading(false);
            // A listener that is not a PhotoEditorActivity throws here. A null listener fails on
            // the field access below.
            PhotoEditorActivity parent = (PhotoEditorActivity) listener;
            parent.photoEditorView.setImageSource(result);
            parent.editMode = 1;
            parent.refreshEditor();
            s0(false, false);
        }
    }
}
