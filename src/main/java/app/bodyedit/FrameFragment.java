/*
 * Runs a full-screen dialog that shows sourceBitmap inside a frame wrapper, with colour and
 * gradient picker tabs and a seek bar that sets the image's margin inside that frame. When the
 * user saves, the framed result is sent back to PhotoEditorActivity. The caller sets sourceBitmap
 * and listener before the view is built, and the picker adapters take this fragment as their
 * listener. On save, frameWrapper is drawn into a new bitmap on the main thread. SaveFrameTask
 * passes that bitmap through BitmapUtils.processBitmap in the background, recycles the snapshot
 * and hands the result to the activity. cachedBitmap is released in onDestroyView, and
 * sourceBitmap is released in onDestroy.
 */
package app.bodyedit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.Altator.women.Fashiondress.utils.DegreeSeekBar;
import com.google.android.gms.ads.MobileAds;
import app.imaging.ImageUtils;

import app.editor.adapter.GradientAdapter;
import app.editor.adapter.PaintColorAdapter;
import app.ui.PickerActionRunner;
import utils.BitmapUtils;

public class FrameFragment extends DialogFragment implements GradientAdapter.GradientListener, PaintColorAdapter.PaintListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * onPostExecute casts this to PhotoEditorActivity, so it must hold that activity.
     */
    public FrameListener listener;
    /**
     * sourceBitmap is displayed in onCreateView and survives view recreation. cachedBitmap is
     * recycled when the view goes away.
     */
    public Bitmap cachedBitmap, sourceBitmap;

    /**
     * Tab underlines. The tab handlers keep exactly one of them visible.
     */
    public View colorIndicator, gradientIndicator;
    public TextView colorTab, gradientTab;
    public FrameLayout frameWrapper;
    public RecyclerView colorList, gradientList;
    public DegreeSeekBar overlaySeekBar;
    public ImageView frameImageView;
    public ConstraintLayout constraintLayout;
    public RelativeLayout loadingLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(DialogFragment.STYLE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.fragment_frame, container, false);

        loadingLayout = view.findViewById(R.id.relative_layout_loading);
        loadingLayout.setVisibility(View.GONE);

        RelativeLayout relativeLayoutColor =
                view.findViewById(R.id.relativeLayoutColor);
        RelativeLayout relativeLayoutGradient =
                view.findViewById(R.id.relativeLayoutGradient);

        colorIndicator = view.findViewById(R.id.ViewColor);
        gradientIndicator = view.findViewById(R.id.ViewGradient);

        colorTab = view.findViewById(R.id.textViewColor);
        gradientTab = view.findViewById(R.id.textViewGradient);

        gradientList = view.findViewById(R.id.recyclerViewGradient);
        gradientList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        gradientList.setAdapter(new GradientAdapter(this));
        // The colour tab starts selected. Only one list is shown at a time, and the two tab
        // handlers swap them.
        gradientList.setVisibility(View.GONE);

        colorList = view.findViewById(R.id.recyclerViewColor);
        colorList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        colorList.setAdapter(new PaintColorAdapter(this));
        colorList.setVisibility(View.VISIBLE);

        // Initializes the Mobile Ads SDK each time the view is created, with a PickerActionRunner
        // as the completion callback.
        MobileAds.initialize(getContext(), new PickerActionRunner(1));

        relativeLayoutColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorList.setVisibility(View.VISIBLE);
                gradientList.setVisibility(View.GONE);
                // Indicators switch with INVISIBLE, so they keep their space and the tabs don't
                // shift. Lists switch with GONE, so the hidden list takes no room.
                colorTab.setTextColor(getResources().getColor(R.color.black));
                gradientTab.setTextColor(getResources().getColor(R.color.text_color));
                colorIndicator.setVisibility(View.VISIBLE);
                gradientIndicator.setVisibility(View.INVISIBLE);
            }
        });

        relativeLayoutGradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorList.setVisibility(View.GONE);
                colorTab.setTextColor(getResources().getColor(R.color.text_color));
                gradientTab.setTextColor(getResources().getColor(R.color.black));
                gradientList.setVisibility(View.VISIBLE);
                colorIndicator.setVisibility(View.INVISIBLE);
                gradientIndicator.setVisibility(View.VISIBLE);
            }
        });

        overlaySeekBar = view.findViewById(R.id.seekbarOverlay);
        overlaySeekBar.setCenterTextColor(getResources().getColor(R.color.black));
        overlaySeekBar.setTextColor(getResources().getColor(R.color.text_color));
        overlaySeekBar.setPointColor(getResources().getColor(R.color.text_color));
        // The listener is registered after this call, so the starting value of 50 does not fire
        // onScroll. The frame keeps its layout margins until the user scrolls.
        overlaySeekBar.setCurrentDegrees(50);
        overlaySeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScroll(int degree) {
                // The seek bar value sets the frame's margin on every side
                int margins = ImageUtils.dpToPx(getContext(), degree);
                // frameImageView is assigned further down in this method, which finishes before
                // any scroll can arrive. The cast requires the image view's parent to be a
                // FrameLayout.
                FrameLayout.LayoutParams lep = (FrameLayout.LayoutParams) frameImageView.getLayoutParams();
                lep.setMargins(margins, margins, margins, margins);
                frameImageView.setLayoutParams(lep);
            }

            @Override
            public void onScrollEnd() {

            }
        });

        frameImageView = view.findViewById(R.id.imageViewFrame);
        frameImageView.setImageBitmap(sourceBitmap);
        // The view's bounds follow the bitmap's aspect ratio, so the wrapper that gets snapshotted
        // hugs the image plus its margins.
        frameImageView.setAdjustViewBounds(true);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        constraintLayout = view.findViewById(R.id.constraintLayoutFrame);
        frameWrapper = view.findViewById(R.id.frameLayoutWrapper);

        // Connecting both opposite edge pairs to the parent centres frameWrapper, using the
        // default bias, whatever the layout file set.
        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);
        set.connect(frameWrapper.getId(), ConstraintSet.TOP, constraintLayout.getId(), ConstraintSet.TOP);
        set.connect(frameWrapper.getId(), ConstraintSet.LEFT, constraintLayout.getId(), ConstraintSet.LEFT);
        set.connect(frameWrapper.getId(), ConstraintSet.BOTTOM, constraintLayout.getId(), ConstraintSet.BOTTOM);
        set.connect(frameWrapper.getId(), ConstraintSet.RIGHT, constraintLayout.getId(), ConstraintSet.RIGHT);
        set.applyTo(constraintLayout);

        View imageViewCloseFrame = view.findViewById(R.id.imageViewCloseFrame);
        imageViewCloseFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        View imageViewSaveFrame = view.findViewById(R.id.imageViewSaveFrame);
        imageViewSaveFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The snapshot is taken on the main thread because View.draw must run there. The
                // task then owns the bitmap and recycles it.
                new SaveFrameTask().execute(loadBitmapFromView(frameWrapper));
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                    .LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycled and then nulled, so running this again never touches a recycled bitmap.
        // sourceBitmap is kept for a recreated view and only dropped in onDestroy, not recycled.
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference so the retained instance no longer holds the bitmap once the
        // fragment is destroyed.
        sourceBitmap = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Renders the view at its current laid-out size into a new ARGB_8888 bitmap. A 1080x1350 view
     * takes 1080*1350*4 = 5,832,000 bytes. A zero width or height makes Bitmap.createBitmap throw,
     * so the view must already be laid out.
     */
    Bitmap loadBitmapFromView(View viewFrame) {
        int w = viewFrame.getWidth();
        int h = viewFrame.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        viewFrame.draw(c);
        return bitmap;
    }

    public interface FrameListener {
    }

    public final class SaveFrameTask extends AsyncTask<Bitmap, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            showLoading(true);
        }

        @Override
        protected Bitmap doInBackground(Bitmap... args) {
            // processBitmap must return its own bitmap, because the snapshot is recycled right
            // after. Clearing the array slot drops the last reference the task holds.
            Bitmap result = BitmapUtils.processBitmap(args[0]);
            args[0].recycle();
            args[0] = null;

            return result;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // If the fragment was detached before processing finished, only the touch block from
            // onPreExecute is lifted, through the activity, and the result is dropped.
            if (!isAdded()) {
                ((PhotoEditorActivity) listener).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                return;
            }
            showLoading(false);
            PhotoEditorActivity parent = (PhotoEditorActivity) listener;
            // The processed bitmap replaces the editor's image before the dialog dismisses itself.
            parent.photoEditorView.setImageSource(result);
            parent.mode = 1;
            parent.scheduleLayoutFix();
            dismiss();
        }
    }

    // Shows the loading overlay and blocks touches on the activity window while it is visible
    public void showLoading(boolean b) {
        // The touch block goes on the activity's window, while the overlay lives inside this
        // dialog's layout.
        if (b) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }
}
