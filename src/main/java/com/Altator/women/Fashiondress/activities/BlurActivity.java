/*
 * Lets the user brush a blur onto the photo. The input is blurred once at the Blur slider's
 * strength, and SplashView gets a mutable copy of the photo as result plus a displayBitmap that
 * selectMode switches between the blurred and the sharp bitmap. Releasing the strength slider
 * re-blurs the source, the size slider sets the brush width, and Save passes SplashView's result
 * to finishWithResult.
 */
package com.Altator.women.Fashiondress.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.draw.SplashView;
import app.imaging.EditorBitmaps;

import app.imaging.BitmapUtils;

/**
 * Blur brush: the finger blurs the photo where it paints ("Blur", strength from the Blur slider)
 * or paints the sharp photo back ("Erase"). Done returns the painted picture.
 */
public class BlurActivity extends EditorToolActivity {

    public Bitmap sourceBitmap;
    public Bitmap blurredBitmap;
    public SplashView splashView;
    public SeekBar strengthSeekBar;
    public SeekBar sizeSeekBar;
    public TextView blurButton;
    public TextView eraseButton;
    /**
     * Remembered so that a re-blur can reapply the current mode; it stays false until Erase is
     * tapped.
     */
    private boolean eraseMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur);
        sourceBitmap = loadInput(EditorBitmaps.toolBitmap);
        // If loadInput finds no bitmap in EditorBitmaps.toolBitmap or the temp file, the screen
        // closes before any view is looked up.
        if (sourceBitmap == null) {
            finish();
            return;
        }
        splashView = findViewById(R.id.splash_view);
        strengthSeekBar = findViewById(R.id.seekbar_blur);
        sizeSeekBar = findViewById(R.id.seekbar_size);
        blurButton = findViewById(R.id.text_view_brush);
        eraseButton = findViewById(R.id.text_view_erase);
        // Both progress values are set before the listeners are attached, so no callback runs
        // here; the steps below apply the starting strength and brush size by hand.
        strengthSeekBar.setMax(20);
        strengthSeekBar.setProgress(6);
        sizeSeekBar.setMax(100);
        sizeSeekBar.setProgress(30);
        blurredBitmap = BitmapUtils.blur(sourceBitmap, strengthSeekBar.getProgress());
        splashView.result = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        splashView.displayBitmap = blurredBitmap;
        // Brush width is slider progress plus 10, giving 10..110; the starting progress 30 gives
        // 40.
        splashView.brushSize = sizeSeekBar.getProgress() + 10;
        splashView.updateBitmap();
        splashView.fit();

        blurButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode(false);
            }
        });
        eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode(true);
            }
        });
        strengthSeekBar.setOnSeekBarChangeListener(new SimpleSeekListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Blurring only on release avoids one blur per drag step, and progress 0 is raised
                // to 1. selectMode then pushes the new blurred bitmap to the view in Blur mode, or
                // keeps the sharp one in Erase mode while storing the new blur for later.
                blurredBitmap = BitmapUtils.blur(sourceBitmap, Math.max(1, seekBar.getProgress()));
                selectMode(eraseMode);
            }
        });
        sizeSeekBar.setOnSeekBarChangeListener(new SimpleSeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                splashView.brushSize = progress + 10;
                splashView.updateBrush();
            }
        });
        findViewById(R.id.image_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.image_view_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(splashView.result);
            }
        });
    }

    private void selectMode(boolean erase) {
        eraseMode = erase;
        blurButton.setBackgroundResource(erase ? R.drawable.background_unslelected : R.drawable.background_selected_color);
        eraseButton.setBackgroundResource(erase ? R.drawable.background_selected_color : R.drawable.background_unslelected);
        // Erase shows the sharp source so painting brings it back; Blur shows the blurred copy.
        splashView.displayBitmap = erase ? sourceBitmap : blurredBitmap;
        splashView.updateBitmap();
    }
}
