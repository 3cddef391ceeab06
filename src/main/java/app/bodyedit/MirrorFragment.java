/*
 * Shows a full-screen dialog that puts one source bitmap into six image views, split between a
 * pair of touch-linked Mirror3D_2Layer views and a ring of four Mirror3D_4Layer views, with a
 * horizontal ToolAdapter strip below. The close button dismisses the dialog. The save button goes
 * through MirrorSaveListener, which captures wrapperLayout and runs SaveBitmapTask, and the task
 * hands the result to the hosting PhotoEditorActivity before dismissing. Callers must set
 * sourceBitmap and activity before the view is created. The instance is retained across
 * configuration changes, so those fields outlive a view rebuild.
 */
package app.bodyedit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bodyedit.RatioFragment.EditorListener;
import app.editor.adapter.ToolAdapter;
import app.mirror.MirrorTouchListener;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.Altator.women.Fashiondress.mirror.Mirror3D_2Layer;
import com.Altator.women.Fashiondress.mirror.Mirror3D_4Layer;
import com.Altator.women.Fashiondress.views.SquareLayout;
import app.imaging.EditorBitmaps;

public class MirrorFragment extends androidx.fragment.app.DialogFragment implements ToolAdapter.ToolAdapterListener {
    public SquareLayout squareLayout3D1;
    public SquareLayout squareLayout3D3;
    public FrameLayout frameLayout3D1;
    public RecyclerView recyclerView;
    public Bitmap savedBitmap;
    /**
     * Must be assigned before onCreateView runs, because the same bitmap object is handed to all
     * six image views.
     */
    public Bitmap sourceBitmap;
    /**
     * Stored as the listener interface, but SaveBitmapTask casts it to PhotoEditorActivity, so any
     * other implementation throws ClassCastException when a save completes.
     */
    public EditorListener activity;

    /**
     * The two-layer pair: each layer gets its own scale detector and a touch listener that is also
     * given the other layer.
     */
    public Mirror3D_2Layer mirror3DLayer1;
    public Mirror3D_2Layer mirror3DLayer2;
    public ImageView imageView3D1;
    public ImageView imageView3D2;

    /**
     * The four-layer ring: each layer is told about the other three through setOtherLayers before
     * any of them is initialized.
     */
    public Mirror3D_4Layer mirror4Layer3;
    public Mirror3D_4Layer mirror4Layer4;
    public Mirror3D_4Layer mirror4Layer5;
    public Mirror3D_4Layer mirror4Layer6;
    public ImageView imageView3D3;
    public ImageView imageView3D4;
    public ImageView imageView3D5;
    public ImageView imageView3D6;
    /**
     * The view captured on save; its width and height at click time fix the size of the saved
     * bitmap.
     */
    public FrameLayout wrapperLayout;

    @Override
    @SuppressLint({ "WrongConstant", "ClickableViewAccessibility" })
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Window.requestFeature only works before the dialog's content is installed, so this call
        // has to stay at the start of onCreateView.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View inflate = layoutInflater.inflate(R.layout.fragment_mirrors, viewGroup, false);
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        this.wrapperLayout = (FrameLayout) inflate.findViewById(R.id.frameLayoutWrapper);
        this.frameLayout3D1 = (FrameLayout) inflate.findViewById(R.id.frameLayout3D_1);
        // MirrorSaveListener reads wrapperLayout from this fragment on click, which is why
        // wrapperLayout is assigned above before the listeners are attached.
        inflate.findViewById(R.id.imageViewCloseMirror).setOnClickListener(new MirrorCloseListener(this));
        inflate.findViewById(R.id.imageViewSaveMirror).setOnClickListener(new MirrorSaveListener(this));
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerViewMirror);
        this.recyclerView = recyclerView;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and reverse is false, so the tool strip
        // scrolls sideways from left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        RecyclerView recyclerView2 = this.recyclerView;
        recyclerView2.setAdapter(new ToolAdapter(getContext(), this));
        this.recyclerView.setVisibility(View.VISIBLE);
        // The dialog opens with the squareLayout3d_1 block visible and the squareLayout3d_3 block
        // gone.
        SquareLayout squareLayout2 = (SquareLayout) inflate.findViewById(R.id.squareLayout3d_1);
        this.squareLayout3D1 = squareLayout2;
        squareLayout2.setVisibility(View.VISIBLE);
        SquareLayout squareLayout22 = (SquareLayout) inflate.findViewById(R.id.squareLayout3d_3);
        this.squareLayout3D3 = squareLayout22;
        squareLayout22.setVisibility(View.GONE);
        this.frameLayout3D1.setVisibility(View.VISIBLE);
        this.mirror3DLayer1 = (Mirror3D_2Layer) inflate.findViewById(R.id.drag3D_1);
        Mirror3D_2Layer dragLayer3D2 = (Mirror3D_2Layer) inflate.findViewById(R.id.drag3D_2);
        this.mirror3DLayer2 = dragLayer3D2;
        Mirror3D_2Layer dragLayer3D12 = this.mirror3DLayer1;
        Context context = getContext();
        Mirror3D_2Layer dragLayer3D22 = mirror3DLayer2;
        // The layer serves as its own detector's scale listener, and the touch listener receives
        // the layer, that detector and the partner layer as its third argument.
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, dragLayer3D12);
        dragLayer3D12.setOnTouchListener(new MirrorTouchListener(dragLayer3D12, scaleGestureDetector, dragLayer3D22));
        Mirror3D_2Layer dragLayer3D13 = this.mirror3DLayer2;
        Context context2 = getContext();
        Mirror3D_2Layer dragLayer3D23 = mirror3DLayer1;
        ScaleGestureDetector scaleGestureDetector2 = new ScaleGestureDetector(context2, dragLayer3D13);
        // This is the same wiring with the roles swapped: layer 2 gets its own detector and names
        // layer 1 as its partner, so each layer of the pair can reach the other.
        dragLayer3D13.setOnTouchListener(new MirrorTouchListener(dragLayer3D13, scaleGestureDetector2, dragLayer3D23));
        // Both layers are initialized only after the two touch listeners are in place.
        this.mirror3DLayer1.initialize();
        this.mirror3DLayer2.initialize();
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.imageView3D_1);
        this.imageView3D1 = imageView2;
        imageView2.setImageBitmap(this.sourceBitmap);
        // With adjustViewBounds on, the ImageView resizes its bounds to keep the bitmap's aspect
        // ratio instead of stretching it to fill the view.
        this.imageView3D1.setAdjustViewBounds(true);
        ImageView imageView22 = (ImageView) inflate.findViewById(R.id.imageView3D_2);
        this.imageView3D2 = imageView22;
        imageView22.setImageBitmap(this.sourceBitmap);
        this.imageView3D2.setAdjustViewBounds(true);
        Mirror3D_4Layer dragLayer4_3 = (Mirror3D_4Layer) inflate.findViewById(R.id.drag3D_3);
        this.mirror4Layer3 = dragLayer4_3;
        Mirror3D_4Layer dragLayer4_32 = (Mirror3D_4Layer) inflate.findViewById(R.id.drag3D_4);
        this.mirror4Layer4 = dragLayer4_32;
        Mirror3D_4Layer dragLayer4_33 = (Mirror3D_4Layer) inflate.findViewById(R.id.drag3D_5);
        this.mirror4Layer5 = dragLayer4_33;
        Mirror3D_4Layer dragLayer4_34 = (Mirror3D_4Layer) inflate.findViewById(R.id.drag3D_6);
        this.mirror4Layer6 = dragLayer4_34;
        // The other layers are passed in cyclic order: layer 3 gets 4, 5 and 6; layer 4 gets 5, 6
        // and 3; layer 5 gets 6, 3 and 4; layer 6 gets 3, 4 and 5. This way every layer is linked
        // to all three others.
        dragLayer4_3.setOtherLayers(getContext(), this.mirror4Layer4, this.mirror4Layer5, this.mirror4Layer6);
        this.mirror4Layer4.setOtherLayers(getContext(), this.mirror4Layer5, this.mirror4Layer6, this.mirror4Layer3);
        this.mirror4Layer5.setOtherLayers(getContext(), this.mirror4Layer6, this.mirror4Layer3, this.mirror4Layer4);
        this.mirror4Layer6.setOtherLayers(getContext(), this.mirror4Layer3, this.mirror4Layer4, this.mirror4Layer5);
        this.mirror4Layer3.initialize();
        this.mirror4Layer4.initialize();
        this.mirror4Layer5.initialize();
        this.mirror4Layer6.initialize();
        ImageView imageView23 = (ImageView) inflate.findViewById(R.id.imageView3D_3);
        this.imageView3D3 = imageView23;
        imageView23.setImageBitmap(this.sourceBitmap);
        this.imageView3D3.setAdjustViewBounds(true);
        ImageView imageView24 = (ImageView) inflate.findViewById(R.id.imageView3D_4);
        this.imageView3D4 = imageView24;
        imageView24.setImageBitmap(this.sourceBitmap);
        this.imageView3D4.setAdjustViewBounds(true);
        ImageView imageView25 = (ImageView) inflate.findViewById(R.id.imageView3D_5);
        this.imageView3D5 = imageView25;
        imageView25.setImageBitmap(this.sourceBitmap);
        this.imageView3D5.setAdjustViewBounds(true);
        ImageView imageView26 = (ImageView) inflate.findViewById(R.id.imageView3D_6);
        this.imageView3D6 = imageView26;
        imageView26.setImageBitmap(this.sourceBitmap);
        this.imageView3D6.setAdjustViewBounds(true);
        return inflate;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A retained instance skips onDestroy and onCreate on configuration changes, so
        // sourceBitmap is not cleared then, and onCreateView runs again with the kept bitmap.
        setRetainInstance(true);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The dialog's window exists by this point, so the enter and exit animation style can be
        // set on its attributes here.
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    /**
     * Only savedBitmap is recycled here. sourceBitmap is kept for a recreated view and dropped
     * in onDestroy without being recycled, since this class did not create it.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Bitmap bitmap = this.savedBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.savedBitmap = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.sourceBitmap = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // getDialog returns null when the fragment is not being shown as a dialog, so the window
        // is only touched when one exists.
        if (dialog != null) {
            // -1 is MATCH_PARENT for both width and height, and -16777216 is opaque black
            // (0xFF000000), so the dialog covers the screen on a black background.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Started only by MirrorSaveListener with a one-element array holding the fresh capture; as an
     * inner class it can reach this fragment's activity field once it finishes.
     */
    public final class SaveBitmapTask extends AsyncTask<Bitmap, Void, Bitmap> {
        @Override
        public final Bitmap doInBackground(Bitmap[] bitmapArr) {
            // Runs off the main thread. The input capture is recycled right after EditorBitmaps.copyOf returns,
            // so only the returned bitmap survives.
            Bitmap bitmap = EditorBitmaps.copyOf(bitmapArr[0]);
            bitmapArr[0].recycle();
            // Nulling the slot drops the array's reference to the recycled bitmap so nothing can
            // draw it afterwards.
            bitmapArr[0] = null;
            return bitmap;
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            PhotoEditorActivity mainActivity = (PhotoEditorActivity) MirrorFragment.this.activity;
            // Runs on the main thread. The image source is set before scheduleLayoutFix so the refresh
            // sees the new bitmap.
            mainActivity.photoEditorView.setImageSource(bitmap);
            mainActivity.mode = 1;
            mainActivity.scheduleLayoutFix();
            // Dismissal comes last, after the activity already holds the new bitmap.
            MirrorFragment.this.dismiss();
        }

        @Override
        public final void onPreExecute() {
        }
    }
}
