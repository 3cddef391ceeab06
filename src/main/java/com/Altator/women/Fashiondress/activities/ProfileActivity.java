/*
 * Builds a square profile picture. compose fills a square with the background colour and paints a
 * centred circle or rounded square with the photo's centre crop through a BitmapShader. The size
 * slider, the shape buttons and the colour list each change their own state (slider progress,
 * circle, backgroundColor) and call refresh, which recomposes a 720-pixel preview. Save composes
 * again at the photo's shorter side, capped at 1080, and returns it through finishWithResult.
 */
package com.Altator.women.Fashiondress.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import app.imaging.EditorBitmaps;

import java.util.ArrayList;

/**
 * Profile picture maker: the photo cut to a circle or a rounded square, sized by the slider, on a
 * square of the chosen colour. Done returns the square picture.
 */
public class ProfileActivity extends EditorToolActivity {

    /**
     * Checked first by loadInput; when null, the temp file or EditorBitmaps.toolBitmap is used
     * instead.
     */
    public static Bitmap sharedBitmap;

    private static final int PREVIEW_SIDE = 720;
    /**
     * Cap on the saved side: an 800 x 1200 photo saves at 800, a 3000 x 4000 one at 1080.
     */
    private static final int MAX_SIDE = 1080;

    public Bitmap sourceBitmap;
    public ImageView previewImage;
    public SeekBar sizeSeekBar;
    public TextView circleButton;
    public TextView squareButton;
    public final ArrayList<Integer> colors = new ArrayList<>();
    /**
     * Starting colour; it shows a selection mark only if some palette entry parses to the same
     * int.
     */
    public int backgroundColor = Color.WHITE;
    public boolean circle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        sourceBitmap = loadInput(sharedBitmap);
        if (sourceBitmap == null) {
            finish();
            return;
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // palette entry has to be a valid colour string.
        for (String color : EditorBitmaps.palette()) {
            colors.add(Color.parseColor(color));
        }
        previewImage = findViewById(R.id.image_view_preview);
        sizeSeekBar = findViewById(R.id.seekbar_size);
        circleButton = findViewById(R.id.text_view_circle);
        squareButton = findViewById(R.id.text_view_square);
        sizeSeekBar.setMax(100);
        // Set before the listener exists, so no refresh runs here; the explicit refresh at the end
        // of onCreate draws the first preview.
        sizeSeekBar.setProgress(80);
        sizeSeekBar.setOnSeekBarChangeListener(new SimpleSeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                refresh();
            }
        });
        circleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectShape(true);
            }
        });
        squareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectShape(false);
            }
        });
        RecyclerView colorList = findViewById(R.id.recycler_view_color);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(new ColorListAdapter());
        findViewById(R.id.image_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.image_view_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Composing at the crop's side keeps the scale at 1 when the share is 100, so the
                // photo is never enlarged past its shorter side.
                finishWithResult(compose(Math.min(MAX_SIDE, Math.min(sourceBitmap.getWidth(), sourceBitmap.getHeight()))));
            }
        });
        // Draws the first preview; it needs previewImage and sourceBitmap, which are both set by
        // now.
        refresh();
    }

    private void selectShape(boolean useCircle) {
        circle = useCircle;
        circleButton.setBackgroundResource(useCircle ? R.drawable.background_selected_color : R.drawable.background_unslelected);
        squareButton.setBackgroundResource(useCircle ? R.drawable.background_unslelected : R.drawable.background_selected_color);
        refresh();
    }

    private void refresh() {
        // Each slider step, shape tap or colour tap recomposes a new 720 x 720 bitmap.
        previewImage.setImageBitmap(compose(PREVIEW_SIDE));
    }

    /**
     * A side x side square of the background colour with the centre of the photo, cropped to a
     * square, drawn as a circle or rounded square covering the slider's share (20..100 %).
     */
    public final Bitmap compose(int side) {
        Bitmap result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(backgroundColor);
        // The share is clamped to at least 20 %: side 720 at progress 80 gives 576 and left 72;
        // progress 5 gives 144.
        float size = side * Math.max(20, sizeSeekBar.getProgress()) / 100f;
        float left = (side - size) / 2f;
        int crop = Math.min(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        BitmapShader shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Three steps map the photo onto the shape: shift so the centred square crop starts at the
        // origin, scale it to size, then move it to the shape's corner. For 1200 x 800, crop is
        // 800, the shift is (-200, 0), the scale 576 / 800 = 0.72, and the move (72, 72) at side
        // 720 and progress 80.
        matrix.setTranslate(-(sourceBitmap.getWidth() - crop) / 2f, -(sourceBitmap.getHeight() - crop) / 2f);
        matrix.postScale(size / crop, size / crop);
        matrix.postTranslate(left, left);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        RectF bounds = new RectF(left, left, left + size, left + size);
        // Half the size as corner radius turns the rounded rect into a circle; an eighth gives the
        // rounded square, 72 px at size 576.
        float corner = circle ? size / 2f : size / 8f;
        // Only the bounds are painted, and they match the scaled crop square, so the photo fills
        // the shape exactly.
        canvas.drawRoundRect(bounds, corner, corner, paint);
        return result;
    }

    private final class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ColorHolder> {
        @Override
        public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ColorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paint, parent, false));
        }

        @Override
        public void onBindViewHolder(ColorHolder holder, int position) {
            holder.square.setBackgroundColor(colors.get(position));
            // Compared by int value, so any palette duplicates of the chosen colour all show the
            // mark.
            holder.selected.setVisibility(colors.get(position) == backgroundColor ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }

        final class ColorHolder extends RecyclerView.ViewHolder {
            final View square;
            final View selected;

            ColorHolder(View view) {
                super(view);
                square = view.findViewById(R.id.square_view);
                selected = view.findViewById(R.id.view_selected);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            backgroundColor = colors.get(getAdapterPosition());
                            // Rebinding moves the selection mark; refresh then redraws the preview
                            // in the new colour.
                            notifyDataSetChanged();
                            refresh();
                        }
                    }
                });
            }
        }
    }
}
