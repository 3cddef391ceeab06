/*
 * Shows a cut-out image in motionView and draws a repeated motion trail from it into coverView,
 * using a direction, a repeat count and an opacity. The image arrives through the static
 * resultBitmap, which a one-shot layout listener copies into motionView and editedBitmap. Tapping
 * the eraser icon hands editedBitmap to StickerEraseActivity with request code 1024; when that
 * returns RESULT_OK with resultBitmap set, hasResult turns on and applyAlpha renders the trail.
 * Three seek bars (rotation 0–360, count 0–50, opacity 0–100) get their own listener classes, and
 * saving draws coverView's parent into EditorBitmaps.toolBitmap before finishing with RESULT_OK.
 */
package com.Altator.women.Fashiondress.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.editor.OpacitySeekListener;
import app.editor.CountSeekListener;
import app.editor.RotateSeekListener;
import app.editor.PermissionResultBase;
import app.ui.BitmapResetTask;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.StickerEraseActivity;
import com.Altator.women.Fashiondress.views.MotionView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import app.imaging.EditorBitmaps;

public class Motion extends PermissionResultBase {
    public ImageView coverView;
    /**
     * Direction in radians waiting to be applied; the constructor sets it to 0 and applyAlpha
     * copies it into currentAlpha.
     */
    public double alphaValue;
    public MotionView motionView;
    public ImageView saveView;
    public SeekBar opacitySeekBar;
    /**
     * Static hand-off slot read twice: by the layout listener for the first image, and by
     * onActivityResult for the cut-out returned from request 1024.
     */
    public static Bitmap resultBitmap;
    public final double degrees = 30.0;
    public TextView countValue;
    /**
     * Starts at 30 degrees, about 0.5236 radians, but the first applyAlpha call overwrites it with
     * alphaValue.
     */
    public double currentAlpha = Math.toRadians(degrees);
    /**
     * Trail opacity on the 0–255 scale passed to drawMotion; onCreate shows it to the user as a
     * percentage.
     */
    public int opacity = 200;

    public TextView opacityValue;
    public AdView adView;
    public TextView rotateValue;
    /**
     * Stays false until a cut-out comes back from the eraser, so applyAlpha draws nothing before
     * then.
     */
    public boolean hasResult = false;
    public Bitmap editedBitmap = null;

    /**
     * Nulling the seek bars makes each setup block in onCreate run on first creation.
     */
    public Motion() {
        this.alphaValue = 0.0d;
        this.editedBitmap = null;
        this.countSeekBar = null;
        this.opacitySeekBar = null;
        this.rotateSeekBar = null;
    }

    public SeekBar countSeekBar;
    public SeekBar rotateSeekBar;

    /**
     * Copies alphaValue (the trail direction in radians) into currentAlpha; once hasResult is set
     * by a returned cut-out, redraws the motion trail into coverView.
     */
    public final void applyAlpha() {
        currentAlpha = this.alphaValue;
        if (hasResult) {
            Log.d("alpha=", "" + currentAlpha);
            android.graphics.Bitmap.Config config = android.graphics.Bitmap.Config.ARGB_8888;
            // coverView gets a new bitmap on every call, built from editedBitmap, the count bar's
            // current progress and the opacity field.
            coverView.setImageBitmap(motionView.drawMotion(editedBitmap, currentAlpha, countSeekBar.getProgress(), opacity, config));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE; Android requires it before setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_motion);
        adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.crop_progress_bar);
        motionView =  (MotionView) findViewById(R.id.imageViewTouch);
        coverView = (ImageView) findViewById(R.id.imageViewCover);
        ImageView stickerEraseView = (ImageView) findViewById(R.id.image_view_compare_eraser);
        saveView = (ImageView) findViewById(R.id.imageViewSaveMotion);
        motionView.setImageBitmap(null);
        motionView.setDisplayType(MotionView.DisplayType.FIT_TO_SCREEN);
        MobileAds.initialize(this, new BitmapResetTask(1));
        // The image is assigned only after the first layout pass, once motionView has been
        // measured.
        motionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once; later layout passes would
                // otherwise reset editedBitmap to resultBitmap.
                motionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Bitmap bitmap = resultBitmap;
                motionView.setImageBitmap(bitmap);
                editedBitmap = bitmap;
            }
        });
        // Each guard relies on the constructor's nulls and binds a bar, its value label and its
        // listener only once.
        if (this.rotateSeekBar == null) {
            this.rotateSeekBar = (SeekBar) findViewById(R.id.seekbarRotate);
            this.rotateValue = (TextView) findViewById(R.id.textViewValueRotate);
            this.rotateSeekBar.setMax(360);
            this.rotateSeekBar.setProgress(0);
            this.rotateValue.setText("0");
            this.rotateSeekBar.setOnSeekBarChangeListener(new RotateSeekListener(this));
        }
        if (this.countSeekBar == null) {
            this.countSeekBar = (SeekBar) findViewById(R.id.seekbarCount);
            this.countValue = (TextView) findViewById(R.id.textViewValueCount);
            this.countSeekBar.setMax(50);
            this.countSeekBar.setProgress(2);
            this.countValue.setText("2");
            this.countSeekBar.setOnSeekBarChangeListener(new CountSeekListener(this));
        }
        if (this.opacitySeekBar == null) {
            this.opacitySeekBar = (SeekBar) findViewById(R.id.seekbarOpacity);
            this.opacityValue = (TextView) findViewById(R.id.textViewValueOpacity);
            this.opacitySeekBar.setMax(100);
            // The local shadows the field and converts 0–255 to 0–100 with integer division: 200 *
            // 100 / 255 = 20000 / 255 = 78.
            int opacity = (this.opacity * 100) / 255;
            this.opacityValue.setText(opacity+"");
            this.opacitySeekBar.setProgress(opacity);
            this.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        }
        this.saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Draws coverView's parent rather than coverView, so the saved bitmap takes the
                // parent's size and includes everything drawn in it.
                View picture = (View) coverView.getParent();
                EditorBitmaps.toolBitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
                picture.draw(new android.graphics.Canvas(EditorBitmaps.toolBitmap));
                // The intent carries only the MESSAGE flag; the image itself travels through
                // EditorBitmaps.toolBitmap.
                setResult(RESULT_OK, new Intent(Motion.this, PhotoEditorActivity.class).putExtra("MESSAGE", "done"));
                finish();
            }
        });
        findViewById(R.id.image_view_compare_eraser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The eraser gets the bitmap through a static field, not the intent; 1024 is the
                // code onActivityResult checks.
                StickerEraseActivity.cachedBitmap = editedBitmap;
                Intent intent = new Intent(Motion.this, StickerEraseActivity.class);
                intent.putExtra("openFrom", "openFromMotion");
                startActivityForResult(intent, 1024);
            }
        });
        findViewById(R.id.imageViewCloseMotion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Motion.this.onBackPressed();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; if resultBitmap is null the screen is left as it was.
        if (resultCode == -1 && requestCode == 1024) {
            if (resultBitmap != null) {
                editedBitmap = resultBitmap;
                coverView.setImageBitmap(null);
                // hasResult must be set before applyAlpha, which draws only when it is true.
                hasResult = true;
                applyAlpha();
            }
        }
    }


    // Builds 30dp item layout params with 5dp margins; the result is not kept.
    static {
        float size = 30;
        // At a density of 2.0 this gives 60 × 60 px with 10 px margins on every side.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams((int) (Resources.getSystem().getDisplayMetrics().density * size), (int) (size * Resources.getSystem().getDisplayMetrics().density));
        int i = (int) (5.0f * Resources.getSystem().getDisplayMetrics().density);
        layoutParams.setMargins(i, i, i, i);
    }
}
