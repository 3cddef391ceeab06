/*
 * Lets the user edit an imported image in an EraserView with several tool modes and then save the
 * cut-out. onCreate wires the tool buttons to onClick and the seek bars to their listeners. One
 * second later it runs ImportImageTask on a worker thread behind a progress dialog, and until
 * editorView is set, onClick accepts only back. Saving turns the EraserView's final bitmap into
 * the static resultBitmap, sized canvasWidth by canvasHeight. That bitmap either goes to the
 * screen named by the "openFrom" extra, or a loading dialog is waited out with
 * InterstitialCountDown or ResultCountDown, which show the interstitial that loadInterstitial
 * keeps loaded.
 */
package com.Altator.women.Fashiondress;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Altator.women.Fashiondress.activities.ArtActivity;
import com.Altator.women.Fashiondress.activities.BgChangeActivity;
import com.Altator.women.Fashiondress.activities.DripActivity;
import com.Altator.women.Fashiondress.activities.Motion;
import com.Altator.women.Fashiondress.activities.NeonActivity;
import com.Altator.women.Fashiondress.activities.WingActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import dialogs.DialogHelper;
import app.ui.AppState;
import app.ui.BitmapUtils;
import ui.ImportDismissListener;
import ui.ImportImageTask;
import app.ui.PermissionAwareActivity;
import app.ui.ImageResourceUpdater;
import app.ui.StickerEraseSeekListener;
import app.ui.StickerEraseSeekListenerB;
import app.ui.StickerEraseSeekListenerC;
import app.ui.StickerRadiusListener;
import app.ui.StickerThresholdListener;
import views.AdLoadingHelper;

public class StickerEraseActivity extends PermissionAwareActivity implements View.OnClickListener {

    /**
     * On save, this is the first argument to BitmapUtils.applyMask, combined with the rescaled
     * EraserView result to form the final resultBitmap.
     */
    public Bitmap originalBitmap;

    /**
     * Display height minus 120 dp, set in onCreate; together with screenWidth it gives the size of
     * every tiled backdrop built for backgroundCover.
     */
    public int availableHeight;
    public RelativeLayout zoomLayout;
    public LinearLayout backButton;
    public RelativeLayout seekBarLayout;
    public LinearLayout eraserOptions;
    public LinearLayout autoOptions;
    public EraserView editorView;
    public TextView radiusText;
    public TextView offsetText;
    public ImageView undoButton;
    public ImageView redoButton;
    public RelativeLayout autoLayout;
    public RelativeLayout eraserLayout;
    public RelativeLayout extractLayout;
    public TextView brushOffsetText;
    public SeekBar brushOffsetSeekBar;
    public SeekBar offsetSeekBar;
    public SeekBar extractOffsetSeekBar;
    public RelativeLayout mainLayout;
    public LinearLayout saveButton;
    public RelativeLayout backgroundLayout;
    public RelativeLayout restoreLayout;
    public ImageView secondaryImage;
    public boolean initialized = true;
    public boolean busy = false;
    /**
     * The "openFrom" intent extra, matched ignoring case when saving to choose the receiving
     * screen. Null selects the ResultCountDown route. A non-null value that matches none of the
     * listed names leaves save with resultBitmap built but no further action.
     */
    public String openFrom;
    public RelativeLayout outsideCutLayout;
    public RelativeLayout insideCutLayout;
    public RelativeLayout lassoLayout;
    public ImageView backgroundCover;
    public int screenWidth;
    public AdView adView;
    public SeekBar sizeSeekBar;
    public SeekBar thresholdSeekBar;
    public TextView extractOffsetText;
    /**
     * Position 1 to 6 in the backdrop cycle; onCreate resets it to 1. Each backdrop press draws
     * the tile for the current value and then advances it. So from 1 the first press shows tbg1
     * and stores 2, and at 6 it shows tbg and wraps back to 1.
     */
    public static int currentBackgroundIndex = 1;
    /**
     * Static, so it outlives any single instance; onDestroy recycles it and sets it to null when
     * it is non-null.
     */
    public static Bitmap cachedBitmap;
    /**
     * Latest successfully loaded ad, or null after a failed load; both save timers read it in
     * onFinish to choose between showing an ad and finishing directly.
     */
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    /**
     * The pending save timer. A new save cancels any earlier one before replacing it, so only the
     * latest one reaches onFinish.
     */
    public CountDownTimer autoCloseTimer;
    /**
     * Target size of the saved result. Save scales toward this size plus 42 dp of padding on each
     * side, crops the padding off, and finally scales to exactly canvasWidth by canvasHeight.
     */
    public static int canvasWidth;
    public static int canvasHeight;
    public static BitmapShader shader;
    /**
     * Static save result that the timers and ad callbacks read after this activity may have
     * finished. Save overwrites it at every step while building it, so an out-of-memory failure
     * leaves the last completed step here.
     */
    public static Bitmap resultBitmap;
    /**
     * Length of the loading dialog before an ad can appear; both timers receive it as their total
     * run time.
     */
    public final long timeoutMillis = 1500;


    /**
     * Requests a fresh interstitial using the ad unit id from R.string.interstitial. Loading is
     * asynchronous: interstitialAd keeps its old value until the callback stores the new ad, or
     * clears the field to null on failure. A save timer that ends before loading completes
     * therefore sees whatever was there before. It is called from onCreate, from the no-ad timer
     * paths and from the ad callbacks.
     */
    public final void loadInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        this.adRequest = builder.build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial), this.adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                StickerEraseActivity.this.interstitialAd = loadedAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                StickerEraseActivity.this.interstitialAd = null;
            }
        });
    }

    /**
     * Marks the chosen tool and shows its option panel. The nested
     * AdLoadingHelper.highlightAndFind chain starts from the chosen tool's view with mcolor1 and
     * is passed the other five tool ids with mcolor; the view it returns gets an mcolor
     * background. Eraser and Restore show the eraser options, Auto shows the auto options, Extract
     * shows the lasso layout, and Zoom hides all three. An id that matches no tool changes
     * nothing.
     */
    @SuppressLint("WrongConstant")
    public final void showToolPanel(int selectedId) {
        if (selectedId == R.id.relativeLayoutEraser) {
            AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                    AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                            AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                                    AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                                            AdLoadingHelper.highlightAndFind(this, R.color.mcolor1,
                                                    findViewById(R.id.relativeLayoutEraser), R.id.relativeLayoutAuto),
                                            R.id.relativeLayoutExtract),
                                    R.id.relativeLayoutRestore),
                            R.id.relativeLayoutZoom),
                    R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor));
            // Seek bars hold the EraserView offset shifted by 150, so an offset of 0 shows as
            // progress 150 and an offset of -150 as 0.
            this.brushOffsetSeekBar.setProgress(this.editorView.getOffset() + 150);
            this.eraserOptions.setVisibility(View.VISIBLE);
            this.autoOptions.setVisibility(View.GONE);
            this.lassoLayout.setVisibility(View.GONE);
        }
        if (selectedId == R.id.relativeLayoutAuto) {
            AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                    AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                            AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                                    AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                                            AdLoadingHelper.highlightAndFind(this, R.color.mcolor1,
                                                    findViewById(R.id.relativeLayoutAuto), R.id.relativeLayoutEraser),
                                            R.id.relativeLayoutExtract),
                                    R.id.relativeLayoutRestore),
                            R.id.relativeLayoutZoom),
                    R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor));
            this.offsetSeekBar.setProgress(this.editorView.getOffset() + 150);
            this.eraserOptions.setVisibility(View.GONE);
            this.autoOptions.setVisibility(View.VISIBLE);
            this.lassoLayout.setVisibility(View.GONE);
        }
        if (selectedId == R.id.relativeLayoutExtract) {
            AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                    AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                            AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                                    AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                                            AdLoadingHelper.highlightAndFind(this, R.color.mcolor1,
                                                    findViewById(R.id.relativeLayoutExtract), R.id.relativeLayoutEraser),
                                            R.id.relativeLayoutAuto),
                                    R.id.relativeLayoutRestore),
                            R.id.relativeLayoutZoom),
                    R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor));
            this.extractOffsetSeekBar.setProgress(this.editorView.getOffset() + 150);
            this.eraserOptions.setVisibility(View.GONE);
            this.autoOptions.setVisibility(View.GONE);
            this.lassoLayout.setVisibility(View.VISIBLE);
        }
        if (selectedId == R.id.relativeLayoutRestore) {
            AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                    AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                            AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                                    AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                                            AdLoadingHelper.highlightAndFind(this, R.color.mcolor1,
                                                    findViewById(R.id.relativeLayoutRestore), R.id.relativeLayoutEraser),
                                            R.id.relativeLayoutExtract),
                                    R.id.relativeLayoutAuto),
                            R.id.relativeLayoutZoom),
                    R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor));
            this.brushOffsetSeekBar.setProgress(this.editorView.getOffset() + 150);
            this.eraserOptions.setVisibility(View.VISIBLE);
            this.autoOptions.setVisibility(View.GONE);
            this.lassoLayout.setVisibility(View.GONE);
        }
        // Zoom sets no seek bar, because it has no brush offset to show.
        if (selectedId == R.id.relativeLayoutZoom) {
            AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                    AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                            AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                                    AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                                            AdLoadingHelper.highlightAndFind(this, R.color.mcolor1,
                                                    findViewById(R.id.relativeLayoutZoom), R.id.relativeLayoutEraser),
                                            R.id.relativeLayoutExtract),
                                    R.id.relativeLayoutRestore),
                            R.id.relativeLayoutAuto),
                    R.id.relativeLayoutBackground).setBackgroundColor(getResources().getColor(R.color.mcolor));
            this.eraserOptions.setVisibility(View.GONE);
            this.autoOptions.setVisibility(View.GONE);
            this.lassoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation in a dialog built from R.layout.exit1 instead of leaving at once. The
     * first button dismisses the dialog and finishes this screen without setting a result; the
     * second only cancels the dialog through CancelDialogClickListener.
     */
    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.exit1);
        TextView textView = dialog.findViewById(R.id.textView);
        textView.setText("Do you want to exit this page?");
        textView.setGravity(Gravity.CENTER);
        TextView textView2 = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.button);
        TextView textView3 = dialog.findViewById(R.id.button1);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = AppState.frameBitmap;
                // The dialog is dismissed before finish so it does not outlive the activity window
                // it belongs to.
                dialog.dismiss();
                StickerEraseActivity.this.finish();
            }
        });
        textView3.setOnClickListener(new CancelDialogClickListener(dialog));
        dialog.show();
    }

    /**
     * Single handler for every button wired in onCreate. While editorView is null, any click
     * except back only shows the import warning toast. The tool cases update the panel, set the
     * EraserView mode and redraw it. Non-zoom tools also remove the ZoomTouchListener that Zoom
     * puts on mainLayout, while Zoom disables editing and installs a new one.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        if (this.editorView != null || v.getId() == R.id.btn_back) {
            switch (v.getId()) {
                case R.id.btn_back:
                    onBackPressed();
                    return;
                case R.id.inside_cut_lay:
                    // Choosing inside or outside cut stops any animation running on both cut
                    // buttons.
                    this.editorView.setInsideCut(true);
                    this.insideCutLayout.clearAnimation();
                    this.outsideCutLayout.clearAnimation();
                    return;
                case R.id.outside_cut_lay:
                    this.editorView.setInsideCut(false);
                    this.insideCutLayout.clearAnimation();
                    this.outsideCutLayout.clearAnimation();
                    return;
                // Mode numbers passed to setMODE: Auto 2, Eraser 1, Extract 3, Restore 4, Zoom 0.
                case R.id.relativeLayoutAuto:
                    showToolPanel(R.id.relativeLayoutAuto);
                    this.editorView.setEditEnabled(true);
                    this.mainLayout.setOnTouchListener(null);
                    this.editorView.setMODE(2);
                    this.editorView.invalidate();
                    return;
                case R.id.relativeLayoutBackground:
                    // This chain starts from the backdrop button, so pressing it marks that button
                    // instead of a tool, and the current tool mode stays as it was.
                    AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                            AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                                    AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                                            AdLoadingHelper.highlightAndFind(this, R.color.mcolor,
                                                    AdLoadingHelper.highlightAndFind(this, R.color.mcolor1,
                                                            findViewById(R.id.relativeLayoutBackground), R.id.relativeLayoutAuto),
                                                    R.id.relativeLayoutEraser),
                                            R.id.relativeLayoutExtract),
                                    R.id.relativeLayoutRestore),
                            R.id.relativeLayoutZoom).setBackgroundColor(getResources().getColor(R.color.mcolor));
                    // Each step clears the image first, then sets a new tile of the next drawable
                    // at screenWidth by availableHeight and passes the same drawable to
                    // maskWithCircle. A value outside 1 to 6 matches no branch and changes
                    // nothing.
                    int i = currentBackgroundIndex;
                    if (i == 1) {
                        currentBackgroundIndex = 2;
                        this.backgroundCover.setImageBitmap(null);
                        this.backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg1, this.screenWidth, this.availableHeight));
                        BitmapUtils.maskWithCircle(this, R.drawable.tbg1);
                    } else if (i == 2) {
                        currentBackgroundIndex = 3;
                        this.backgroundCover.setImageBitmap(null);
                        this.backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg2, this.screenWidth, this.availableHeight));
                        BitmapUtils.maskWithCircle(this, R.drawable.tbg2);
                    } else if (i == 3) {
                        currentBackgroundIndex = 4;
                        this.backgroundCover.setImageBitmap(null);
                        this.backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg3, this.screenWidth, this.availableHeight));
                        BitmapUtils.maskWithCircle(this, R.drawable.tbg3);
                    } else if (i == 4) {
                        currentBackgroundIndex = 5;
                        this.backgroundCover.setImageBitmap(null);
                        this.backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg4, this.screenWidth, this.availableHeight));
                        BitmapUtils.maskWithCircle(this, R.drawable.tbg4);
                    } else if (i == 5) {
                        currentBackgroundIndex = 6;
                        this.backgroundCover.setImageBitmap(null);
                        this.backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg5, this.screenWidth, this.availableHeight));
                        BitmapUtils.maskWithCircle(this, R.drawable.tbg5);
                    } else if (i == 6) {
                        currentBackgroundIndex = 1;
                        this.backgroundCover.setImageBitmap(null);
                        this.backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(this, R.drawable.tbg, this.screenWidth, this.availableHeight));
                        BitmapUtils.maskWithCircle(this, R.drawable.tbg);
                    }
                    return;
                case R.id.relativeLayoutEraser:
                    showToolPanel(R.id.relativeLayoutEraser);
                    this.editorView.setEditEnabled(true);
                    this.mainLayout.setOnTouchListener(null);
                    this.editorView.setMODE(1);
                    this.editorView.invalidate();
                    return;
                case R.id.relativeLayoutExtract:
                    showToolPanel(R.id.relativeLayoutExtract);
                    this.editorView.setEditEnabled(true);
                    this.mainLayout.setOnTouchListener(null);
                    this.editorView.setMODE(3);
                    this.editorView.invalidate();
                    return;
                case R.id.relativeLayoutRestore:
                    showToolPanel(R.id.relativeLayoutRestore);
                    this.editorView.setEditEnabled(true);
                    this.mainLayout.setOnTouchListener(null);
                    this.editorView.setMODE(4);
                    this.editorView.invalidate();
                    return;
                case R.id.relativeLayoutZoom:
                    this.editorView.setEditEnabled(false);
                    this.mainLayout.setOnTouchListener(new ZoomTouchListener());
                    showToolPanel(R.id.relativeLayoutZoom);
                    this.editorView.setMODE(0);
                    this.editorView.invalidate();
                    return;
                case R.id.save_image_btn:
                    // A null result from getFinalBitmap finishes this screen without a result.
                    resultBitmap = this.editorView.getFinalBitmap();
                    if (resultBitmap != null) {
                        try {
                            // Example: on a display where 42 dp is 126 px and the canvas is
                            // 600x800, the first scale target is 852x1052. If scaleToFit returns
                            // that size, the crop keeps 600x800 starting at (126,126), and the
                            // last scale then forces exactly canvasWidth by canvasHeight whatever
                            // the fit produced.
                            int padPx = BitmapUtils.dpToPx(42.0f, this);
                            Bitmap tmp = BitmapUtils.scaleToFit(resultBitmap, canvasWidth + padPx + padPx, canvasHeight + padPx + padPx);
                            resultBitmap = tmp;
                            Bitmap cropped = Bitmap.createBitmap(tmp, padPx, padPx, tmp.getWidth() - (padPx + padPx), tmp.getHeight() - (padPx + padPx));
                            resultBitmap = cropped;
                            Bitmap cloneCaptured = Bitmap.createScaledBitmap(cropped, canvasWidth, canvasHeight, true);
                            resultBitmap = cloneCaptured;
                            // The masked bitmap is what every route below receives.
                            Bitmap maskedResult = BitmapUtils.applyMask(this.originalBitmap, cloneCaptured);
                            resultBitmap = maskedResult;

                            final long delayMillis = this.timeoutMillis;

                            // Each listed caller name stores the result in that screen's static
                            // field and finishes at once with RESULT_OK and no ad. Only
                            // "openFromEdit" and a null openFrom show the loading dialog and start
                            // a timer.
                            if (this.openFrom != null) {
                                if (this.openFrom.equalsIgnoreCase("openFromNeon")) {
                                    NeonActivity.resultBitmap = resultBitmap;
                                    setResult(RESULT_OK);
                                    finish();
                                } else if (this.openFrom.equalsIgnoreCase("openFromDrip")) {
                                    DripActivity.resultBitmap = this.resultBitmap;
                                    setResult(RESULT_OK);
                                    finish();
                                } else if (this.openFrom.equalsIgnoreCase("openFromWing")) {
                                    WingActivity.wingPreview = this.resultBitmap;
                                    setResult(RESULT_OK);
                                    finish();
                                } else if (this.openFrom.equalsIgnoreCase("openFromBG")) {
                                    BgChangeActivity.resultBitmap = this.resultBitmap;
                                    setResult(RESULT_OK);
                                    finish();
                                } else if (this.openFrom.equalsIgnoreCase("openFromMotion")) {
                                    Motion.resultBitmap = this.resultBitmap;
                                    setResult(RESULT_OK);
                                    finish();
                                } else if (this.openFrom.equalsIgnoreCase("openFromART")) {
                                    ArtActivity.resultBitmap = this.resultBitmap;
                                    setResult(RESULT_OK);
                                    finish();
                                } else if (this.openFrom.equalsIgnoreCase("openFromEdit")) {
                                    // The loading dialog has a transparent background and ignores
                                    // outside touches; the timer cancels it when its 1500 ms run
                                    // out.
                                    Dialog loadingDialog = new Dialog(this);
                                    loadingDialog.requestWindowFeature(1);
                                    loadingDialog.setContentView(R.layout.adsloading);
                                    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                    loadingDialog.setCanceledOnTouchOutside(false);
                                    // Cancelling the earlier timer stops a second save press from
                                    // leaving two finish sequences pending.
                                    if (this.autoCloseTimer != null) {
                                        this.autoCloseTimer.cancel();
                                    }
                                    // This route ends with setResult carrying "MESSAGE" = "done"
                                    // for PhotoEditorActivity. The route below instead hands the
                                    // result on through AppState.
                                    this.autoCloseTimer = new InterstitialCountDown(this, delayMillis, loadingDialog);
                                    this.autoCloseTimer.start();
                                    loadingDialog.show();
                                }
                            } else {
                                // With no openFrom, ResultCountDown waits the same time but routes
                                // the result by AppState.lastIndex and AppState.adState.
                                Dialog loadingDialog = new Dialog(this);
                                loadingDialog.requestWindowFeature(1);
                                loadingDialog.setContentView(R.layout.adsloading);
                                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                loadingDialog.setCanceledOnTouchOutside(false);
                                if (this.autoCloseTimer != null) {
                                    this.autoCloseTimer.cancel();
                                }
                                this.autoCloseTimer = new ResultCountDown(this, delayMillis, loadingDialog);
                                this.autoCloseTimer.start();
                                loadingDialog.show();
                            }
                        } catch (OutOfMemoryError error) {
                            error.printStackTrace();
                            Toast.makeText(this, "Not enough memory to save this image", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        finish();
                    }
                    break;

                case R.id.imageViewRedo:
                    // Shows a progress dialog that cannot be cancelled, then has a worker thread
                    // post redo to the UI thread. The worker sleeps 500 ms so the dialog stays
                    // visible briefly, then dismisses it.
                    ProgressDialog redoProgress = ProgressDialog.show(this, "", getString(R.string.redoing) + "...", true);
                    redoProgress.setCancelable(false);

                    Thread redoThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        editorView.redo();
                                    }
                                });
                                Thread.sleep(500);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            redoProgress.dismiss();
                        }
                    });
                    redoThread.start();
                    break;

                case R.id.imageViewUndo:
                    // Same pattern as redo: undo is posted to the UI thread, and the dialog closes
                    // after the worker's 500 ms sleep.
                    ProgressDialog undoProgress = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
                    undoProgress.setCancelable(false);

                    Thread undoThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        editorView.undo();
                                    }
                                });
                                Thread.sleep(500);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            undoProgress.dismiss();
                        }
                    });
                    undoThread.start();
                    break;

                // Clicks from views not listed above are ignored.
                default:
                    return;
            }
        }
        else {
            Toast.makeText(this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds the full-screen editor layout and starts loading both the interstitial and the
     * banner. It reads the "openFrom" extra, binds every view and listener, and sizes the drawing
     * area from the display. Undo and redo start disabled. The image import itself is deferred
     * through the runnable posted at the end.
     */
    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_eraser);
        loadInterstitial();
        this.adView = (AdView) findViewById(R.id.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
        this.openFrom = getIntent().getStringExtra("openFrom");
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_up);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_down);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_scale_anim);
        this.seekBarLayout = findViewById(R.id.relativeLayoutSeekBar);
        this.autoLayout = findViewById(R.id.relativeLayoutAuto);
        this.eraserLayout = findViewById(R.id.relativeLayoutEraser);
        this.restoreLayout = findViewById(R.id.relativeLayoutRestore);
        this.extractLayout = findViewById(R.id.relativeLayoutExtract);
        this.zoomLayout = findViewById(R.id.relativeLayoutZoom);
        this.mainLayout = findViewById(R.id.main_rel);
        this.autoOptions = findViewById(R.id.linearLayoutAuto);
        this.eraserOptions = findViewById(R.id.linearLayoutEraser);
        this.lassoLayout = findViewById(R.id.lay_lasso_cut);
        this.insideCutLayout = findViewById(R.id.inside_cut_lay);
        this.outsideCutLayout = findViewById(R.id.outside_cut_lay);
        this.undoButton = findViewById(R.id.imageViewUndo);
        this.redoButton = findViewById(R.id.imageViewRedo);
        this.backButton = findViewById(R.id.btn_back);
        this.saveButton = findViewById(R.id.save_image_btn);
        this.backgroundLayout = findViewById(R.id.relativeLayoutBackground);
        this.backgroundCover = findViewById(R.id.imageViewBackgroundCover);
        this.radiusText = findViewById(R.id.textViewBrushSize);
        this.brushOffsetText = findViewById(R.id.textViewBrushOffset);
        this.offsetText = findViewById(R.id.textViewOffset);
        this.extractOffsetText = findViewById(R.id.textViewExtractOffset);
        this.backButton.setOnClickListener(this);
        this.undoButton.setOnClickListener(this);
        this.redoButton.setOnClickListener(this);
        this.undoButton.setEnabled(false);
        this.redoButton.setEnabled(false);
        this.saveButton.setOnClickListener(this);
        this.backgroundLayout.setOnClickListener(this);
        this.eraserLayout.setOnClickListener(this);
        this.autoLayout.setOnClickListener(this);
        this.extractLayout.setOnClickListener(this);
        this.zoomLayout.setOnClickListener(this);
        this.restoreLayout.setOnClickListener(this);
        this.insideCutLayout.setOnClickListener(this);
        this.outsideCutLayout.setOnClickListener(this);
        this.brushOffsetSeekBar = findViewById(R.id.seekBarBrushOffset);
        this.offsetSeekBar = findViewById(R.id.seekBarOffset);
        this.extractOffsetSeekBar = findViewById(R.id.seekBarExtractOffset);
        // Each of the three offset seek bars gets its own listener class, and the size and
        // threshold bars get radius and threshold listeners; every listener is built with this
        // activity.
        this.brushOffsetSeekBar.setOnSeekBarChangeListener(new StickerEraseSeekListener(this));
        this.offsetSeekBar.setOnSeekBarChangeListener(new StickerEraseSeekListenerB(this));
        this.extractOffsetSeekBar.setOnSeekBarChangeListener(new StickerEraseSeekListenerC(this));
        this.sizeSeekBar = findViewById(R.id.seekBarSize);
        this.sizeSeekBar.setOnSeekBarChangeListener(new StickerRadiusListener(this));
        this.thresholdSeekBar = findViewById(R.id.seekBarThreshold);
        this.thresholdSeekBar.setOnSeekBarChangeListener(new StickerThresholdListener(this));
        this.initialized = false;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        // Subtracting 120 dp from the display height gives the backdrop height. For example, a
        // 2000 px tall display where 120 dp is 360 px leaves 1640 px.
        this.availableHeight = i - BitmapUtils.dpToPx(120.0f, this);
        // The reset is needed because the field is static, so a new screen would otherwise
        // continue the cycle where an earlier instance left it.
        currentBackgroundIndex = 1;
        // Runs 1000 ms after onCreate, unless the screen was left by then. It draws the tbg2
        // backdrop, then shows a non-cancelable importing dialog while ImportImageTask runs on a new
        // thread. ImportDismissListener reacts when that dialog is dismissed.
        this.mainLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This check stops the delayed work from building bitmaps and dialogs for an
                // activity that is already going away.
                if (isFinishing() || isDestroyed()) return;
                boolean z = StickerEraseActivity.this.initialized;
                StickerEraseActivity stickerEraseActivity = StickerEraseActivity.this;
                stickerEraseActivity.backgroundCover.setImageBitmap(BitmapUtils.createTiledBitmap(stickerEraseActivity, R.drawable.tbg2, stickerEraseActivity.screenWidth, stickerEraseActivity.availableHeight));
                BitmapUtils.maskWithCircle(stickerEraseActivity, R.drawable.tbg2);
                Bitmap bitmap = StickerEraseActivity.resultBitmap;
                stickerEraseActivity.busy = false;
                ProgressDialog importingDialog = ProgressDialog.show(stickerEraseActivity, "", stickerEraseActivity.getResources().getString(R.string.importing_image), true);
                importingDialog.setCancelable(false);
                new Thread(new ImportImageTask(stickerEraseActivity, importingDialog)).start();
                importingDialog.setOnDismissListener(new ImportDismissListener(stickerEraseActivity));
            }
        }, 1000);
    }

    /**
     * Lets code running on any thread change an ImageView by posting an ImageResourceUpdater,
     * which carries the resource id and the enabled flag, to the UI thread.
     */
    public final void setImageOnUi(ImageView imageView, int resourceId, boolean enabled) {
        runOnUiThread(new ImageResourceUpdater(imageView, resourceId, enabled));
    }

    /**
     * Releases the static cachedBitmap and closes EraserView's progress dialog if it is still
     * showing. The dialog is only checked when the activity is not finishing. The
     * NullPointerException catch covers a null editorView or dialog at that point.
     */
    @Override
    public final void onDestroy() {
        if (cachedBitmap != null) {
            Bitmap bmp = cachedBitmap;
            bmp.recycle();
            cachedBitmap = null;
        }
        try {
            if (!isFinishing() && this.editorView.progressDialog != null && this.editorView.progressDialog.isShowing()) {
                this.editorView.progressDialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The superclass teardown runs last, after this cleanup.
        super.onDestroy();
    }
}
