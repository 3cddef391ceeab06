/*
 * Shows a grayscale copy of the editor bitmap in a SplashView with color, gray, manual-tint and
 * zoom tools, plus brush size and opacity sliders. The view, the source and working bitmaps, the
 * stroke list and both sliders live in static fields so that helpers such as FitClickListener can
 * reach them. Those helpers depend on onCreate having run first. Saving copies splashView.result
 * into EditorBitmaps.toolBitmap and finishes with RESULT_OK. A process-wide crash handler is
 * installed in onCreate and put back in onDestroy.
 */
package com.Altator.women.Fashiondress.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import style.ToolHighlighter;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.draw.SplashBrushView;
import com.Altator.women.Fashiondress.draw.SplashView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import app.imaging.EditorBitmaps;

import image.ImageFlipper;
import app.editor.PermissionResultBase;
import app.editor.adapter.ColorDripAdapter;
import app.ui.CollageSplashClickListener;
import crash.CrashHandler;
import brush.BrushState;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

public class SplashActivity extends PermissionResultBase implements SeekBar.OnSeekBarChangeListener, ColorDripAdapter.ColorDripListener {
    /**
     * Static so FitClickListener can reach the view without an activity reference; it is set in
     * onCreate and keeps pointing at the last created screen.
     */
    public static SplashView splashView;
    /**
     * Full-color input that every grayscale or tint step is rebuilt from, so repeated mode
     * switches do not stack filters on top of each other.
     */
    public static Bitmap sourceBitmap;
    /**
     * Grayscale or tinted copy of sourceBitmap; onColorSelected replaces it and hands it to
     * splashView as the displayed bitmap.
     */
    public static Bitmap workingBitmap;
    public static SplashBrushView brushView;

    /**
     * Raw Vector created anew in each onCreate; applyGrayscale empties it after refitting the
     * view.
     */
    public static Vector strokes;
    /**
     * Static so FitClickListener can read the size slider; onCreate sets the ranges to 0..100 for
     * size and 0..240 for opacity.
     */
    public static SeekBar sizeSeekBar, opacitySeekBar;

    public RelativeLayout rootLayout;
    public AdView adView;
    public RelativeLayout colorsLayout;
    public ImageView grayButton;
    public ImageView colorButton;
    public ImageView manualButton;
    public ImageView zoomButton;
    public TextView sizeValueText;
    public TextView opacityValueText;
    public RecyclerView colorRecycler;
    /**
     * Each selected color item is appended, so the list grows by one per selection and can hold
     * the same item many times.
     */
    public final ArrayList<ColorDripAdapter.ColorDripItem> colorItems = new ArrayList<>();
    /**
     * Display width in pixels, read once in onCreate.
     */
    public static int screenWidth;
    public Runnable ticker;
    /**
     * Default handler found before onCreate replaced it; onDestroy restores it.
     */
    private Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Handler this screen installed; onDestroy compares it by identity to see whether it is still
     * the default.
     */
    private Thread.UncaughtExceptionHandler crashHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_effect);
        // The current default is saved before it is replaced, so onDestroy can put it back.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler = new CrashHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        rootLayout = (RelativeLayout) findViewById(R.id.relativeLayoutContainer);
        brushView = (SplashBrushView) findViewById(R.id.brushView);

        strokes = new Vector<>();

        // getSize fills the Point with the display size, and only the width is kept.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);
        screenWidth = size.x;
        splashView = (SplashView) findViewById(R.id.drawingImageView);

        // If EditorBitmaps.toolBitmap is null, sourceBitmap keeps its earlier static value. It must be non-null by
        // the next line, because toGrayscale reads its size.
        if (EditorBitmaps.toolBitmap != null) {
            sourceBitmap = EditorBitmaps.toolBitmap;
        }
        // The working copy starts as grayscale and is always rebuilt from sourceBitmap, never from
        // itself.
        workingBitmap = toGrayscale(sourceBitmap);

        colorButton = (ImageView) findViewById(R.id.imageViewColor);
        grayButton = (ImageView) findViewById(R.id.imageViewGray);
        manualButton = (ImageView) findViewById(R.id.imageViewManual);
        zoomButton = (ImageView) findViewById(R.id.imageViewZoom);
        sizeValueText = (TextView) findViewById(R.id.textViewSizeValue);
        opacityValueText = (TextView) findViewById(R.id.textViewOpacityValue);
        colorsLayout = (RelativeLayout) findViewById(R.id.linearLayoutColors);
        sizeSeekBar = (SeekBar) findViewById(R.id.seekBarSize);
        opacitySeekBar = (SeekBar) findViewById(R.id.seekBarOpacity);
        // Size progress becomes a brush size of progress + 10 over the view scale, so the 0..100
        // range gives 10..110 at scale 1.
        sizeSeekBar.setMax(100);
        opacitySeekBar.setMax(240);
        // These start values come from the view and are clamped to each bar's max; the listeners
        // are attached only afterwards, so these calls do not reach onProgressChanged.
        sizeSeekBar.setProgress((int) splashView.brushSize);
        opacitySeekBar.setProgress(splashView.opacity);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        opacitySeekBar.setOnSeekBarChangeListener(this);
        splashView.refresh();

        final Handler handler = new Handler();

        // Re-posts itself every two seconds until the screen is destroyed
        ticker = new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) handler.postDelayed(ticker, 2000L);
            }
        };

        handler.post(ticker);

        colorRecycler = (RecyclerView) findViewById(R.id.recyclerViewColor);
        // Horizontal, non-reversed list for the color items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        colorRecycler.setLayoutManager(layoutManager);
        // The activity passed in implements ColorDripAdapter.ColorDripListener, whose
        // onColorSelected is defined below.
        colorRecycler.setAdapter(new ColorDripAdapter(this));

        colorRecycler.setVisibility(View.VISIBLE);

        findViewById(R.id.imageViewSaveSplash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result leaves EditorBitmaps.toolBitmap as it was.
                if (splashView.result != null) {
                    EditorBitmaps.toolBitmap = splashView.result;
                }
                Activity a = SplashActivity.this;
                // The intent carries only a marker extra; the edited bitmap goes back through the
                // static EditorBitmaps.toolBitmap.
                Intent i = new Intent(a, PhotoEditorActivity.class);
                i.putExtra("MESSAGE", "done");
                a.setResult(Activity.RESULT_OK, i);
                a.finish();
            }
        });
        findViewById(R.id.imageViewCloseSplash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.this.onBackPressed();
                SplashActivity.this.finish();
            }
        });

        findViewById(R.id.imageViewManual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual mode shows the colors panel and starts again from a fresh grayscale
                // display with the first list position selected.
                manualButton.setBackgroundResource(R.drawable.background_selected_color);
                colorButton.setBackgroundResource(R.drawable.background_unslelected);
                zoomButton.setBackgroundResource(R.drawable.background_unslelected);
                grayButton.setBackgroundResource(R.drawable.background_unslelected);
                // All four buttons get the same tint, so only the background resource marks the
                // selected tool.
                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, manualButton);
                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, colorButton);
                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, zoomButton);
                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, grayButton);

                colorsLayout.setVisibility(View.VISIBLE);

                // Mode 0 is shared by the color, gray and manual buttons; only the zoom button
                // sets mode 1.
                splashView.mode = 0;
                splashView.displayBitmap = toGrayscale(sourceBitmap);
                splashView.updateBitmap();
                splashView.redraw();
                ColorDripAdapter adapter = (ColorDripAdapter) colorRecycler.getAdapter();
                if (adapter != null) {
                    // Position 0 becomes the selection, and notifyDataSetChanged rebinds the list
                    // so it shows the change.
                    adapter.selectedPosition = 0;
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });


        findViewById(R.id.imageViewColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorButton.setBackgroundResource(R.drawable.background_selected_color);
                manualButton.setBackgroundResource(R.drawable.background_unslelected);
                zoomButton.setBackgroundResource(R.drawable.background_unslelected);
                grayButton.setBackgroundResource(R.drawable.background_unslelected);

                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, colorButton);
                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, manualButton);
                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, zoomButton);
                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, grayButton);

                // The color and gray modes hide the colors panel; only manual mode shows it.
                colorsLayout.setVisibility(View.GONE);

                splashView.mode = 0;
                // Color mode shows sourceBitmap itself rather than a filtered copy.
                splashView.displayBitmap = sourceBitmap;
                splashView.updateBitmap();


                splashView.redraw();
            }
        });

        findViewById(R.id.imageViewGray).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grayButton.setBackgroundResource(R.drawable.background_selected_color);
                colorButton.setBackgroundResource(R.drawable.background_unslelected);
                zoomButton.setBackgroundResource(R.drawable.background_unslelected);
                manualButton.setBackgroundResource(R.drawable.background_unslelected);

                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, grayButton);
                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, colorButton);
                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, zoomButton);
                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, manualButton);

                colorsLayout.setVisibility(View.GONE);

                splashView.mode = 0;
                // Gray mode builds a new grayscale copy on each click instead of reusing
                // workingBitmap, which may hold a tint.
                splashView.displayBitmap = toGrayscale(sourceBitmap);
                splashView.updateBitmap();


                splashView.redraw();
            }
        });

        findViewById(R.id.imageViewReset).setOnClickListener(new CollageSplashClickListener(this, 1));

        findViewById(R.id.imageViewFit).setOnClickListener(new FitClickListener());

        // zoom
        findViewById(R.id.imageViewZoom).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                zoomButton.setBackgroundResource(R.drawable.background_selected_color);
                manualButton.setBackgroundResource(R.drawable.background_unslelected);
                colorButton.setBackgroundResource(R.drawable.background_unslelected);
                grayButton.setBackgroundResource(R.drawable.background_unslelected);
                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, zoomButton);
                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, manualButton);
                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, colorButton);
                ToolHighlighter.tint(SplashActivity.this, R.color.text_color, grayButton);
                // Only the view mode changes; the displayed bitmap and the colors panel stay as
                // they were.
                splashView.mode = 1;
            }
        });
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both seek bars share this listener and are told apart by id; any other id returns at
        // once.
        int id = seekBar.getId();
        if (id != R.id.seekBarOpacity) {
            if (id != R.id.seekBarSize) {
                return;
            }
            Log.wtf("radious :", "" + sizeSeekBar.getProgress());
            // At scale 1 a progress of 40 gives 50, and at scale 2 it gives 25; the +10 keeps the
            // size above zero when progress is 0.
            splashView.brushSize = ((float) (sizeSeekBar.getProgress() + 10)) / splashView.scale;
            splashView.updateBrush();
            // The label shows the raw progress, not the computed brush size.
            sizeValueText.setText(String.valueOf(progress));
            return;
        }
        // The preview paint's alpha takes the raw progress (0..240), while the view's opacity gets
        // progress + 15, so progress 100 gives preview alpha 100 and view opacity 115.
        brushView.enabled = false;
        // The preview shape follows the brush size last set from the size bar.
        brushView.setShapeRadiusRatio(splashView.brushSize);

        BrushState mBrushState = brushView.state;
        int opacity = opacitySeekBar.getProgress();

        mBrushState.paint.setAlpha(opacity);
        brushView.invalidate();
        splashView.opacity = progress + 15;

        splashView.updateBrush();
        // Like the size label, this shows the raw progress.
        opacityValueText.setText(String.valueOf(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        Paint mCurrentBrushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCurrentBrushPaint.setColor(Color.GREEN);
    }



    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    //*****************************gray color converter**************************
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    public final void applyGrayscale() {

        // Posted to rootLayout, so the work runs later on the UI thread. It rebuilds workingBitmap
        // from sourceBitmap, refreshes the view, refits it at scale 1 and clears the strokes.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                Bitmap original = sourceBitmap;
                SplashActivity.workingBitmap = SplashActivity.toGrayscale(original);
                splashView.refresh();

                // Same scale reset, fit and brush apply order as FitClickListener, followed here
                // by updateBrush.
                splashView.scale = 1.0f;
                splashView.fit();
                splashView.applyBrush();
                splashView.updateBrush();
                SplashActivity.strokes.clear();

            }
        });

    }


    @Override
    public final void onColorSelected(ColorDripAdapter.ColorDripItem item) {
        // Both branches run the same steps: they rebuild a grayscale copy and redraw it through a
        // diagonal ColorMatrix that scales each channel by the item's channel value over 256. For
        // example, color 0xFF8040C0 gives factors 0.5, 0.25 and 0.75, so a gray pixel of 200
        // becomes about red 100, green 50 and blue 150, with alpha scaled by 255/256.
        if (!item.isColor) {
            workingBitmap = toGrayscale(sourceBitmap);
            // Tint with color
            Canvas canvas = new Canvas(workingBitmap);
            Paint paint = new Paint();
            int color = item.color;

            float r = (float) ((color >> 16) & 0xFF);
            float g = (float) ((color >> 8) & 0xFF);

            float b = (float) (color & 0xFF);
            float a = (float) ((color >> 24) & 0xFF);

            ColorMatrixColorFilter matrixColorFilter = new ColorMatrixColorFilter(new float[]{
                    r / 256, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, g / 256, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, b / 256, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, a / 256, 0.0f});

            paint.setColorFilter(matrixColorFilter);

            // Source and target are the same bitmap, so the tinted pixels replace the gray ones in
            // workingBitmap.
            canvas.drawBitmap(workingBitmap, 0, 0, paint);
        } else {
            workingBitmap = toGrayscale(sourceBitmap);
            // Tint with color
            Canvas canvas = new Canvas(workingBitmap);
            Paint paint = new Paint();
            int color = item.color;

            float r = (float) ((color >> 16) & 0xFF);
            float g = (float) ((color >> 8) & 0xFF);
            float b = (float) (color & 0xFF);
            float a = (float) ((color >> 24) & 0xFF);
            ColorMatrixColorFilter matrixColorFilter = new ColorMatrixColorFilter(new float[]{
                    r / 256, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, g / 256, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, b / 256, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, a / 256, 0.0f});

            paint.setColorFilter(matrixColorFilter);

            canvas.drawBitmap(workingBitmap, 0, 0, paint);
        }
        // The tinted bitmap becomes the view's display, followed by the same updateBitmap and
        // redraw order the mode buttons use.
        splashView.displayBitmap = workingBitmap;
        splashView.updateBitmap();
        splashView.redraw();

        colorItems.add(item);

    }

    @Override
    public final void onPause() {

        super.onPause();
    }

    @Override
    public final void onResume() {

        super.onResume();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 with RESULT_OK takes the file branch; any other combination needs a data Uri,
        // or it is logged and ignored.
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (ImageFlipper.isValidPath(null)) {
                final File finalFile = new File((String) null);
                if (finalFile.exists()) {
                    FileProvider.getUriForFile(this, "com.Altator.women.Fashiondress", finalFile);

                    applyGrayscale();
                }
            } else {
                return;
            }
        } else if (data == null || data.getData() == null) {
            Log.e("TAG", "");
            return;
        } else {
            if (requestCode == 3) {
                data.getData();
            }
            // applyGrayscale runs only when ImageFlipper.isValidPath returns true.
            if (ImageFlipper.isValidPath(null)) {

                applyGrayscale();
            }
        }
    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Restores the earlier default only if this screen's handler is still installed, so a
        // handler set by a later screen stays in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        // Both references are dropped so this activity no longer holds either handler.
        crashHandler = null;
        previousHandler = null;
    }

}
