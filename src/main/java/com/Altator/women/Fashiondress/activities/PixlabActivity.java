/*
 * Previews a colour look by stacking two image views of the same photo: the lower one plain, the
 * upper one tinted by the chosen ColorMatrix and faded by the intensity slider. Tapping a list
 * entry sets selectedEffect, whose index is both the NAMES position and the effectMatrix case, and
 * rebinds the list to move the highlight. Save calls bake, which repeats the same layering on a
 * copy of the photo and passes it to finishWithResult.
 */
package com.Altator.women.Fashiondress.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;

/**
 * Effect lab: a row of colour looks (mono, sepia, vintage, ...) laid over the photo with an
 * intensity slider. Done bakes the look into the picture.
 */
public class PixlabActivity extends EditorToolActivity {

    /**
     * Checked first by loadInput; when null, the temp file or EditorBitmaps.toolBitmap is used
     * instead.
     */
    public static Bitmap sharedBitmap;

    /**
     * List labels; index i pairs with case i of effectMatrix, and index 0 falls to the identity
     * default.
     */
    private static final String[] NAMES = {"Original", "Mono", "Sepia", "Vintage", "Cool", "Warm", "Vivid", "Fade", "Invert"};

    public Bitmap sourceBitmap;
    public ImageView photoImage;
    public ImageView effectImage;
    public SeekBar intensitySeekBar;
    /**
     * Starts at 0, Original, so Save without a choice draws the photo over itself through the
     * identity filter.
     */
    public int selectedEffect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pixlab);
        sourceBitmap = loadInput(sharedBitmap);
        if (sourceBitmap == null) {
            finish();
            return;
        }
        photoImage = findViewById(R.id.image_view_photo);
        effectImage = findViewById(R.id.image_view_effect);
        intensitySeekBar = findViewById(R.id.seekbar_intensity);
        photoImage.setImageBitmap(sourceBitmap);
        effectImage.setImageBitmap(sourceBitmap);
        intensitySeekBar.setMax(100);
        // Set before the listener exists, so the overlay keeps the ImageView's default full
        // opacity, which matches 100.
        intensitySeekBar.setProgress(100);
        intensitySeekBar.setOnSeekBarChangeListener(new SimpleSeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps 0..100 to alpha 0..255 with integer division: 50 gives 12750 / 100 = 127.
                effectImage.setImageAlpha(progress * 255 / 100);
            }
        });
        RecyclerView effectList = findViewById(R.id.recycler_view_effects);
        effectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectList.setAdapter(new EffectAdapter());
        findViewById(R.id.image_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.image_view_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(bake());
            }
        });
    }

    /**
     * Builds a 4x5 ColorMatrix with rows for red, green, blue and alpha, the fifth column being an
     * offset on the 0..255 scale. Some looks set saturation first and then postConcat a second
     * matrix that applies after it: Sepia greys the pixel, then adds 40 to red and 20 to green and
     * takes 20 from blue. Invert maps each channel c to 255 - c, so 200 becomes 55. Any other
     * index returns the identity.
     */
    public static ColorMatrix effectMatrix(int effect) {
        ColorMatrix matrix = new ColorMatrix();
        switch (effect) {
            case 1:
                matrix.setSaturation(0f);
                break;
            case 2:
                matrix.setSaturation(0f);
                matrix.postConcat(new ColorMatrix(new float[]{1f, 0, 0, 0, 40, 0, 1f, 0, 0, 20, 0, 0, 1f, 0, -20, 0, 0, 0, 1, 0}));
                break;
            case 3:
                matrix.set(new float[]{0.9f, 0.1f, 0, 0, 20, 0.1f, 0.8f, 0.1f, 0, 10, 0, 0.2f, 0.6f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 4:
                matrix.set(new float[]{0.9f, 0, 0, 0, 0, 0, 1f, 0, 0, 10, 0, 0, 1.1f, 0, 30, 0, 0, 0, 1, 0});
                break;
            case 5:
                matrix.set(new float[]{1.1f, 0, 0, 0, 30, 0, 1f, 0, 0, 10, 0, 0, 0.9f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 6:
                matrix.setSaturation(1.8f);
                break;
            case 7:
                matrix.setSaturation(0.5f);
                // Fade: half saturation, then each channel scaled by 0.8 and lifted by 40, so
                // white becomes 255 * 0.8 + 40 = 244 and black becomes 40.
                matrix.postConcat(new ColorMatrix(new float[]{0.8f, 0, 0, 0, 40, 0, 0.8f, 0, 0, 40, 0, 0, 0.8f, 0, 40, 0, 0, 0, 1, 0}));
                break;
            case 8:
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            default:
                break;
        }
        return matrix;
    }

    private void selectEffect(int effect) {
        selectedEffect = effect;
        // Only the overlay view is filtered; its alpha from the slider still sets how much of the
        // look shows.
        effectImage.setColorFilter(new ColorMatrixColorFilter(effectMatrix(effect)));
    }

    /**
     * The photo with the chosen look drawn over it at the slider's opacity.
     */
    public final Bitmap bake() {
        // The copy is the plain lower layer; drawing the source over it through the filter at the
        // slider's alpha reproduces the two-view preview in one bitmap.
        Bitmap result = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(effectMatrix(selectedEffect)));
        paint.setAlpha(intensitySeekBar.getProgress() * 255 / 100);
        new Canvas(result).drawBitmap(sourceBitmap, 0, 0, paint);
        return result;
    }

    private final class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectHolder> {
        @Override
        public EffectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EffectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ratio, parent, false));
        }

        @Override
        public void onBindViewHolder(EffectHolder holder, int position) {
            holder.label.setText(NAMES[position]);
            // The selected item gets mcolor1 and the rest mcolor; the rebind after each tap moves
            // this highlight.
            holder.label.setBackgroundColor(ContextCompat.getColor(PixlabActivity.this, position == selectedEffect ? R.color.mcolor1 : R.color.mcolor));
        }

        @Override
        public int getItemCount() {
            return NAMES.length;
        }

        final class EffectHolder extends RecyclerView.ViewHolder {
            final TextView label;

            EffectHolder(View view) {
                super(view);
                label = view.findViewById(R.id.text_view_ratio_name);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skips taps on an item that currently has no adapter position, such as
                        // one being removed or rebound.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            selectEffect(getAdapterPosition());
                            // The whole list rebinds because both the old and the new selected
                            // labels change colour.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }
}
