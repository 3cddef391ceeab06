/*
 * Subclasses only choose the mode through the constructor. originalBitmap, blurBitmap and listener
 * must be set before onCreateView, which reads them. Square mode renders composeSquare at
 * PREVIEW_SIDE on every margin change and again at full size on Save. Background mode gives
 * splashView a mutable copy of blurBitmap as result, which finger strokes change, and Save copies
 * it. Both modes save through SaveTask, which blocks touches, builds the bitmap off the main
 * thread and calls deliver.
 */
package app.bodyedit;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.Altator.women.Fashiondress.draw.SplashView;

/**
 * Shared screen of the five effect tools. originalBitmap is the photo and blurBitmap the same
 * photo with the tool's effect (blur, grey, sketch). Square tools put the photo, with an
 * adjustable margin, on a square filled with the effect image; background tools show the effect
 * image and let the finger paint the photo back in (or the effect again with "Erase"). Save hands
 * the result to the PhotoEditorActivity listener.
 */
public abstract class SquareEffectFragment extends EditorToolFragment {

    /**
     * Side of the square preview, which is redrawn at this size on every slider change.
     */
    private static final int PREVIEW_SIDE = 720;
    /**
     * Cap on the saved square's side; smaller photos keep their longer side, so 800x600 gives 800
     * and 3000x2000 gives 1280.
     */
    private static final int MAX_SIDE = 1280;

    public Bitmap originalBitmap;
    public Bitmap blurBitmap;
    public boolean withBlur;
    /** The PhotoEditorActivity that takes the result. */
    public Object listener;

    public ImageView previewImage;
    public SplashView splashView;
    public View loadingLayout;
    public SeekBar sizeSeekBar;

    /**
     * True for the square tools, false for the brush-the-background tools.
     */
    private final boolean square;

    protected SquareEffectFragment(boolean square) {
        this.square = square;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFullScreen(inflater, container, R.layout.fragment_square_effect);
        previewImage = view.findViewById(R.id.image_view_preview);
        splashView = view.findViewById(R.id.splash_view);
        loadingLayout = view.findViewById(R.id.relative_layout_loading);
        loadingLayout.setVisibility(View.GONE);
        sizeSeekBar = view.findViewById(R.id.seekbar_size);
        TextView sizeLabel = view.findViewById(R.id.text_view_size);
        View brushTools = view.findViewById(R.id.linear_layout_brush_tools);
        if (square) {
            splashView.setVisibility(View.GONE);
            brushTools.setVisibility(View.GONE);
            sizeLabel.setText("Margin");
            sizeSeekBar.setMax(40);
            sizeSeekBar.setProgress(10);
            // The first preview uses the same margin of 10 as the slider's start value, because
            // setProgress runs before the listener exists.
            previewImage.setImageBitmap(composeSquare(PREVIEW_SIDE, 10));
        } else {
            previewImage.setVisibility(View.GONE);
            sizeLabel.setText("Brush");
            sizeSeekBar.setMax(100);
            sizeSeekBar.setProgress(30);
            // Strokes paint on a mutable copy, so blurBitmap stays intact for Erase and for the
            // effect itself.
            splashView.result = blurBitmap.copy(Bitmap.Config.ARGB_8888, true);
            splashView.displayBitmap = originalBitmap;
            // Matches the slider mapping of progress + 10 for the start value 30.
            splashView.brushSize = 30 + 10;
            splashView.updateBitmap();
            splashView.fit();
            TextView brushButton = view.findViewById(R.id.text_view_brush);
            TextView eraseButton = view.findViewById(R.id.text_view_erase);
            brushButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectBrush(brushButton, eraseButton, originalBitmap);
                }
            });
            eraseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectBrush(eraseButton, brushButton, blurBitmap);
                }
            });
        }
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (square) {
                    previewImage.setImageBitmap(composeSquare(PREVIEW_SIDE, progress));
                } else {
                    // Brush sizes run from 10 at progress 0 to 110 at progress 100, so the brush
                    // never has zero size.
                    splashView.brushSize = progress + 10;
                    splashView.updateBrush();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        view.findViewById(R.id.image_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.image_view_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SaveTask().execute();
            }
        });
        return view;
    }

    /**
     * displayBitmap is the picture that strokes paint onto result: originalBitmap restores the
     * photo and blurBitmap paints the effect back, while the button backgrounds mark the choice.
     */
    private void selectBrush(TextView selected, TextView other, Bitmap paintWith) {
        selected.setBackgroundResource(R.drawable.background_selected_color);
        other.setBackgroundResource(R.drawable.background_unslelected);
        splashView.displayBitmap = paintWith;
        splashView.updateBitmap();
    }

    /**
     * The effect image cropped to fill a square of the given side, with the whole photo on top,
     * inset by marginPercent of the side.
     */
    public final Bitmap composeSquare(int side, int marginPercent) {
        Bitmap square = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(square);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The largest centred square of the effect image fills the canvas; a 1000x500 image gives
        // cropSide 500, left 250 and top 0.
        int cropSide = Math.min(blurBitmap.getWidth(), blurBitmap.getHeight());
        int left = (blurBitmap.getWidth() - cropSide) / 2;
        int top = (blurBitmap.getHeight() - cropSide) / 2;
        canvas.drawBitmap(blurBitmap, new Rect(left, top, left + cropSide, top + cropSide), new RectF(0, 0, side, side), paint);
        // With side 720 and margin 10 the photo fits in 720 * 0.8 = 576; a 1000x500 photo scales
        // by 0.576 to 576x288 and is centred at (72, 216)-(648, 504). The top margin of 40 leaves
        // 20% of the side.
        float inner = side * (1f - 2f * marginPercent / 100f);
        float scale = inner / Math.max(originalBitmap.getWidth(), originalBitmap.getHeight());
        float width = originalBitmap.getWidth() * scale;
        float height = originalBitmap.getHeight() * scale;
        canvas.drawBitmap(originalBitmap, null, new RectF((side - width) / 2f, (side - height) / 2f, (side + width) / 2f, (side + height) / 2f), paint);
        return square;
    }

    /**
     * Builds the full-size result off the main thread; touches are blocked meanwhile.
     */
    public final class SaveTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            loadingLayout.setVisibility(View.VISIBLE);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            if (square) {
                // The saved square uses the photo's longer side, capped at MAX_SIDE, with the
                // slider's current margin.
                int side = Math.min(MAX_SIDE, Math.max(originalBitmap.getWidth(), originalBitmap.getHeight()));
                return composeSquare(side, sizeSeekBar.getProgress());
            }
            // An immutable copy is delivered, so later painting on splashView.result cannot alter
            // it.
            return splashView.result.copy(Bitmap.Config.ARGB_8888, false);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // If the fragment was detached in the meantime, getActivity() cannot be relied on, so
            // the touch block is lifted through the listener's window and nothing is delivered.
            if (!isAdded()) {
                ((PhotoEditorActivity) listener).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                return;
            }
            // The touch block set in onPreExecute has to be lifted before closing, or the editor
            // would stay unresponsive.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
            deliver(listener, result);
        }
    }
}
