/*
 * Runs the sticker erase screen. onCreate binds the tool buttons, seek bars and ads, and one
 * second later draws a tiled background and starts the import task on a worker thread. Until
 * eraserView is set, onClick allows only the back button. After that, tool taps set the EraserView
 * mode, and highlightTool recolors the tool strip and shows the matching settings panel. Save
 * takes the view's final bitmap, sizes it to saveWidth by saveHeight and masks originalBitmap with
 * it into AppState.previewBitmap. It then starts an ad countdown whose callback moves on to the
 * editor.
 */
package com.Altator.women.Fashiondress;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ui.AppState;
import app.ui.BitmapUtils;
import app.ui.ImageResourceUpdater;
import app.ui.ImportDismissListener;
import app.ui.PermissionAwareActivity;
import app.ui.StickerEraseAlphaSeekListener;
import app.ui.StickerEraseOffsetSeekListener;
import app.ui.StickerEraseRadiusListener;
import app.ui.StickerEraseSizeSeekListener;
import app.ui.StickerPaddingTask;
import app.ui.StickerThresholdListener2;
import dialogs.DialogHelper;
import views.AdLoadingHelper;

public class StickerEraseActivity1 extends PermissionAwareActivity implements View.OnClickListener {
    public ImageView backgroundCover;
    /**
     * Pattern step for the next Background tap, in the range 1 to 6. Because it is static it
     * outlives the activity, so onCreate sets it back to 1.
     */
    public static int backgroundIndex = 1;
    public RelativeLayout backgroundLayout;
    public Bitmap originalBitmap;
    public LinearLayout saveButton;
    public LinearLayout backButton;
    public TextView brushOffsetText;
    public TextView brushSizeText;
    public SeekBar brushOffsetSeek;
    public RelativeLayout autoLayout;
    public LinearLayout autoPanel;
    /**
     * Screen height minus 120 dp. It is the height of every tiled background drawn here.
     */
    public int canvasHeight;
    public RelativeLayout eraserLayout;
    public LinearLayout eraserPanel;
    public EraserView eraserView;
    public RelativeLayout restoreLayout;
    public RelativeLayout extractLayout;
    public RelativeLayout lassoPanel;
    public RelativeLayout insideCutLayout;
    public RelativeLayout outsideCutLayout;
    public RelativeLayout mainLayout;
    public RelativeLayout seekBarLayout;
    public TextView offsetText;
    public TextView extractOffsetText;
    public SeekBar offsetSeek;
    public SeekBar extractOffsetSeek;
    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView previewImage;
    /**
     * True until onCreate has attached all the seek bar listeners.
     */
    public boolean initializing = true;
    public boolean isImporting = false;
    /** Set by the import task when the picture could not be prepared. */
    public boolean loadFailed;
    /** Shown while the auto eraser works. */
    public View loadingView;
    public RelativeLayout zoomLayout;
    public SeekBar sizeSeek;
    public SeekBar thresholdSeek;

    public AdRequest adRequest;
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * Countdown started by each save. A new save cancels the previous one first, so only one
     * countdown runs at a time.
     */
    public AdCountDownTimerEraser adTimer;
    /**
     * Length in milliseconds given to each AdCountDownTimerEraser, fixed at 1500 by the
     * constructor.
     */
    public final long adTimeoutMillis;

    public StickerEraseActivity1() {
        this.adTimeoutMillis = 1500;
    }

    /**
     * Static bitmap that onDestroy recycles and clears when it is set.
     */
    public static Bitmap cachedBitmap = null;
    /**
     * Result of the last save. It is static so that AdResultCallback can read it after this screen
     * finishes.
     */
    public static Bitmap savedBitmap = null;

    /**
     * Display width in pixels, used as the width of the tiled background.
     */
    public int screenWidth;

    @SuppressLint("WrongConstant")
    public final void highlightTool(int id) {
        if (id == R.id.relativeLayoutEraser) {
            View tAuto = AdLoadingHelper.highlightAndFind(this, R.color.mcolor2, findViewById(R.id.relativeLayoutEraser), R.id.relativeLayoutAuto);
            View tExt = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tAuto, R.id.relativeLayoutExtract);
            View tRest = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tExt, R.id.relativeLayoutRestore);
            View tZoom = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tRest, R.id.relativeLayoutZoom);
            View tBg = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tZoom, R.id.relativeLayoutBackground);
            tBg.setBackgroundColor(getResources().getColor(R.color.mcolor1));

            brushOffsetSeek.setProgress(eraserView.getOffset() + 150);

            eraserPanel.setVisibility(View.VISIBLE);
            autoPanel.setVisibility(View.GONE);
            lassoPanel.setVisibility(View.GONE);
        }
        if (id == R.id.relativeLayoutAuto) {
            View tAuto = AdLoadingHelper.highlightAndFind(this, R.color.mcolor2, findViewById(R.id.relativeLayoutAuto), R.id.relativeLayoutEraser);
            View tExt = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tAuto, R.id.relativeLayoutExtract);
            View tRest = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tExt, R.id.relativeLayoutRestore);
            View tZoom = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tRest, R.id.relativeLayoutZoom);
            View tBg = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tZoom, R.id.relativeLayoutBackground);
            tBg.setBackgroundColor(getResources().getColor(R.color.mcolor1));

            // The Auto tool shows the auto panel, whose seek bar is offsetSeek.
            offsetSeek.setProgress(eraserView.getOffset() + 150);

            eraserPanel.setVisibility(View.GONE);
            autoPanel.setVisibility(View.VISIBLE);
            lassoPanel.setVisibility(View.GONE);
        }
        if (id == R.id.relativeLayoutExtract) {
            View tAuto = AdLoadingHelper.highlightAndFind(this, R.color.mcolor2, findViewById(R.id.relativeLayoutExtract), R.id.relativeLayoutEraser);
            View tExt = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tAuto, R.id.relativeLayoutAuto);
            View tRest = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tExt, R.id.relativeLayoutRestore);
            View tZoom = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tRest, R.id.relativeLayoutZoom);
            View tBg = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tZoom, R.id.relativeLayoutBackground);
            tBg.setBackgroundColor(getResources().getColor(R.color.mcolor1));

            // Extract shows the lasso panel, whose seek bar is extractOffsetSeek.
            extractOffsetSeek.setProgress(eraserView.getOffset() + 150);

            eraserPanel.setVisibility(View.GONE);
            autoPanel.setVisibility(View.GONE);
            lassoPanel.setVisibility(View.VISIBLE);
        }
        if (id == R.id.relativeLayoutRestore) {
            View tAuto = AdLoadingHelper.highlightAndFind(this, R.color.mcolor2, findViewById(R.id.relativeLayoutRestore), R.id.relativeLayoutEraser);
            View tExt = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tAuto, R.id.relativeLayoutExtract);
            View tRest = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tExt, R.id.relativeLayoutAuto);
            View tZoom = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tRest, R.id.relativeLayoutZoom);
            View tBg = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tZoom, R.id.relativeLayoutBackground);
            tBg.setBackgroundColor(getResources().getColor(R.color.mcolor1));


            // Restore shares the eraser panel and its brushOffsetSeek with the Eraser tool.
            brushOffsetSeek.setProgress(eraserView.getOffset() + 150);

            eraserPanel.setVisibility(View.VISIBLE);
            autoPanel.setVisibility(View.GONE);
            lassoPanel.setVisibility(View.GONE);
        }
        if (id == R.id.relativeLayoutZoom) {
            View tAuto = AdLoadingHelper.highlightAndFind(this, R.color.mcolor2, findViewById(R.id.relativeLayoutZoom), R.id.relativeLayoutEraser);
            View tExt = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tAuto, R.id.relativeLayoutExtract);
            View tRest = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tExt, R.id.relativeLayoutRestore);
            View tZoom = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tRest, R.id.relativeLayoutAuto);
            View tBg = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tZoom, R.id.relativeLayoutBackground);
            tBg.setBackgroundColor(getResources().getColor(R.color.mcolor1));


            // Zoom has no settings, so all three panels are hidden.
            eraserPanel.setVisibility(View.GONE);
            autoPanel.setVisibility(View.GONE);
            lassoPanel.setVisibility(View.GONE);
        }
    }
    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, so only the exit layout is shown.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.exit1);
        TextView textView = (TextView) dialog.findViewById(R.id.textView);
        textView.setText("Do you want to exit this page?");
        textView.setGravity(Gravity.CENTER);
        TextView btnYes = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.button);
        TextView btnNo = (TextView) dialog.findViewById(R.id.button1);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.frameBitmap != null) {
                }
                // Dismisses the dialog before finishing, so it is not left attached to a finishing
                // activity.
                dialog.dismiss();
                finish();
            }
        });
        btnNo.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Until the import has set eraserView, every button except back shows a warning, because
        // each later branch uses eraserView.
        if (eraserView == null && v.getId() != R.id.btn_back) {
            Toast.makeText(this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
            return;

        }else if(id == R.id.imageViewUndo){
            // Undo shows a non-cancelable spinner and posts the undo itself to the UI thread. A
            // worker thread then keeps the spinner up for 500 ms and dismisses it.
            final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
            progressDialog.setCancelable(false);
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                eraserView.undo();
                            }
                        });
                        // The pause keeps the spinner visible for at least half a second. If the
                        // sleep is interrupted, the catch only prints the trace and the dismiss
                        // below still runs.
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog.dismiss();
                }
            }).start();
            return;

        }else if(id == R.id.imageViewRedo) {
            // Redo uses the same spinner, UI-thread post and 500 ms pause as undo.
            final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.redoing) + "...", true);
            progressDialog.setCancelable(false);
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                eraserView.redo();
                            }
                        });
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog.dismiss();
                }
            }).start();
            return;


        }else if (id == R.id.save_image_btn) {
            // When the view has no final bitmap, save just finishes the screen and no ad is shown.
            savedBitmap = eraserView.getFinalBitmap();
            if (savedBitmap != null) {
                try {
                    // pad, crop the padding away and scale back to the target size before masking the base bitmap
                    int padding = BitmapUtils.dpToPx(42.0f, this);
                    // With padding p, the bitmap is fitted to (saveWidth + 2p) by (saveHeight +
                    // 2p) and p pixels are cut from each edge. For a 500 by 700 target with p =
                    // 84, a 668 by 868 fit is cropped back to 500 by 700.
                    savedBitmap = BitmapUtils.scaleToFit(savedBitmap, saveWidth + padding + padding, saveHeight + padding + padding);
                    savedBitmap = Bitmap.createBitmap(savedBitmap, padding, padding, savedBitmap.getWidth() - (padding + padding), savedBitmap.getHeight() - (padding + padding));
                    // Forces the exact saveWidth by saveHeight size even when scaleToFit kept a
                    // different aspect ratio.
                    savedBitmap = Bitmap.createScaledBitmap(savedBitmap, saveWidth, saveHeight, true);
                    // The masked result goes into both the static savedBitmap and
                    // AppState.previewBitmap.
                    AppState.previewBitmap=savedBitmap = BitmapUtils.applyMask(originalBitmap,savedBitmap);
                    Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.adsloading);
                    // A transparent background and no outside-touch dismissal keep the ad loading
                    // dialog on screen until the timer acts on it.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCanceledOnTouchOutside(false);
                    if (adTimer != null) {
                        adTimer.cancel();
                    }
                    // The new timer gets the dialog, so the timer, not this method, decides when
                    // the dialog closes and what follows.
                    adTimer = new AdCountDownTimerEraser(this, adTimeoutMillis, dialog);
                    adTimer.start();
                    dialog.show();

                } catch (OutOfMemoryError e3) {
                    e3.printStackTrace();
                    Toast.makeText(this, "Not enough memory to save this image", Toast.LENGTH_SHORT).show();
                }
            }else {
                finish();
            }
        }
        else if(id == R.id.relativeLayoutBackground){
            // Background is not a mode tool, so all five other tool buttons are set to mcolor1.
            View tAuto = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, findViewById(R.id.relativeLayoutBackground), R.id.relativeLayoutAuto);
            View tExt = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tAuto, R.id.relativeLayoutEraser);
            View tRest = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tExt, R.id.relativeLayoutExtract);
            View tZoom = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tRest, R.id.relativeLayoutRestore);
            View tBg = AdLoadingHelper.highlightAndFind(this, R.color.mcolor1, tZoom, R.id.relativeLayoutZoom);
            tBg.setBackgroundColor(getResources().getColor(R.color.mcolor1));

            // cycle through the six background patterns
            if (backgroundIndex == 1) {
                // Each step draws one pattern and stores the next step. Step 1 draws tbg1 and
                // stores 2, and step 6 draws tbg and stores 1, so six taps return to the start.
                backgroundIndex = 2;
                // Clears the old image before the new tiled bitmap is set.
                backgroundCover.setImageBitmap(null);
                backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg1, screenWidth, canvasHeight));
                BitmapUtils.maskWithCircle(this, R.drawable.tbg1);
            } else if (backgroundIndex == 2) {
                backgroundIndex = 3;
                backgroundCover.setImageBitmap(null);
                backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg2, screenWidth, canvasHeight));
                BitmapUtils.maskWithCircle(this, R.drawable.tbg2);
            } else if (backgroundIndex == 3) {
                backgroundIndex = 4;
                backgroundCover.setImageBitmap(null);
                backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg3, screenWidth, canvasHeight));
                BitmapUtils.maskWithCircle(this, R.drawable.tbg3);
            } else if (backgroundIndex == 4) {
                backgroundIndex = 5;
                backgroundCover.setImageBitmap(null);
                backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg4, screenWidth, canvasHeight));
                BitmapUtils.maskWithCircle(this, R.drawable.tbg4);
            } else if (backgroundIndex == 5) {
                backgroundIndex = 6;
                backgroundCover.setImageBitmap(null);
                backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg5, screenWidth, canvasHeight));
                BitmapUtils.maskWithCircle(this, R.drawable.tbg5);
            } else if (backgroundIndex == 6) {
                backgroundIndex = 1;
                backgroundCover.setImageBitmap(null);
                backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg, screenWidth, canvasHeight));
                BitmapUtils.maskWithCircle(this, R.drawable.tbg);
            }



        }
        else{
            // Mode numbers passed to setMODE: Eraser 1, Auto 2, Extract 3, Restore 4 and Zoom 0.
            int i2;
            if(id == R.id.relativeLayoutEraser ){

                highlightTool(  R.id.relativeLayoutEraser);
                eraserView.setEditEnabled(true);
                // Removes any ZoomTouchListener that an earlier Zoom tap installed, so main_rel
                // stops handling pan and zoom touches.
                mainLayout.setOnTouchListener(null);
                i2 = 1;

                eraserView.setMODE(i2);
                eraserView.invalidate();
                return;

            }else if(id == R.id.relativeLayoutRestore ){

                highlightTool(  R.id.relativeLayoutRestore);
                eraserView.setEditEnabled(true);
                mainLayout.setOnTouchListener(null);
                i2 = 4;

                eraserView.setMODE(i2);
                eraserView.invalidate();
                return;
            }else if(id == R.id.relativeLayoutExtract ){

                highlightTool(  R.id.relativeLayoutExtract);
                eraserView.setEditEnabled(true);
                mainLayout.setOnTouchListener(null);
                i2 = 3;

                eraserView.setMODE(i2);
                eraserView.invalidate();
                return;
            }

            else if(id == R.id.relativeLayoutAuto ){

                highlightTool(  R.id.relativeLayoutAuto);
                eraserView.setEditEnabled(true);
                mainLayout.setOnTouchListener(null);
                i2 = 2;

                eraserView.setMODE(i2);
                eraserView.invalidate();
                return;
            }
            else
            if(id == R.id.relativeLayoutZoom ){

                // Zoom turns off editing and gives main_rel a ZoomTouchListener, so touches move
                // the picture instead of changing pixels.
                eraserView.setEditEnabled(false);
                mainLayout.setOnTouchListener(new ZoomTouchListener());

                highlightTool(  R.id.relativeLayoutZoom);
                i2 = 0;
                eraserView.setMODE(i2);
                eraserView.invalidate();
                return;
            }

            // The inside and outside cut buttons only set the cut side on the view and stop both
            // buttons' animations. Ids that match no branch fall through and do nothing.
            if(id == R.id.inside_cut_lay ){

                eraserView.setInsideCut(true);
                insideCutLayout.clearAnimation();
                outsideCutLayout.clearAnimation();

                return;
            }
            if(id == R.id.outside_cut_lay ){

                eraserView.setInsideCut(false);
                insideCutLayout.clearAnimation();
                outsideCutLayout.clearAnimation();
                return;
            }
        }

    }

    /**
     * Target width of the saved result. Save scales to exactly saveWidth by saveHeight before
     * masking.
     */
    public static int saveWidth;

    public static int saveHeight;


    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the title bar and the status bar, so the editor uses the full screen height that
        // canvasHeight is taken from.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_eraser);
        // Starts loading an interstitial now, so one may be ready by the time the user saves.
        loadInterstitialAd();

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        getIntent().getStringExtra("openFrom");
        Animation anim_slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_up);
        Animation anim_slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_down);
        Animation anim_scale_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_scale_anim);


        seekBarLayout = (RelativeLayout) findViewById(R.id.relativeLayoutSeekBar);
        autoLayout = (RelativeLayout) findViewById(R.id.relativeLayoutAuto);
        eraserLayout = (RelativeLayout) findViewById(R.id.relativeLayoutEraser);
        restoreLayout = (RelativeLayout) findViewById(R.id.relativeLayoutRestore);
        extractLayout = (RelativeLayout) findViewById(R.id.relativeLayoutExtract);
        zoomLayout = (RelativeLayout) findViewById(R.id.relativeLayoutZoom);
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        loadingView = findViewById(R.id.loading_view);

        autoPanel = (LinearLayout) findViewById(R.id.linearLayoutAuto);
        eraserPanel = (LinearLayout) findViewById(R.id.linearLayoutEraser);

        lassoPanel = (RelativeLayout) findViewById(R.id.lay_lasso_cut);
        insideCutLayout = (RelativeLayout) findViewById(R.id.inside_cut_lay);
        outsideCutLayout = (RelativeLayout) findViewById(R.id.outside_cut_lay);

        undoButton = (ImageView) findViewById(R.id.imageViewUndo);
        redoButton = (ImageView) findViewById(R.id.imageViewRedo);
        backButton = (LinearLayout) findViewById(R.id.btn_back);
        saveButton = (LinearLayout) findViewById(R.id.save_image_btn);
        backgroundLayout = (RelativeLayout) findViewById(R.id.relativeLayoutBackground);
        backgroundCover = (ImageView) findViewById(R.id.imageViewBackgroundCover);
        brushSizeText = (TextView) findViewById(R.id.textViewBrushSize);
        brushOffsetText = (TextView) findViewById(R.id.textViewBrushOffset);
        offsetText = (TextView) findViewById(R.id.textViewOffset);
        extractOffsetText = (TextView) findViewById(R.id.textViewExtractOffset);
        backButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);

        undoButton.setEnabled(false);
        redoButton.setEnabled(false);

        saveButton.setOnClickListener(this);
        backgroundLayout.setOnClickListener(this);
        eraserLayout.setOnClickListener(this);
        autoLayout.setOnClickListener(this);
        extractLayout.setOnClickListener(this);
        zoomLayout.setOnClickListener(this);
        restoreLayout.setOnClickListener(this);

        insideCutLayout.setOnClickListener(this);
        outsideCutLayout.setOnClickListener(this);

        brushOffsetSeek = (SeekBar) findViewById(R.id.seekBarBrushOffset);
        offsetSeek = (SeekBar) findViewById(R.id.seekBarOffset);
        extractOffsetSeek = (SeekBar) findViewById(R.id.seekBarExtractOffset);
        // Each seek bar listener gets this activity. brushOffsetSeek belongs to the eraser panel,
        // offsetSeek to the auto panel and extractOffsetSeek to the lasso panel, matching
        // highlightTool.
        brushOffsetSeek.setOnSeekBarChangeListener(new StickerEraseOffsetSeekListener(this));
        offsetSeek.setOnSeekBarChangeListener(new StickerEraseSizeSeekListener(this));
        extractOffsetSeek.setOnSeekBarChangeListener(new StickerEraseAlphaSeekListener(this));




        sizeSeek = (SeekBar) findViewById(R.id.seekBarSize);
        sizeSeek.setOnSeekBarChangeListener(new StickerEraseRadiusListener(this));
        thresholdSeek = (SeekBar) findViewById(R.id.seekBarThreshold);
        thresholdSeek.setOnSeekBarChangeListener(new StickerThresholdListener2(this));

        // Cleared only after every listener above is attached.
        initializing = false;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // Leaves 120 dp for the toolbars. On a 1920 px tall screen where 120 dp is 360 px,
        // canvasHeight is 1560.
        canvasHeight = height - BitmapUtils.dpToPx((float) 120, this);
        // Resets the static index, which may still hold a value from an earlier visit to this
        // screen.
        backgroundIndex = 1;
        // Runs one second after onCreate, unless the screen was left by then. It draws the tbg2
        // background, then imports the sticker on a worker thread behind a non-cancelable progress
        // dialog whose dismissal is handled by ImportDismissListener.
        mainLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed post can fire after the user has already left. Touching views or
                // showing a dialog then would act on a dead window.
                if (isFinishing() || isDestroyed()) return;
                backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(StickerEraseActivity1.this, R.drawable.tbg2, screenWidth, canvasHeight));
                BitmapUtils.maskWithCircle(StickerEraseActivity1.this, R.drawable.tbg2);
                if (savedBitmap != null) {
                }
                isImporting = false;
                // The dialog cannot be cancelled, so the screen stays blocked until the import
                // task dismisses it.
                final ProgressDialog dialog = ProgressDialog.show(StickerEraseActivity1.this, "", getResources().getString(R.string.importing_image), true);
                dialog.setCancelable(false);
                new Thread(new StickerPaddingTask(StickerEraseActivity1.this, dialog)).start();
                dialog.setOnDismissListener(new ImportDismissListener(StickerEraseActivity1.this));
            }
        }, 1000);

    }


    /**
     * Hands the change to an ImageResourceUpdater on the UI thread, so worker threads such as the
     * import or undo threads can call it.
     */
    public final void setButtonState(final ImageView imageView, final int drawableId, final boolean z2) {
        runOnUiThread(new ImageResourceUpdater(imageView, drawableId, z2));
    }


    /**
     * Fills interstitialAd when loading succeeds and sets it to null on failure, so code reading
     * the field sees null whenever no ad is ready. onCreate calls it, and AdResultCallback calls
     * it again once an ad has shown.
     */
    public final void loadInterstitialAd()
    {
        AdRequest.Builder builder2 = new AdRequest.Builder();
        adRequest = builder2.build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd interstitialAd2) {
                interstitialAd = interstitialAd2;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }


    @Override
    public final void onDestroy() {
        // Frees the static cached bitmap's pixels and drops the reference, because a static field
        // would keep it alive after this activity is gone.
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        try {
            // When the activity is destroyed without finishing, for example on a configuration
            // change, an open EraserView progress dialog is dismissed here so it does not outlive
            // the window.
            if (!isFinishing()) {
                Dialog dialog = eraserView.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    eraserView.progressDialog.dismiss();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        super.onDestroy();
    }
}
