/*
 * A full-screen dialog that shows the original bitmap over a blurred copy inside a wrapper frame,
 * lets the user resize that frame to an aspect ratio and add margin around the image, and then
 * saves the result. Four toolbar buttons act as tabs, each showing one horizontal list and hiding
 * the other three. Picking a ratio calls onRatioSelected, which resizes the wrapper. Save draws
 * the wrapper into a new bitmap and hands it to SaveTask, which copies it off the UI thread,
 * passes the copy to the hosting editor activity and dismisses the dialog. originalBitmap and
 * blurBitmap are read only in onCreateView, so they show only if assigned before the view is
 * built, and listener must be a PhotoEditorActivity because SaveTask casts it to one.
 */
package app.bodyedit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapter.BackgroundAdapter2;
import app.editor.adapter.BlurColorAdapter;
import app.editor.adapter.BlurColorAdapter2;
import com.Altator.women.Fashiondress.RatioAdapter;
import ratio.AspectRatio;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import app.imaging.EditorBitmaps;
import app.imaging.ImageUtils;

/**
 * Besides the dialog, the fragment is the callback target for the ratio, background, blur and
 * colour adapters; onRatioSelected is the only one of those callbacks overridden in this class.
 */
public class RatioFragment extends DialogFragment implements RatioAdapter.RatioListener, BackgroundAdapter2.BackgroundAdapterListener, BlurColorAdapter2.BlurListener, BlurColorAdapter.ColorSelectionListener {



    /**
     * Typed as the empty EditorListener, but SaveTask casts it to PhotoEditorActivity, so any
     * other implementation fails with a ClassCastException when a save finishes.
     */
    public EditorListener listener;
    public RecyclerView ratioRecycler;
    public RecyclerView backgroundRecycler;
    /**
     * The view whose pixels are saved. It starts as a screen-width square and is resized by each
     * ratio choice.
     */
    public FrameLayout frameWrapper;
    /**
     * Shows originalBitmap. The padding seekbar changes its margins inside the wrapper.
     */
    public ImageView ratioImage;

    public ConstraintLayout ratioLayout;
    public TextView valueText;
    public ImageView cropButton;
    public ImageView gradientButton;
    public ImageView borderButton;
    public RecyclerView borderRecycler;
    public ImageView colorButton;

    public RecyclerView colorRecycler;
    public Bitmap originalBitmap;
    /**
     * Owned by this fragment: onDestroy recycles it. originalBitmap is only dereferenced there,
     * never recycled.
     */
    public Bitmap blurBitmap;
    public ImageView blurImage;
    /**
     * Overlay shown during a save by setLoadingVisible.
     */
    public RelativeLayout loadingLayout;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the enter and exit animation through the dialog window's attributes. The dialog
        // exists by this point in the lifecycle.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Window features must be requested before content is added. The dialog's content is set
        // only after onCreateView returns, so requesting here comes early enough.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.fragment_ratio, container, false);
        // The adapter reports taps through its public listener field rather than a constructor
        // argument, so the field must be set before any item is tapped.
        RatioAdapter ratioAdapter = new RatioAdapter(0);
        ratioAdapter.listener = this;
        this.loadingLayout = (RelativeLayout) view.findViewById(R.id.relative_layout_loading);
        // Hidden until a save starts.
        this.loadingLayout.setVisibility(View.GONE);
        this.ratioRecycler = (RecyclerView) view.findViewById(R.id.recycler_view_ratio);
        this.ratioRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.ratioRecycler.setAdapter(ratioAdapter);
        this.backgroundRecycler = (RecyclerView) view.findViewById(R.id.recycler_view_background);
        this.backgroundRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.backgroundRecycler.setAdapter(new BackgroundAdapter2(this));
        this.colorRecycler = (RecyclerView) view.findViewById(R.id.recycler_view_color);
        this.colorRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.colorRecycler.setAdapter(new BlurColorAdapter2(this));
        this.valueText = (TextView) view.findViewById(R.id.textViewValue);
        this.cropButton = (ImageView) view.findViewById(R.id.imageViewCrop);
        this.gradientButton = (ImageView) view.findViewById(R.id.imageViewGradient);
        this.borderRecycler = (RecyclerView) view.findViewById(R.id.recycler_vew_border);
        this.borderButton = (ImageView) view.findViewById(R.id.imageViewBorder);
        this.colorButton = (ImageView) view.findViewById(R.id.imageViewColor);

        // Each tab button shows its own list, hides the other three, gives itself the selected
        // background with a black tint, and resets the other three buttons to the unselected
        // background with the text colour. A new tab must update all four buttons in the same way.
        this.cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatioFragment.this.ratioRecycler.setVisibility(View.VISIBLE);
                RatioFragment.this.backgroundRecycler.setVisibility(View.GONE);
                RatioFragment.this.borderRecycler.setVisibility(View.GONE);
                RatioFragment.this.colorRecycler.setVisibility(View.GONE);
                RatioFragment.this.cropButton.setBackgroundResource(R.drawable.background_selected_color);
                RatioFragment.this.cropButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.black));
                RatioFragment.this.gradientButton.setBackgroundResource(R.drawable.background_unslelected);
                RatioFragment.this.gradientButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.text_color));
                RatioFragment.this.borderButton.setBackgroundResource(R.drawable.background_unslelected);
                RatioFragment.this.borderButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.text_color));
                RatioFragment.this.colorButton.setBackgroundResource(R.drawable.background_unslelected);
                RatioFragment.this.colorButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.text_color));
            }
        });
        this.gradientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatioFragment.this.ratioRecycler.setVisibility(View.GONE);
                RatioFragment.this.backgroundRecycler.setVisibility(View.VISIBLE);
                RatioFragment.this.borderRecycler.setVisibility(View.GONE);
                RatioFragment.this.colorRecycler.setVisibility(View.GONE);
                RatioFragment.this.cropButton.setBackgroundResource(R.drawable.background_unslelected);
                RatioFragment.this.cropButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.text_color));
                RatioFragment.this.gradientButton.setBackgroundResource(R.drawable.background_selected_color);
                RatioFragment.this.gradientButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.black));
                RatioFragment.this.borderButton.setBackgroundResource(R.drawable.background_unslelected);
                RatioFragment.this.borderButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.text_color));
                RatioFragment.this.colorButton.setBackgroundResource(R.drawable.background_unslelected);
                RatioFragment.this.colorButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.text_color));
            }
        });
        this.borderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatioFragment.this.borderRecycler.setVisibility(View.VISIBLE);
                RatioFragment.this.ratioRecycler.setVisibility(View.GONE);
                RatioFragment.this.backgroundRecycler.setVisibility(View.GONE);
                RatioFragment.this.colorRecycler.setVisibility(View.GONE);
                RatioFragment.this.cropButton.setBackgroundResource(R.drawable.background_unslelected);
                RatioFragment.this.cropButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.text_color));
                RatioFragment.this.gradientButton.setBackgroundResource(R.drawable.background_unslelected);
                RatioFragment.this.gradientButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.text_color));
                RatioFragment.this.borderButton.setBackgroundResource(R.drawable.background_selected_color);
                RatioFragment.this.borderButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.black));
                RatioFragment.this.colorButton.setBackgroundResource(R.drawable.background_unslelected);
                RatioFragment.this.colorButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.text_color));
            }
        });
        this.colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatioFragment.this.colorRecycler.setVisibility(View.VISIBLE);
                RatioFragment.this.borderRecycler.setVisibility(View.GONE);
                RatioFragment.this.ratioRecycler.setVisibility(View.GONE);
                RatioFragment.this.backgroundRecycler.setVisibility(View.GONE);
                RatioFragment.this.cropButton.setBackgroundResource(R.drawable.background_unslelected);
                RatioFragment.this.cropButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.text_color));
                RatioFragment.this.gradientButton.setBackgroundResource(R.drawable.background_unslelected);
                RatioFragment.this.gradientButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.text_color));
                RatioFragment.this.borderButton.setBackgroundResource(R.drawable.background_unslelected);
                RatioFragment.this.borderButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.text_color));
                RatioFragment.this.colorButton.setBackgroundResource(R.drawable.background_selected_color);
                RatioFragment.this.colorButton.setColorFilter(RatioFragment.this.getResources().getColor(R.color.black));
            }
        });

        // setHasFixedSize tells RecyclerView that adapter changes never change the list's own
        // size, so it can skip re-measuring.
        this.borderRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.borderRecycler.setHasFixedSize(true);
        this.borderRecycler.setAdapter(new BlurColorAdapter(this));

        ((SeekBar) view.findViewById(R.id.seekbarPadding)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // ratioImage is assigned further down in this method, before any user drag can
                // fire this callback. The cast needs the image's parent to be a FrameLayout.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) RatioFragment.this.ratioImage.getLayoutParams();
                // The progress is converted with ImageUtils.dpToPx and applied as an equal margin
                // on all four sides, which shrinks the image inside the fixed-size wrapper. The
                // label shows the raw progress value.
                int padding = ImageUtils.dpToPx(RatioFragment.this.getContext(), progress);
                lp.setMargins(padding, padding, padding, padding);
                RatioFragment.this.ratioImage.setLayoutParams(lp);
                RatioFragment.this.valueText.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        this.ratioImage = (ImageView) view.findViewById(R.id.image_view_ratio);
        this.ratioImage.setImageBitmap(this.originalBitmap);
        this.ratioImage.setAdjustViewBounds(true);
        // The screen width taken here sizes the initial wrapper.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        this.ratioLayout = (ConstraintLayout) view.findViewById(R.id.constraint_layout_ratio);
        this.blurImage = (ImageView) view.findViewById(R.id.image_view_blur);
        this.blurImage.setImageBitmap(this.blurBitmap);

        this.frameWrapper = (FrameLayout) view.findViewById(R.id.frame_layout_wrapper);
        // The initial wrapper is a square whose sides both equal the screen width.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(size.x, size.x);
        this.frameWrapper.setLayoutParams(layoutParams);
        ConstraintSet set = new ConstraintSet();
        set.clone(this.ratioLayout);
        // In ConstraintSet, 1, 2, 3 and 4 are LEFT, RIGHT, TOP and BOTTOM. Tying all four sides of
        // the wrapper to the same sides of the parent centres it in the layout.
        set.connect(this.frameWrapper.getId(), 3, this.ratioLayout.getId(), 3);
        set.connect(this.frameWrapper.getId(), 1, this.ratioLayout.getId(), 1);
        set.connect(this.frameWrapper.getId(), 4, this.ratioLayout.getId(), 4);
        set.connect(this.frameWrapper.getId(), 2, this.ratioLayout.getId(), 2);
        set.applyTo(this.ratioLayout);

        // Dismisses without saving and leaves the editor's image unchanged.
        view.findViewById(R.id.image_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatioFragment.this.dismiss();
            }
        });
        view.findViewById(R.id.image_view_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatioFragment ratioFragment = RatioFragment.this;
                SaveTask saveTask = ratioFragment.new SaveTask();
                Bitmap[] bitmapArr = new Bitmap[1];
                View viewRatio = RatioFragment.this.frameWrapper;

                // The wrapper must already be laid out, because Bitmap.createBitmap rejects a
                // width or height of zero.
                Bitmap bitmap = Bitmap.createBitmap(viewRatio.getWidth(), viewRatio.getHeight(),  Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Draws the wrapper and everything inside it, including the image margins, onto
                // the snapshot.
                viewRatio.draw(canvas);
                bitmapArr[0] = bitmap;
                // The array becomes SaveTask's params. The task recycles this snapshot after
                // copying it, so it must not be used here afterwards.
                saveTask.execute(bitmapArr);
            }
        });
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT in both directions, and -16777216 is opaque black (0xFF000000).
            // This runs in onStart because the window's size is applied after the dialog has been
            // created.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }

    // Fits the wrapper to the selected aspect ratio within the screen width and layout height.
    @Override
    public final void onRatioSelected(AspectRatio ratio) {
        // ratioLayout.getHeight() is 0 before layout, so this only gives useful sizes once the
        // dialog is on screen.
        int[] dims;
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = this.ratioLayout.getHeight();
        // Tall ratios start from the layout height. For example, if getRatio() returns 0.5, the
        // layout is 1600 px high and the screen is 1080 px wide, the candidate width is 800, which
        // is under 1080, so the size is 800 x 1600. Equal sides fall to the else branch.
        if (ratio.height > ratio.width) {
            int i = (int) (((float) height) * ratio.getRatio());
            if (i < size.x) {
                dims = new int[]{i,height};
            } else {
                dims = new int[]{size.x,(int) (((float) size.x) / ratio.getRatio())};
            }
        } else {
            // Wide ratios start from the screen width. For example, if getRatio() returns 2.0 on a
            // 1080 px wide screen, the height is 540; with a 1600 px layout, 540 fits, so the size
            // is 1080 x 540. If the height had exceeded the layout, the width would be recomputed
            // from the layout height instead.
            int i2 = (int) (((float) size.x) / ratio.getRatio());
            if (i2 > height) {
                dims = new int[]{(int) (ratio.getRatio() * ((float) height)),height};
            } else {
                dims = new int[]{size.x,i2};
            }
        }
        // The new LayoutParams carry no constraints, so all four sides have to be reconnected
        // below, or the wrapper would lose its centring.
        this.frameWrapper.setLayoutParams(new ConstraintLayout.LayoutParams(dims[0], dims[1]));
        ConstraintSet set = new ConstraintSet();
        set.clone(this.ratioLayout);
        set.connect(this.frameWrapper.getId(), 3, this.ratioLayout.getId(), 3);
        set.connect(this.frameWrapper.getId(), 1, this.ratioLayout.getId(), 1);
        set.connect(this.frameWrapper.getId(), 4, this.ratioLayout.getId(), 4);
        set.connect(this.frameWrapper.getId(), 2, this.ratioLayout.getId(), 2);
        set.applyTo(this.ratioLayout);
    }

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the bitmap fields, across configuration changes instead
        // of recreating the fragment.
        setRetainInstance(true);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null-checked so that a second destroy, or one without a blur bitmap, does not recycle
        // twice.
        if (this.blurBitmap != null) {
            this.blurBitmap.recycle();
            this.blurBitmap = null;
        }
        this.originalBitmap = null;
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    // Shows the loading overlay and blocks touches on the activity window while it is visible.
    public final void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            // FLAG_NOT_TOUCHABLE on the activity window blocks all input until a call with false
            // clears it, so every path that shows the overlay must later clear the flag.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            return;
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Declares no methods. SaveTask uses the listener only after casting it to
     * PhotoEditorActivity.
     */
    public interface EditorListener {
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
     * The task reads the fragment's state only in the UI-thread callbacks.
     */
    public final class SaveTask extends AsyncTask<Bitmap, Void, Bitmap> {
        @Override
        public final void onPreExecute() {
            RatioFragment.this.setLoadingVisible(true);
        }

        @Override
        public final Bitmap doInBackground(Bitmap... params) {
            // The snapshot is copied before it is recycled. The array slot is then nulled so the
            // recycled bitmap cannot be reached through params.
            Bitmap bitmap = EditorBitmaps.copyOf(params[0]);
            params[0].recycle();
            params[0] = null;
            return bitmap;
        }

        @Override
        public final void onPostExecute( Bitmap bitmap) {
            // If the fragment was detached while the copy ran, its views are gone but the touch
            // block on the activity window is still set. It is cleared here through the listener,
            // and the copied bitmap is discarded.
            if (!RatioFragment.this.isAdded()) {
                ((PhotoEditorActivity) RatioFragment.this.listener).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                return;
            }
            RatioFragment.this.setLoadingVisible(false);
            PhotoEditorActivity activity = (PhotoEditorActivity) RatioFragment.this.listener;
            // Passes the copy to the editor's view, sets the activity's mode to 1 and schedules
            // its layout fix before the dialog is dismissed.
            activity.photoEditorView.setImageSource(bitmap);
            activity.mode = 1;
            activity.scheduleLayoutFix();
            RatioFragment.this.dismiss();
        }
    }
}
