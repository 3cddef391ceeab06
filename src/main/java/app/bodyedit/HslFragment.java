/*
 * Three seek bars, each 0..200 and centred at 100, feed buildMatrix, which chains saturation, a
 * hue rotation and a lightness shift into one ColorMatrix. Each slider move rebuilds the matrix
 * and sets it as a filter on previewImage, leaving bitmap untouched. Save runs applyTo on bitmap
 * with the same matrix, so the saved picture matches the preview, and passes it to deliver.
 */
package app.bodyedit;

import android.annotation.SuppressLint;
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

import com.Altator.women.Fashiondress.R;

/**
 * Hue, saturation and lightness sliders over the whole photo. The preview uses a colour filter;
 * Save bakes the same matrix into a new bitmap and hands it to the PhotoEditorActivity listener.
 */
public class HslFragment extends EditorToolFragment implements SeekBar.OnSeekBarChangeListener {

    public Bitmap bitmap;
    public HslListener listener;

    public ImageView previewImage;
    public SeekBar hueSeekBar;
    public SeekBar saturationSeekBar;
    public SeekBar lightnessSeekBar;
    public TextView valueText;

    public interface HslListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFullScreen(inflater, container, R.layout.fragment_hsl);
        previewImage = view.findViewById(R.id.image_view_hsl);
        previewImage.setImageBitmap(bitmap);
        valueText = view.findViewById(R.id.text_view_hsl_value);
        hueSeekBar = view.findViewById(R.id.seekbar_hue);
        saturationSeekBar = view.findViewById(R.id.seekbar_saturation);
        lightnessSeekBar = view.findViewById(R.id.seekbar_lightness);
        // The listener is attached after the bar is centred, so setting the start value fires no
        // callback.
        for (SeekBar seekBar : new SeekBar[]{hueSeekBar, saturationSeekBar, lightnessSeekBar}) {
            seekBar.setMax(200);
            seekBar.setProgress(100);
            seekBar.setOnSeekBarChangeListener(this);
        }
        view.findViewById(R.id.image_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.image_view_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(listener, applyTo(bitmap));
            }
        });
        return view;
    }

    /**
     * Hue turns by -180..180 degrees, saturation scales by 0..2 and lightness shifts each channel
     * by -100..100; every slider is centred at 100.
     */
    public final ColorMatrix buildMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturationSeekBar.getProgress() / 100f);
        // postConcat applies the hue turn after the saturation step; progress 150 gives (150 -
        // 100) * 1.8 = 90 degrees.
        matrix.postConcat(hueMatrix((hueSeekBar.getProgress() - 100) * 1.8f));
        // The shift goes in the fifth column, the constant added to R, G and B on the 0..255
        // scale; progress 130 adds 30 to each channel and leaves alpha alone.
        float shift = lightnessSeekBar.getProgress() - 100;
        matrix.postConcat(new ColorMatrix(new float[]{
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0}));
        return matrix;
    }

    /**
     * At 0 degrees cos is 1 and sin is 0, so each row reduces to the identity; the first row gives
     * lr + (1 - lr) = 1, lg - lg = 0 and lb - lb = 0. Other angles mix the channels around the lr,
     * lg and lb weights.
     */
    private static ColorMatrix hueMatrix(float degrees) {
        double angle = Math.toRadians(degrees);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float lr = 0.213f;
        float lg = 0.715f;
        float lb = 0.072f;
        return new ColorMatrix(new float[]{
                lr + cos * (1 - lr) + sin * (-lr), lg + cos * (-lg) + sin * (-lg), lb + cos * (-lb) + sin * (1 - lb), 0, 0,
                lr + cos * (-lr) + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * (-lb) + sin * -0.283f, 0, 0,
                lr + cos * (-lr) + sin * (-(1 - lr)), lg + cos * (-lg) + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
    }

    public final Bitmap applyTo(Bitmap source) {
        // The result is a new ARGB_8888 bitmap of the source's size, and source itself is only
        // read.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(buildMatrix()));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        previewImage.setColorFilter(new ColorMatrixColorFilter(buildMatrix()));
        // valueText shows the offset from centre of whichever bar moved last; progress 40 shows
        // -60.
        valueText.setText(String.valueOf(progress - 100));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
