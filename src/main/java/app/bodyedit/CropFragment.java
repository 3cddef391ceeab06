/*
 * Runs a full-screen crop dialog in which the user crops, rotates and flips a bitmap, then hands
 * the cropped result back to the hosting PhotoEditorActivity. The caller sets pendingBitmap and
 * listener before the view is built. onCreateView wires the ratio list and buttons, and
 * onViewCreated then loads pendingBitmap into the crop view. Ratio picks arrive through
 * onRatioSelected and change the crop mode. Saving runs SaveCropTask, which shows the loading
 * overlay, crops off the main thread, writes the result into the activity's editor view and
 * dismisses.
 */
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

import com.Altator.women.Fashiondress.RatioAdapter;
import ratio.AspectRatio;
import tools.ImageFlipper;

public class CropFragment extends DialogFragment implements RatioAdapter.RatioListener {

    public CropImageView cropImageView;
    public RelativeLayout loadingLayout;
    /**
     * onPostExecute casts this to PhotoEditorActivity, so it must hold that activity. CropListener
     * itself declares no methods.
     */
    public CropListener listener;
    /**
     * Read only in onViewCreated, so it must be set before the dialog is shown.
     */
    public Bitmap pendingBitmap;

    public interface CropListener {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // The dialog already exists here, so its window attributes can take the enter and exit
        // animation.
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // A window feature has to be requested before content is set, and the dialog sets its
        // content only after onCreateView returns.
        getDialog().getWindow().requestFeature(DialogFragment.STYLE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.fragment_cropper, container, false);

        RecyclerView recyclerViewRatio;
        RatioAdapter ratioAdapter = new RatioAdapter();
        ratioAdapter.listener = this;

        recyclerViewRatio = view.findViewById(R.id.recycler_view_ratio);
        // 0 is LinearLayoutManager.HORIZONTAL, passed as a raw int, which is what the
        // WrongConstant suppression covers.
        recyclerViewRatio.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        recyclerViewRatio.setAdapter(ratioAdapter);

        cropImageView = view.findViewById(R.id.crop_image_view);
        // The crop box starts unconstrained until a ratio is picked.
        cropImageView.setCropMode(CropImageView.CropMode.FREE);

        View imageViewRotateLeft = view.findViewById(R.id.imageViewRotateLeft);
        imageViewRotateLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            }
        });
        View imageViewRotateRight = view.findViewById(R.id.imageViewRotateRight);
        imageViewRotateRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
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
                // A fresh task is made on every click because an AsyncTask instance can execute
                // only once.
                new SaveCropTask().execute();
            }
        });

        loadingLayout = view.findViewById(R.id.relative_layout_loading);
        // Hidden until a save starts. showLoading toggles it.
        loadingLayout.setVisibility(View.GONE);

        View imageViewCloseCrop = view.findViewById(R.id.imageViewCloseCrop);
        imageViewCloseCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Setting the layout in onStart, once the dialog window exists, makes it fill the
            // screen. The black background replaces the default dialog frame.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                    .LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onRatioSelected(AspectRatio aspectRatio) {
        int x = aspectRatio.width;
        int y = aspectRatio.height;

        // 10:10 stands for the free crop mode
        if (x == 10 && y == 10) {
            cropImageView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            // For example, a 16:9 entry calls setCustomRatio(16, 9) and locks the crop box to that
            // shape.
            cropImageView.setCustomRatio(x, y);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps pendingBitmap and listener across a configuration change.
        // The view is rebuilt, and onViewCreated reloads the same bitmap.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        cropImageView = view.findViewById(R.id.crop_image_view);
        // This runs after onCreateView has set the crop mode, so the bitmap loads into a view that
        // is already configured.
        cropImageView.setImageBitmap(pendingBitmap);
    }

    // Shows the loading overlay and blocks touches on the activity window while it is visible
    public void showLoading(boolean b) {
        if (b) {
            // The touch block goes on the activity's window, while the overlay itself lives inside
            // this dialog's layout.
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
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
            // The crop reflects whatever rotation, flips and crop box are on the view when the
            // task starts its background work.
            return cropImageView.getCroppedBitmap();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // If the fragment was detached before the crop finished, showLoading cannot run. Only
            // the touch block from onPreExecute is lifted, through the activity, and the result is
            // dropped.
            if (!isAdded()) {
                ((PhotoEditorActivity) listener).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                return;
            }
            showLoading(false);
            PhotoEditorActivity parent = (PhotoEditorActivity) listener;
            // The cropped bitmap replaces the editor's image before the dialog closes, so the
            // editor shows it as soon as the dialog is gone.
            parent.photoEditorView.setImageSource(result);
            parent.mode = 1;
            parent.scheduleLayoutFix();
            dismiss();
        }
    }
}
