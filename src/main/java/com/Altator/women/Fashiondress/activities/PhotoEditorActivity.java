/*
 * Runs a full-screen photo editor around one working image held by a PhotoEditorView, switching
 * between tool panels (paint, text, stickers, filters, overlays, adjust) by showing and hiding
 * layouts and recording the active tool in the mode field. Heavy work runs in AsyncTask inner
 * classes: each shows the loading overlay in onPreExecute, builds bitmaps on a worker thread, then
 * in onPostExecute writes the result back into the editor view or hands the bitmaps to a dialog
 * fragment or another activity. Other tool activities reply through onActivityResult under code
 * 900, with the image passed back through the static EditorBitmaps.toolBitmap. onCreate wires
 * views and listeners, starts ad loads, loads the start image, then runs at most one pending tool
 * picked by AppState.pendingIndex. ShareTask and SaveTask write the image through MediaSaver.save
 * and then saveImageToGallery, which reads AppState.cropBitmap.
 */
package com.Altator.women.Fashiondress.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.bodyedit.BodyEditFragment;
import app.bodyedit.CropFragment;
import app.bodyedit.FrameFragment;
import app.bodyedit.HslFragment;
import app.bodyedit.MirrorFragment;
import app.bodyedit.MosaicFragment;
import app.bodyedit.RatioFragment;
import app.bodyedit.SaturationSquareBackgroundFragment;
import app.bodyedit.SaturationSquareFragment;
import app.bodyedit.SketchSquareBackgroundFragment;
import app.bodyedit.SketchSquareFragment;
import app.bodyedit.SplashFragment;
import app.bodyedit.TextEditorFragment;
import app.brush.BitmapReadyCallback;
import app.brush.BrushCallback;
import app.brush.BrushDrawer;
import app.brush.BrushToolHolder;
import app.brush.BrushViewListener;
import app.brush.StrokeStyle;
import app.brush.TextSticker;
import app.core.MultiHandler;
import app.editor.AdjustSeekListener;
import app.editor.BrushSizeSeekListener;
import app.editor.DialogDismissClickListener;
import app.editor.EraserSizeSeekListener;
import app.editor.ExitConfirmClickListener;
import app.editor.FilterIntensitySeekListener;
import app.editor.FilterIntensityTouchListener;
import app.editor.GlBitmapCallback;
import app.editor.KeyboardHeightListener;
import app.editor.PermissionResultBase;
import app.editor.PhotoEditorSaveTask;
import app.editor.PhotoEditorTouchListener;
import app.editor.StickerAlphaSeekListener;
import app.editor.StickerClearClickListener;
import app.editor.StickerPagerAdapter;
import app.editor.adapter.ColorPaletteAdapter;
import app.editor.adapter.EffectAdapter;
import app.editor.adapter.FilterAdapter;
import app.editor.adapter.FilterAdapter2;
import app.editor.adapter.ToolMenuAdapter;
import app.exif.ExifReader;
import app.filter.EffectPreset;
import app.filter.EffectPresets;
import app.filter.FilterList;
import app.flip.ImageFlipper;
import app.gl.FilterGLView;
import app.gl.GlBitmapEvent;
import app.imaging.BitmapUtils;
import app.keyboard.KeyboardDialogs;
import app.keyboard.KeyboardLayoutListener;
import app.keyboard.KeyboardPostRunnable;
import app.listener.ColorPaletteListener;
import app.listener.EditorCallback;
import app.listener.PhotoEditorListener;
import app.log.AppLogger;
import app.media.MediaSaver;
import app.render.OffscreenContext;
import androidx.activity.result.contract.ActivityResultContracts;
import app.shot.ShotTypeMapper;
import app.sticker2.StickerGestureHandler;
import app.sticker2.StickerScaleRotateHandler;
import app.temp.TempFiles;
import app.tools.FlipAction;
import app.tools.ToolIcon;
import app.ui.ActionClickListener;
import app.ui.AppState;
import app.ui.DeleteAlertClickListener;
import app.ui.LayoutFixTask;
import app.ui.NeonClickListener;
import app.ui.PlaybackToggleClickListener;
import app.ui.ShareOrEditorBackClickListener;
import app.ui.SwitchClickListener;
import app.util.ViewTypes;
import app.view.ViewInflater;

import com.Altator.women.Fashiondress.Editor.PhotoEditorView;
import com.Altator.women.Fashiondress.PhotoShareActivity;
import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.adapters.RecyclerTabLayout;
import com.Altator.women.Fashiondress.adapters.TabPagerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import app.imaging.EditorBitmaps;
import app.imaging.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import org.wysaid.nativePort.CGEImageHandler;

/**
 * The lint suppression covers the two static toast fields and the many non-static AsyncTask inner
 * classes, each of which holds an implicit reference to this activity. The long interface list
 * lets fragments, adapters and the brush holder call straight back into this activity, which is
 * passed to them as their listener.
 */
@SuppressLint("StaticFieldLeak")
public class PhotoEditorActivity extends PermissionResultBase implements BrushViewListener, MosaicFragment.Listener, FrameFragment.FrameListener, SketchSquareFragment.FragmentListener, SaturationSquareFragment.FragmentListener, View.OnClickListener, HslFragment.HslListener, CropFragment.CropListener, ColorPaletteListener, SketchSquareBackgroundFragment.FragmentListener, RatioFragment.EditorListener, SplashFragment.FragmentListener, BodyEditFragment.BodyEditListener, ToolMenuAdapter.Callback, PhotoEditorListener, EditorCallback, SaturationSquareBackgroundFragment.FragmentListener {
    /**
     * Assigned 0 in the static block at the end of the class. onBackPressed does nothing at all
     * while mode equals this value, so the back key is inert in that state.
     */
    public static final int DEFAULT_MODE;
    public final long delayMillis;
    public ImageView addStickerView;
    public RecyclerView overlayRecycler;
    /**
     * Created in the constructor with this activity as its callback, and attached to toolsRecycler
     * in onCreate, where it drives the horizontal tool bar.
     */
    public final ToolMenuAdapter toolMenuAdapter;
    public TextView addNewTextView;
    public RecyclerView filterRecycler;
    public LinearLayout eraserLayout;
    public ImageView compareAdjustView;
    public ImageView compareOverlayView;
    public RecyclerView adjustRecycler;
    public ConstraintLayout filterLayout;
    public ConstraintLayout overlayLayout;
    public ConstraintLayout stickerLayout;
    public ConstraintLayout adjustLayout;
    public ConstraintLayout paintLayout;
    public RelativeLayout recyclerLayout;
    public SeekBar stickerAlphaSeekBar;
    public ConstraintLayout rootLayout;
    public KeyboardDialogs keyboardDialogs;
    public RelativeLayout textLayout;
    public RelativeLayout saveTextLayout;
    public RelativeLayout saveStickerLayout;
    public SeekBar filterSeekBar;
    public Guideline guideline;
    public RecyclerView toolsRecycler;
    /**
     * The single editing surface: it owns the current bitmap, the undo history list and its index,
     * the sticker list and the GL filter view. Every task below reads from it or writes its result
     * back into it.
     */
    public PhotoEditorView photoEditorView;
    public RelativeLayout photoWrapper;
    public ImageView paintImageView;
    public ImageView neonImageView;
    public ImageView compareFilterView;
    public TextView sizeValueText;
    public SeekBar brushSizeSeekBar;
    public SeekBar overlaySeekBar;
    public SeekBar eraserSizeSeekBar;
    public TextView eraserValueText;
    public SeekBar adjustSeekBar;
    public LinearLayout sizeLayout;
    public Guideline paintGuideline;
    public TextEditorFragment textEditorFragment;
    public RecyclerView brushColorRecycler;
    /**
     * Built in onCreate around photoEditorView. Its brushDrawer keeps the stroke list plus the
     * undo and redo stacks that the paint undo and redo buttons in onClick operate on directly.
     */
    public BrushToolHolder brushToolHolder;
    public ConstraintLayout saveControlLayout;
    /**
     * Both ad fields stay null until their load callback fires and go back to null when a load
     * fails, so any code that shows an ad has to null-check them first.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * Shared request object: onCreate stores the banner request here, and loadInterstitialAd then
     * overwrites it with its own fresh request.
     */
    public AdRequest adRequest;
    public AdView adView;
    public AdWaitTimer adWaitTimer;
    public RelativeLayout loadingLayout;
    /**
     * Starts at 1, the idle state that every panel close and save path restores. applyFilterEffect
     * checks it for 11 and 17, and onBackPressed routes on ShotTypeMapper.map(mode) rather than on
     * the raw value.
     */
    public int mode = 1;
    public FilterAdapter filterAdapter;
    public Animation slideAnimation;
    public LinearLayout stickerListWrapper;
    /**
     * FilterTask fills this list on a worker thread and passes it to FilterAdapter2. Leaving the
     * filter panel clears it again.
     */
    public final ArrayList filterBitmaps = new ArrayList<>();
    /**
     * OverlayTask fills this list with one preview per preset. Leaving the overlay panel clears
     * it.
     */
    public final ArrayList overlayBitmaps = new ArrayList<>();
    /** The error toast, shared while the same editor shows it. */
    public static Reference toastContext;
    /**
     * Paired with toastContext: the toast is rebuilt only when the weak reference no longer points
     * at the activity that is showing the error.
     */
    public static Toast sharedToast;


    /**
     * The Activity Result API accepts registrations only before the activity reaches STARTED, so
     * the StartActivityForResult contract is registered here in the constructor, with ViewInflater
     * as its result callback.
     */
    public PhotoEditorActivity() {
        this.toolMenuAdapter = new ToolMenuAdapter(this);
        this.touchListener = new PhotoEditorTouchListener(this);
        this.delayMillis = 1000L;

        this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ViewInflater());
    }

    /**
     * One instance is shared by the three compare image views (adjust, filter, overlay) that
     * onCreate wires up, so the same touch handling applies to all of them.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public final PhotoEditorTouchListener touchListener;

    /**
     * Puts the paint panel into brush mode: the colour list returns to the first swatch, the size
     * controls appear, the eraser controls hide, the paint icon gets the selected background while
     * the neon icon gets the unselected one, drawing turns on and the brush size bar moves to 20.
     */
    public final void showBrushTools() {
        this.brushColorRecycler.setVisibility(View.VISIBLE);

        // The list is scrolled to position 0 and selectedIndex is set to 0 together, so the
        // highlighted swatch is the one the user can actually see. notifyDataSetChanged then
        // rebinds the rows so the highlight redraws.
        this.brushColorRecycler.scrollToPosition(0);
        ColorPaletteAdapter colorPaletteAdapter = (ColorPaletteAdapter) this.brushColorRecycler.getAdapter();
        if (colorPaletteAdapter != null) {
            colorPaletteAdapter.selectedIndex = 0;
        }

        if (colorPaletteAdapter != null) {
            colorPaletteAdapter.notifyDataSetChanged();
        }

        this.recyclerLayout.setVisibility(View.VISIBLE);
        this.sizeLayout.setVisibility(View.VISIBLE);
        this.eraserLayout.setVisibility(View.GONE);
        this.neonImageView.setBackgroundResource(R.drawable.background_unslelected);
        this.paintImageView.setBackgroundResource(R.drawable.background_selected_color);

        ImageView imageView = this.neonImageView;
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.text_color));
        this.paintImageView.setColorFilter(ContextCompat.getColor(this, R.color.text_color));

        this.brushToolHolder.brushDrawer.setDrawMode(1);

        BrushDrawer brushDrawer = this.brushToolHolder.brushDrawer;
        if (brushDrawer != null) {
            brushDrawer.setBrushDrawingMode(true);
        }
        // SeekBar.setProgress reports to BrushSizeSeekListener only when the value actually
        // changes, so a bar already at 20 triggers no callback.
        this.brushSizeSeekBar.setProgress(20);
    }

    /**
     * Loads an interstitial using the ad unit id from the string resources. The result arrives
     * later on the callback, which stores the ad or clears it back to null.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();

        adRequest = builder.build();
        String interstitial = getResources().getString(R.string.interstitial);

        InterstitialAd.load(this, interstitial, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                PhotoEditorActivity.this.interstitialAd = interstitialAd;
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError error) {
                PhotoEditorActivity.this.interstitialAd = null;
            }
        });
    }

    /**
     * Unlike the interstitial loader, this method builds a local AdRequest and leaves the shared
     * adRequest field untouched.
     */
    public final void loadRewardedAd() {
        String rewardedAdUnitId = this.getString(R.string.rewardin);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        RewardedAd.load(PhotoEditorActivity.this, rewardedAdUnitId, adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        PhotoEditorActivity.this.rewardedAd = null;
                    }

                    @Override
                    public final void onAdLoaded(@NonNull RewardedAd ad) {
                        PhotoEditorActivity.this.rewardedAd = ad;
                    }
                });

    }

    /**
     * Hands the filter name to the editor view and resets both intensity bars (filter to 50,
     * overlay to 70). In mode 17 the GL filter intensity is then set to 0.7, and in mode 11 to
     * 0.5. Any other mode leaves the GL intensity untouched here.
     */
    public final void applyFilterEffect(String filter) {
        this.brushToolHolder.photoEditorView.setFilterEffect(filter);
        this.filterSeekBar.setProgress(50);
        this.overlaySeekBar.setProgress(70);
        FilterGLView filterView;
        if (mode == 17) {
            filterView = this.photoEditorView.getGLSurfaceView();
            filterView.setFilterIntensity(0.7F);
        } else if (mode == 11) {
            filterView = this.photoEditorView.getGLSurfaceView();
            filterView.setFilterIntensity(0.5F);
        }

    }

    /**
     * Opens TextEditorFragment with "Test" as the starting text and white as the colour. The
     * listener is assigned after show(); DialogFragment.show only commits a transaction that
     * executes later, so the fragment has its listener before the user can act.
     */
    public final void showTextEditor() {
        int color = ContextCompat.getColor(this, R.color.white);
        Bundle bundle = new Bundle();
        String inputText = "Test";
        bundle.putString("extra_input_text", inputText);
        bundle.putInt("extra_color_code", color);

        TextEditorFragment editFragment = new TextEditorFragment();
        editFragment.setArguments(bundle);
        editFragment.show(this.getSupportFragmentManager(), "TextFragment");
        this.textEditorFragment = editFragment;
        this.textEditorFragment.listener = new TextEditorFragment.TextEditListener() {
            @Override
            public final void onSave(@NonNull StrokeStyle text) {
                photoEditorView.addSticker(new TextSticker(PhotoEditorActivity.this.getApplicationContext(), text));
            }

            @Override
            public final void onCancel() {
                // Cancelling leaves text mode through onBackPressed only when no sticker exists
                // yet. If stickers are already on the image, the user stays in the text panel with
                // them.
                if (photoEditorView.getStickers().isEmpty()) {
                    PhotoEditorActivity.this.onBackPressed();
                }

            }
        };
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Code 123 carries a picked image. Any result other than RESULT_OK closes the editor
        // through finish().
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Bitmap selectedImage;
                    try (InputStream imageStream = this.getContentResolver().openInputStream(data.getData())) {
                        selectedImage = BitmapFactory.decodeStream(imageStream);
                    }

                    // Caps the longest side at 1280 without changing the aspect ratio. Example:
                    // for 4000×3000, scale = max(3.125, 2.34375) = 3.125, giving 1280×960. For
                    // 1000×800 the scale is 0.78, so the bitmap is kept as decoded.
                    float width = (float) selectedImage.getWidth();
                    float height = (float) selectedImage.getHeight();
                    float maxSide = (float) 1280;
                    float scale = Math.max(width / maxSide, height / maxSide);

                    Bitmap bitmapImage = selectedImage;

                    if (scale > 1.0F) {
                        bitmapImage = Bitmap.createScaledBitmap(selectedImage, (int) (width / scale), (int) (height / scale), false);
                    }

                    // ImageUtils.uprightByExif may hand back the same bitmap or a new one. Only when it returns a
                    // different object is the input released below; the returned bitmap is the one
                    // shown.
                    Bitmap rotatedImage;
                    // A fresh stream is opened for the EXIF data because the try-with-resources
                    // block above already read and closed the first one during decoding.
                    try (InputStream exifStream = this.getContentResolver().openInputStream(data.getData())) {
                        rotatedImage = ImageUtils.uprightByExif(new ExifReader(exifStream).getExifInfo(), bitmapImage);
                    }

                    if (rotatedImage != bitmapImage) {
                        bitmapImage.recycle();
                    }

                    // The upright bitmap becomes the editor image, and the layout task is queued
                    // so the view can re-measure around its new size.
                    this.photoEditorView.setImageSource(rotatedImage);
                    scheduleLayoutFix();
                } catch (Exception e) {
                    // Every failure in this block lands here, including a missing Uri, an
                    // unreadable stream and a null decode that fails at getWidth. The activity
                    // stays open and shows the error toast instead of the image.
                    e.printStackTrace();
                    // Shared toast that is re-created whenever the owning context changes
                    Reference contextRef = toastContext;
                    // The toast is rebuilt when none exists yet, or when the weak reference has
                    // been cleared or points at another activity instance. Duration 1 is
                    // Toast.LENGTH_LONG.
                    if (contextRef == null || contextRef.get() != this) {
                        toastContext = new WeakReference(this);
                        sharedToast = Toast.makeText((Context) toastContext.get(), "", 1);
                        sharedToast.setDuration(1);
                    }
                    if (toastContext.get() != null) {
                        Toast toast = sharedToast;
                        if (toast != null) {
                            toast.setText("Error: Can not open image");
                            sharedToast.show();
                        }
                    }
                }
            } else {
                this.finish();
            }
        }
        // Code 900 is shared by the Blur, Splash, BgChange, Pixlab and Profile launches. A reply
        // is applied only when its MESSAGE extra is "done" and EditorBitmaps.toolBitmap is non-null; resizing then
        // runs off the UI thread in ResizeTask.
        if (requestCode == 900) {
            if (data != null) {
                if (data.getStringExtra("MESSAGE").equals("done")) {
                    if (EditorBitmaps.toolBitmap != null) {
                        new PhotoEditorActivity.ResizeTask().execute(new Bitmap[]{EditorBitmaps.toolBitmap});
                    }
                }
            }
        }


    }


    /**
     * Only a granted result starts ShareTask; a denial does nothing here. AfterAdTask also calls
     * this method directly with true when no runtime permission is needed.
     */
    @Override
    public final void onPermissionResult(boolean granted) {
        if (granted) {
            (new PhotoEditorActivity.ShareTask()).execute(new Void[0]);
        }

    }

    /**
     * Each panel case reverses what opening that panel did: it hides the panel, slides the tool
     * bar back, shows the save controls, restores the photo constraints, sets mode back to 1 and
     * queues the layout task. Any exception is printed and swallowed, leaving the screen as it
     * was.
     */
    @Override
    public final void onBackPressed() {
        if (this.mode != DEFAULT_MODE) {
            try {
                // The switch keys are results of ShotTypeMapper.map, not raw mode values.
                switch (ShotTypeMapper.map(this.mode)) {
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 9:
                    case 11:
                    case 12:
                    case 13:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                        // For all of these mapped values the exit dialog is shown, and the
                        // activity then closes only through its discard button.
                        this.showExitDialog();
                        return;
                    // Leaving the paint panel turns brush drawing off before
                    // brushToolHolder.reset() runs, restores the photo constraints, and returns to
                    // mode 1.
                    case 1: {
                        this.slideDown(this.paintLayout);
                        this.slideUp(this.toolsRecycler);
                        this.saveControlLayout.setVisibility(View.VISIBLE);
                        BrushDrawer brushDrawer = this.brushToolHolder.brushDrawer;
                        if (brushDrawer != null) {
                            brushDrawer.setBrushDrawingMode(false);
                        }


                        this.updateLayoutConstraints();
                        this.brushToolHolder.reset();

                        showSaveControls();
                        this.mode = 1;
                        this.scheduleLayoutFix();
                        return;
                    }
                    case 8: {

                        // Leaving text mode discards every sticker that has not been rendered into
                        // the image yet, then hides the text panel and turns stickers back on.
                        if (!this.photoEditorView.getStickers().isEmpty()) {
                            this.photoEditorView.getStickers().clear();
                            this.photoEditorView.setHandlingSticker(null);
                        }

                        this.slideDown(this.saveTextLayout);
                        this.textLayout.setVisibility(View.GONE);
                        this.photoEditorView.setHandlingSticker(null);
                        this.slideUp(this.toolsRecycler);
                        this.photoEditorView.setStickersEnabled(true);
                        showSaveControls();
                        this.updateLayoutConstraints();
                        this.mode = 1;
                        this.scheduleLayoutFix();
                        return;
                    }
                    // Clearing the filter effect with an empty name drops the live preview. The
                    // thumbnail list is cleared too, and the adapter is notified only if one
                    // exists, since the filter recycler gets its adapter for the first time in
                    // FilterTask.
                    case 10: {
                        this.slideDown(this.filterLayout);
                        this.slideUp(this.toolsRecycler);
                        showSaveControls();
                        this.brushToolHolder.photoEditorView.setFilterEffect("");
                        this.compareFilterView.setVisibility(View.GONE);
                        this.filterBitmaps.clear();
                        if (filterRecycler.getAdapter() != null)
                            filterRecycler.getAdapter().notifyDataSetChanged();

                        this.updateLayoutConstraints();
                        this.mode = 1;
                        this.scheduleLayoutFix();
                        return;
                    }
                    // Works in up to three presses. With no stickers, the panel closes at once.
                    // With stickers while the add button is hidden, the first press only hides the
                    // sticker list and shows the add button, leaving mode unchanged. With the add
                    // button already visible, the next press discards the stickers and closes the
                    // panel.
                    case 14: {
                        if (this.photoEditorView.getStickers().size() <= 0) {
                            this.stickerListWrapper.setVisibility(View.VISIBLE);
                            this.slideUp(this.toolsRecycler);
                            this.slideDown(this.stickerLayout);
                            this.addStickerView.setVisibility(View.GONE);
                            this.photoEditorView.setHandlingSticker(null);
                            this.photoEditorView.setStickersEnabled(true);
                            this.saveStickerLayout.setVisibility(View.GONE);
                            showSaveControls();
                            this.mode = 1;
                        } else {
                            if (this.addStickerView.getVisibility() != View.VISIBLE) {
                                this.stickerListWrapper.setVisibility(View.GONE);
                                this.addStickerView.setVisibility(View.VISIBLE);
                            } else {
                                this.photoEditorView.getStickers().clear();
                                this.addStickerView.setVisibility(View.GONE);
                                this.slideUp(this.toolsRecycler);
                                this.slideDown(this.stickerLayout);
                                this.photoEditorView.setHandlingSticker(null);
                                this.stickerListWrapper.setVisibility(View.VISIBLE);
                                this.saveStickerLayout.setVisibility(View.GONE);
                                showSaveControls();
                                this.mode = 1;
                            }
                        }

                        this.updateLayoutConstraints();
                        this.scheduleLayoutFix();
                        return;
                    }
                    // Leaving adjust drops the live effect and the compare button without
                    // capturing anything, so unsaved adjustments are lost.
                    case 15: {
                        this.brushToolHolder.photoEditorView.setFilterEffect("");
                        this.compareAdjustView.setVisibility(View.GONE);
                        this.slideDown(this.adjustLayout);
                        this.slideUp(this.toolsRecycler);
                        showSaveControls();
                        this.updateLayoutConstraints();
                        this.mode = 1;
                        this.scheduleLayoutFix();
                        return;
                    }
                    // Leaving the overlay panel clears the preview effect and the overlay
                    // thumbnails, then notifies the overlay adapter so it rebinds against the
                    // emptied list.
                    case 16: {
                        this.brushToolHolder.photoEditorView.setFilterEffect("");
                        this.compareOverlayView.setVisibility(View.GONE);
                        this.overlayBitmaps.clear();
                        this.slideUp(this.toolsRecycler);
                        this.slideDown(this.overlayLayout);
                        showSaveControls();
                        this.updateLayoutConstraints();
                        this.overlayRecycler.getAdapter().notifyDataSetChanged();
                        this.mode = 1;
                        this.scheduleLayoutFix();
                        return;
                    }
                    // Any other mapped value falls back to the platform back handling, which
                    // finishes the activity.
                    default: {
                        super.onBackPressed();
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

        }
    }

    /**
     * requestWindowFeature has to run before setContentView, because window features cannot be
     * requested once content has been added. All findViewById calls then depend on the layout set
     * here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_photo_editor);

        this.adView = (findViewById(R.id.adView));
        this.adRequest = (new AdRequest.Builder()).build();
        // The banner loads with the request stored in the shared adRequest field.
        // loadInterstitialAd, called later in this method, replaces that field with a request of
        // its own.
        this.adView.loadAd(this.adRequest);

        this.loadRewardedAd();

        this.loadingLayout = findViewById(R.id.relative_layout_loading);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.stickerListWrapper = findViewById(R.id.linear_layout_wrapper_sticker_list);
        this.photoEditorView = findViewById(R.id.photo_editor_view);
        this.photoEditorView.setVisibility(View.INVISIBLE);
        this.toolsRecycler = findViewById(R.id.recycler_view_tools);
        this.eraserLayout = findViewById(R.id.linearLayoutEraser);
        this.sizeLayout = findViewById(R.id.linearLayoutSize);
        this.paintGuideline = findViewById(R.id.guidelinePaint);
        this.sizeValueText = findViewById(R.id.textViewSizeValue);
        this.eraserValueText = findViewById(R.id.textViewEraserValue);
        this.recyclerLayout = findViewById(R.id.linearLayoutRecycler);
        this.guideline = findViewById(R.id.guideline);
        this.filterRecycler = findViewById(R.id.recycler_view_filter);
        this.overlayRecycler = findViewById(R.id.recycler_view_overlay);
        this.adjustRecycler = findViewById(R.id.recycler_view_adjust);

        this.rootLayout = findViewById(R.id.constraint_layout_root_view);
        this.filterLayout = findViewById(R.id.constraint_layout_filter);
        this.overlayLayout = findViewById(R.id.constraint_layout_overlay);
        this.adjustLayout = findViewById(R.id.constraint_layout_adjust);
        this.stickerLayout = findViewById(R.id.constraint_layout_sticker);
        this.saveStickerLayout = findViewById(R.id.relativeLayoutSaveSticker);
        this.saveTextLayout = findViewById(R.id.relativeLayoutSaveText);
        ViewPager pager = findViewById(R.id.sticker_viewpaper);
        this.filterSeekBar = findViewById(R.id.seekbar_filter);
        this.overlaySeekBar = findViewById(R.id.seekbar_overlay);
        this.stickerAlphaSeekBar = findViewById(R.id.seekbarStickerAlpha);
        this.stickerAlphaSeekBar.setVisibility(View.GONE);
        this.paintLayout = findViewById(R.id.constraintLayoutPaint);
        this.brushColorRecycler = findViewById(R.id.recycler_view_brush_color);
        this.photoWrapper = findViewById(R.id.relative_layout_wrapper_photo);
        this.paintImageView = findViewById(R.id.imageViewPaint);
        this.neonImageView = findViewById(R.id.imageViewNeon);
        this.brushSizeSeekBar = findViewById(R.id.seekbarBrushSize);
        this.eraserSizeSeekBar = findViewById(R.id.seekbarEraserSize);
        ImageView saveFinalButton = findViewById(R.id.imageViewSaveFinal);
        ImageView saveButton = findViewById(R.id.imageViewSave);
        this.saveControlLayout = findViewById(R.id.constraint_save_control);
        saveButton.setOnClickListener((new SwitchClickListener(2, this)));
        saveFinalButton.setOnClickListener((new ActionClickListener(this, 1)));
        this.compareAdjustView = findViewById(R.id.image_view_compare_adjust);
        // All three compare views share touchListener and start hidden. The filter, overlay and
        // adjust flows reveal their own compare view when their panel opens.
        this.compareAdjustView.setOnTouchListener(this.touchListener);
        this.compareAdjustView.setVisibility(View.GONE);
        this.compareFilterView = findViewById(R.id.image_view_compare_filter);
        this.compareFilterView.setOnTouchListener(this.touchListener);
        this.compareFilterView.setVisibility(View.GONE);
        this.compareOverlayView = findViewById(R.id.image_view_compare_overlay);
        this.compareOverlayView.setOnTouchListener(this.touchListener);
        this.compareOverlayView.setVisibility(View.GONE);
        findViewById(R.id.image_view_exit).setOnClickListener((new ShareOrEditorBackClickListener(this, 1)));
        this.paintImageView.setOnClickListener((new DeleteAlertClickListener(this, 1)));
        this.neonImageView.setOnClickListener((new NeonClickListener(this, 2)));
        this.eraserSizeSeekBar.setOnSeekBarChangeListener((new EraserSizeSeekListener(this)));
        this.brushSizeSeekBar.setOnSeekBarChangeListener((new BrushSizeSeekListener(this)));
        this.stickerAlphaSeekBar.setOnSeekBarChangeListener((new StickerAlphaSeekListener(this)));


        this.addStickerView = findViewById(R.id.imageViewAddSticker);

        this.addStickerView.setVisibility(View.GONE);
        this.addStickerView.setOnClickListener((new PlaybackToggleClickListener(this, 1)));
        this.addNewTextView = findViewById(R.id.addNewText);
        this.textLayout = findViewById(R.id.relativeLayoutText);

        this.addNewTextView.setOnClickListener((new StickerClearClickListener(this)));
        this.adjustSeekBar = findViewById(R.id.seekbar_adjust);

        this.adjustSeekBar.setOnSeekBarChangeListener(new AdjustSeekListener(this));

        // Six sticker control icons are built, each from a drawable, an int and a tag name, with a
        // handler object attached. The list passed to setIcons runs delete, scale, flip, edit,
        // rotate, center, so rotate and edit swap places compared with the construction order.
        Drawable iconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_outline_close);
        ToolIcon deleteIcon = new ToolIcon(iconDrawable, 0, "REMOVE");
        deleteIcon.handler = new StickerGestureHandler(0);
        iconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_outline_scale);
        ToolIcon scaleIcon = new ToolIcon(iconDrawable, 3, "ZOOM");
        scaleIcon.handler = new StickerScaleRotateHandler();
        iconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_outline_flip);
        ToolIcon flipIcon = new ToolIcon(iconDrawable, 1, "FLIP");
        flipIcon.handler = new FlipAction(1);
        iconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_outline_rotate);
        ToolIcon rotateIcon = new ToolIcon(iconDrawable, 3, "ROTATE");
        rotateIcon.handler = new StickerScaleRotateHandler();
        iconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_outline_edit);
        ToolIcon editIcon = new ToolIcon(iconDrawable, 1, "EDIT");
        editIcon.handler = new ImageFlipper();
        iconDrawable = ContextCompat.getDrawable(this, R.drawable.ic_outline_center);
        ToolIcon centerIcon = new ToolIcon(iconDrawable, 2, "ALIGN_HORIZONTALLY");
        centerIcon.handler = new MultiHandler(2);

        this.photoEditorView.setIcons(Arrays.asList(deleteIcon, scaleIcon, flipIcon, editIcon, rotateIcon, centerIcon));
        this.photoEditorView.setBackgroundColor(Color.BLACK);
        // Stickers start disabled. The text and sticker save paths and the back paths turn them on
        // again with setStickersEnabled(true).
        this.photoEditorView.setStickersEnabled(false);
        photoEditorView.interactive = true;
        photoEditorView.postInvalidate();

        this.photoEditorView.stickerListener = new StickerEventListener(this);
        this.filterSeekBar.setOnSeekBarChangeListener((new FilterIntensitySeekListener(this)));

        this.overlaySeekBar.setOnSeekBarChangeListener((new FilterIntensityTouchListener(this)));
        this.getWindowManager().getDefaultDisplay().getSize(new Point());
        pager.setAdapter(new StickerPagerAdapter(this));


        RecyclerTabLayout recyclerTabLayout = (RecyclerTabLayout) this.findViewById(R.id.recycler_tab_layout);
        Context applicationContext = this.getApplicationContext();

        // The tab strip is bound to the same ViewPager that holds the sticker pages, so a tab tap
        // and a page swipe stay in step. The 0.5 threshold is passed through to RecyclerTabLayout.
        recyclerTabLayout.setUpWithAdapter(new TabPagerAdapter(pager, applicationContext));
        recyclerTabLayout.setPositionThreshold(0.5F);
        recyclerTabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.mcolor));

        this.loadInterstitialAd();


        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 26 the window is told not to resize or pan for the soft keyboard. On newer
        // versions the manifest or theme setting stays in effect.
        if (sdkInt < 26) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        this.toolsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.toolsRecycler.setAdapter(this.toolMenuAdapter);
        this.toolsRecycler.setHasFixedSize(true);


        this.filterRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.filterRecycler.setHasFixedSize(true);
        this.overlayRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.overlayRecycler.setHasFixedSize(true);
        this.adjustRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.adjustRecycler.setHasFixedSize(true);
        Context adapterContext = this.getApplicationContext();

        // The adjust recycler is driven by FilterAdapter, which reports back through
        // onAdjustSelected with an AdjustItem. The filter recycler gets a separate adapter later,
        // in FilterTask.
        this.filterAdapter = new FilterAdapter(adapterContext, this);
        this.adjustRecycler.setAdapter(this.filterAdapter);
        this.brushColorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.brushColorRecycler.setHasFixedSize(true);

        this.getApplicationContext();
        this.brushColorRecycler.setAdapter(new ColorPaletteAdapter(this));

        BrushToolHolder.Builder builder = new BrushToolHolder.Builder(PhotoEditorActivity.this
                , photoEditorView
        );

        // The holder is built around photoEditorView, and its listener is this activity, so brush
        // view events come back through the BrushViewListener methods.
        this.brushToolHolder = new BrushToolHolder(builder);
        this.brushToolHolder.listener = this;


        // Reset the stored value of keyboard height
        Context context = getApplicationContext();
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The stored height is written as 0 with apply(), which persists asynchronously.
        // KeyboardHeightListener, registered just below, receives the real height once it is
        // measured.
        editor.putInt("height_of_keyboard", 0);
        editor.apply();

        this.keyboardDialogs = new KeyboardDialogs(PhotoEditorActivity.this);
        KeyboardHeightListener listener = new KeyboardHeightListener(this);
        ArrayList listenerList = keyboardDialogs.listeners;
        // Appending to the public listeners list of KeyboardDialogs is how this activity
        // subscribes to keyboard height reports. onResume and onPause then attach and dismiss the
        // popup each time.
        listenerList.add(listener);


        // A bitmap already held in AppState.frameBitmap wins over the intent extra. Otherwise the
        // "SELECTED_PHOTOS" extra is treated as a file path and loaded by LoadImageTask. If
        // neither is present, no image is loaded.
        Bitmap currentBitmap = AppState.frameBitmap;
        if (currentBitmap == null) {
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                new LoadImageTask().execute(new String[]{extras.getString("SELECTED_PHOTOS")});
            }
        } else {
            this.photoEditorView.setImageSource(currentBitmap);
            this.scheduleLayoutFix();
        }


        // pendingIndex is a one-shot request: every matching branch resets it to 0 before starting
        // its tool, so a recreated activity does not open the same tool twice. Values with no
        // branch, such as 6, 7, 11, 12, 14 or 16, start nothing here. Example: 2 becomes 0,
        // toolBitmap takes the current image, and the blur screen opens under code 900.
        if (AppState.pendingIndex == 1) {
            AppState.pendingIndex = 0;
            new MirrorTask().execute(new Void[0]);
        } else if (AppState.pendingIndex == 2) {
            AppState.pendingIndex = 0;
            EditorBitmaps.toolBitmap = this.photoEditorView.getCurrentBitmap();
            Intent intent = new Intent(PhotoEditorActivity.this, BlurActivity.class);
            // Hands the current image over through EditorBitmaps.toolBitmap. The reply arrives in onActivityResult
            // under code 900.
            this.startActivityForResult(intent, 900);
        } else if (AppState.pendingIndex == 3) {
            AppState.pendingIndex = 0;
            EditorBitmaps.toolBitmap = this.photoEditorView.getCurrentBitmap();
            Intent intent = new Intent(PhotoEditorActivity.this, SplashActivity.class);
            this.startActivityForResult(intent, 900);
        } else if (AppState.pendingIndex == 4) {
            AppState.pendingIndex = 0;
            new PhotoEditorActivity.ProfileTask().execute(new Void[0]);
        } else if (AppState.pendingIndex == 5) {
            AppState.pendingIndex = 0;
            Bitmap bmp = this.photoEditorView.getCurrentBitmap();
            BodyEditFragment bodyEditFragment = new BodyEditFragment();
            // The body edit dialog gets the current bitmap directly and reports back through the
            // BodyEditListener methods of this activity.
            bodyEditFragment.bitmap = bmp;
            bodyEditFragment.listener = this;
            bodyEditFragment.show(this.getSupportFragmentManager(), "BeautyDialog");
        } else if (AppState.pendingIndex == 8) {
            AppState.pendingIndex = 0;
            new PhotoEditorActivity.PixlabTask().execute(new Void[0]);


        } else if (AppState.pendingIndex == 9) {
            AppState.pendingIndex = 0;
            new PhotoEditorActivity.SplashFragmentTask().execute(new Void[0]);
        } else if (AppState.pendingIndex == 10) {
            AppState.pendingIndex = 0;
            new PhotoEditorActivity.BgChangeTask().execute(new Void[0]);
        } else if (AppState.pendingIndex == 13) {
            AppState.pendingIndex = 0;
            new PhotoEditorActivity.SaturationBackgroundTask().execute(new Void[0]);
        } else if (AppState.pendingIndex == 15) {
            AppState.pendingIndex = 0;
            new PhotoEditorActivity.SketchSquareTask().execute(new Void[0]);
        } else if (AppState.pendingIndex == 17) {
            AppState.pendingIndex = 0;
            new PhotoEditorActivity.FrameTask().execute(new Void[0]);
        } else if (AppState.pendingIndex == 18) {
            AppState.pendingIndex = 0;
            // The save controls are hidden first, because OverlayTask opens the overlay panel in
            // their place once its previews are ready.
            this.hideSaveControls();
            new PhotoEditorActivity.OverlayTask().execute(new Void[0]);
        }

    }


    @Override
    public final void onPause() {
        super.onPause();
        // Detaches the keyboard popup's layout listener and dismisses the popup while the activity
        // is paused. onResume attaches it again.
        KeyboardDialogs dialogs = this.keyboardDialogs;
        AppLogger.tree.log("onPause", new Object[0]);
        dialogs.popupView.getViewTreeObserver().removeOnGlobalLayoutListener(new KeyboardLayoutListener(dialogs));
        dialogs.dismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // parentView is refreshed to the content view on every resume. Posting puts
        // KeyboardPostRunnable on the view's message queue, so it runs after the current layout
        // pass instead of inside onResume.
        KeyboardDialogs dialogs = this.keyboardDialogs;
        AppLogger.tree.log("onResume", new Object[0]);
        View contentView = dialogs.activity.findViewById(android.R.id.content);
        dialogs.parentView = contentView;
        if (contentView != null) {
            contentView.post(new KeyboardPostRunnable(dialogs));
        }
    }


    /**
     * Writes AppState.cropBitmap as a PNG at quality 100; PNG is lossless, so the quality value
     * has no effect. API 29 and above insert through MediaStore into a DCIM subfolder, and older
     * versions write to a folder on external storage and then request a media scan. Only the
     * pre-29 branch returns the file path; every other way ends at the final log with null. The
     * shown callers ignore the return value.
     */
    public final String saveImageToGallery() {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = this.getContentResolver();
            ContentValues contentValues = new ContentValues();
            String separator = File.separator;
            // The name is "IMG_" plus a yyyyMMdd_HHmmss timestamp with no extension, so the stored
            // MIME type is what marks the file as PNG. This format uses the default locale, unlike
            // the ENGLISH locale used in ShareTask and SaveTask.
            String fileName = separator + "IMG_" + (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());

            // These keys are the raw MediaStore column names for display name, MIME type and
            // relative path. The relative path places the file in a subfolder of DCIM.
            contentValues.put("_display_name", fileName);
            contentValues.put("mime_type", "image/png");
            contentValues.put("relative_path", Environment.DIRECTORY_DCIM + separator + "Lumora");

            try {
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream outputStream = resolver.openOutputStream(uri);
                AppState.cropBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Lumora");
            // An existing folder is reused. If it is missing and mkdirs fails, nothing is written
            // and control reaches the final log.
            if (directory.exists() || directory.mkdirs()) {
                String fileName = directory.getPath() + File.separator +
                        "IMG_" + (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());

                File file = new File(fileName);
                String state = file.getAbsolutePath();

                Log.e("PATH", state);

                try {
                    FileOutputStream outputStream = new FileOutputStream(file);
                    AppState.cropBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                } catch (FileNotFoundException e) {
                    Log.e("GREC", e.getMessage(), e);
                } catch (IOException e) {
                    Log.e("GREC", e.getMessage(), e);
                }

                String[] paths = new String[]{file.getAbsolutePath()};
                // Scanning the new file lets the gallery see it. MediaScanListener ignores the
                // completion callback.
                MediaScannerConnection.scanFile(this, paths, null, new MediaScanListener());

                return file.getAbsolutePath();
            }
        }

        Log.d("MyCameraApp", "failed to create directory");
        return null;
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touch events while the overlay shows, so
     * every setLoading(true) needs a later setLoading(false) before the user can tap anything
     * again.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Converts an item's intensity (a 0..1 fraction) into bar units by multiplying by the bar's
     * max and truncating. Example: 0.5 with a max of 100 gives 50; 0.333 gives 33.
     */
    public final void onAdjustSelected(FilterAdapter.AdjustItem item) {
        Log.d("XXXXXXXX", "onAdjustSelected " + item.intensity + " " + this.adjustSeekBar.getMax());
        ProgressBar bar = this.adjustSeekBar;
        bar.setProgress((int) (item.intensity * bar.getMax()));
    }

    /**
     * Callback for the media scan in saveImageToGallery; the result is ignored.
     */
    private static final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

        public void onScanCompleted(String path, Uri uri) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Every panel close button shows the save controls and then runs the same
            // panel-specific teardown as the back key.
            case R.id.image_view_close_overlay:
            case R.id.image_view_close_filter:
            case R.id.image_view_close_text:
            case R.id.imageViewClosePaint:
            case R.id.image_view_close_adjust:
            case R.id.closeSticker:
                this.showSaveControls();
                this.onBackPressed();
                break;

            // Paint undo works on two levels. The last stroke group moves from the undo stack to
            // the redo stack and its strokes are removed from the drawing. The last added view
            // then moves to redoViews; a BrushDrawer stays in the layout, while any other view is
            // removed from it.
            case R.id.imageViewPaintUndo: {
                BrushDrawer brushDrawer = this.brushToolHolder.brushDrawer;

                if (brushDrawer != null) {
                    Stack<List<BrushDrawer.Stroke>> undoStack = brushDrawer.undoStack;
                    if (!undoStack.empty()) {
                        List<BrushDrawer.Stroke> strokes = undoStack.pop();
                        brushDrawer.redoStack.push(strokes);
                        brushDrawer.strokes.removeAll(strokes);
                        brushDrawer.invalidate();
                    }
                    BrushCallback callback = brushDrawer.callback;
                    if (callback != null) {
                        BrushToolHolder holder = (BrushToolHolder) callback;
                        ArrayList addedViews = holder.addedViews;
                        if (addedViews.size() > 0) {
                            View removedView = (View) addedViews.remove(addedViews.size() - 1);
                            if (!(removedView instanceof BrushDrawer)) {
                                holder.photoEditorView.removeView(removedView);
                            }
                            holder.redoViews.add(removedView);
                        }
                        // This block only logs the remaining view count and the view type name; it
                        // changes no state.
                        if (holder.listener != null) {
                            Log.d("PhotoEditorActivity",
                                    "onRemoveViewListener() called with: numberOfAddedViews = [" + addedViews.size() + "]");
                            int size = addedViews.size();
                            Log.d("PhotoEditorActivity",
                                    "onRemoveViewListener() called with: viewType = [" + ViewTypes.nameOf(1)
                                    + "], numberOfAddedViews = [" + size + "]");
                        }
                    }
                    undoStack.empty();
                }
                break;
            }
            // Redo pushes the popped strokes back onto the drawing, returns the group to the undo
            // stack, and re-registers the drawer through onViewAdded, so the view list matches the
            // stroke stacks again.
            case R.id.imageViewPaintRedo: {
                BrushDrawer brushDrawer = this.brushToolHolder.brushDrawer;

                if (brushDrawer != null) {
                    Stack<List<BrushDrawer.Stroke>> redoStack = brushDrawer.redoStack;
                    if (!redoStack.empty()) {
                        List<BrushDrawer.Stroke> strokes = redoStack.pop();
                        for (BrushDrawer.Stroke stroke : strokes) {
                            brushDrawer.strokes.push(stroke);
                        }
                        brushDrawer.undoStack.push(strokes);
                        brushDrawer.invalidate();
                    }
                    BrushCallback callback = brushDrawer.callback;
                    if (callback != null) {
                        ((BrushToolHolder) callback).onViewAdded(brushDrawer);
                    }
                    redoStack.empty();
                }
                break;
            }
            // This runs on the UI thread, and runOnUiThread executes its runnable immediately when
            // called from that thread, so PhotoEditorSaveTask finishes before the save controls
            // reappear and mode returns to 1.
            case R.id.imageViewSavePaint:
                this.setLoading(true);
                this.runOnUiThread(new PhotoEditorSaveTask(this));
                this.showSaveControls();
                this.mode = 1;
                break;
            case R.id.imageViewUndo: {
                // history holds earlier bitmaps, and historyIndex points at the one shown. Undo
                // steps back only while the index is above 0. Example: with 3 entries at index 2,
                // undo shows entry 1; at index 0 nothing changes.
                PhotoEditorView editorView = this.photoEditorView;

                Log.d("TAG", "undo: " + editorView.historyIndex);
                if (editorView.historyIndex > 0) {
                    editorView.setImageSourceUndoRedo((Bitmap) editorView.history.get(--editorView.historyIndex));
                }
                break;
            }
            case R.id.imageViewRedo: {
                PhotoEditorView editorView = this.photoEditorView;

                Log.d("TAG", "redo: " + editorView.historyIndex);
                // Redo steps forward only while a later entry exists. Example: with 3 entries,
                // index 1 moves to 2; at index 2 the condition 3 < 3 fails and nothing changes.
                int nextIndex = editorView.historyIndex + 1;
                ArrayList history = editorView.history;
                if (nextIndex < history.size()) {
                    editorView.setImageSourceUndoRedo((Bitmap) history.get(++editorView.historyIndex));
                }

                break;
            }
            case R.id.image_view_save_adjust:
                (new CaptureTask()).execute(new Void[0]);
                // CaptureTask reads the GL-rendered result asynchronously, while the adjust panel
                // closes right away on the UI thread. The captured bitmap replaces the image when
                // the task finishes.
                this.compareAdjustView.setVisibility(View.GONE);
                this.slideDown(this.adjustLayout);
                this.slideUp(this.toolsRecycler);
                this.showSaveControls();
                this.updateLayoutConstraints();
                this.scheduleLayoutFix();
                this.mode = 1;
                break;
            case R.id.image_view_save_text:
                // Text stickers are baked into the image by StickerRenderTask only when at least
                // one exists. With none, the panel simply closes.
                this.photoEditorView.setHandlingSticker(null);
                this.photoEditorView.setStickersEnabled(true);
                this.saveTextLayout.setVisibility(View.GONE);
                if (!photoEditorView.getStickers().isEmpty()) {
                    (new StickerRenderTask()).execute(new Void[0]);
                }

                this.updateLayoutConstraints();
                this.slideDown(this.textLayout);
                this.slideUp(this.toolsRecycler);
                this.showSaveControls();
                this.scheduleLayoutFix();
                this.mode = 1;
                break;
            case R.id.saveSticker:
                // Same save flow for image stickers: stickers are rendered into the image when any
                // exist, then the sticker list, the panel and the save row are hidden and the tool
                // bar returns.
                this.photoEditorView.setHandlingSticker(null);
                this.photoEditorView.setStickersEnabled(true);
                this.saveStickerLayout.setVisibility(View.GONE);
                this.addStickerView.setVisibility(View.GONE);
                if (!photoEditorView.getStickers().isEmpty()) {
                    (new StickerRenderTask()).execute(new Void[0]);
                }

                this.scheduleLayoutFix();
                this.updateLayoutConstraints();
                this.slideDown(this.stickerListWrapper);
                this.slideDown(this.stickerLayout);
                this.slideDown(this.saveStickerLayout);
                this.slideUp(this.toolsRecycler);
                this.showSaveControls();
                this.mode = 1;
                break;
            case R.id.image_view_save_overlay:
                (new CaptureTask()).execute(new Void[0]);
                // Overlay and filter saves follow the adjust pattern: a CaptureTask takes the GL
                // output while the panel closes at once.
                this.slideDown(this.overlayLayout);
                this.slideUp(this.toolsRecycler);
                this.compareOverlayView.setVisibility(View.GONE);
                this.showSaveControls();
                this.updateLayoutConstraints();
                this.scheduleLayoutFix();
                this.mode = 1;
                break;
            case R.id.image_view_save_filter:
                (new CaptureTask()).execute(new Void[0]);
                this.compareFilterView.setVisibility(View.GONE);
                this.slideDown(this.filterLayout);
                this.slideUp(this.toolsRecycler);
                this.showSaveControls();
                this.updateLayoutConstraints();
                this.scheduleLayoutFix();
                this.mode = 1;
                break;
        }

    }

    /**
     * ConstraintSet side constants 1, 2, 3 and 4 are LEFT, RIGHT, TOP and BOTTOM. The photo
     * wrapper is pinned to the root's left and right, with its bottom on the top of the main
     * guideline. FilterTask and OverlayTask instead pin the bottom to their panel's top, and this
     * method restores the default.
     */
    public final void updateLayoutConstraints() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.rootLayout);
        constraintSet.connect(this.photoWrapper.getId(), 1, this.rootLayout.getId(), 1);
        constraintSet.connect(this.photoWrapper.getId(), 4, this.guideline.getId(), 3);
        constraintSet.connect(this.photoWrapper.getId(), 2, this.rootLayout.getId(), 2);
        constraintSet.applyTo(this.rootLayout);
    }


    public final void showExitDialog() {
        // The dialog cannot be cancelled by back or an outside tap, so only its Cancel or Discard
        // buttons close it. The transparent background lets the dialog layout draw its own shape.
        final Dialog dialog = new Dialog(PhotoEditorActivity.this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        Window activityWindow = this.getWindow();
        // setLayout(-1, -1) sets MATCH_PARENT on the activity's own window, not on the dialog.
        // Only the gravity change below goes to the dialog window.
        activityWindow.setLayout(-1, -1);
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.setContentView(R.layout.dialog_exit);
        TextView cancelTextView = dialog.findViewById(R.id.textViewCancel);
        TextView discardTextView = dialog.findViewById(R.id.textViewDiscard);

        cancelTextView.setOnClickListener((new DialogDismissClickListener(dialog)));
        discardTextView.setOnClickListener((new ExitConfirmClickListener(this, dialog)));
        dialog.show();


    }


    public final void showSaveControls() {
        ConstraintLayout saveControl = this.saveControlLayout;
        saveControl.setVisibility(View.VISIBLE);
    }

    public final void hideSaveControls() {
        ConstraintLayout saveControl = this.saveControlLayout;
        saveControl.setVisibility(View.GONE);
    }

    public final void scheduleLayoutFix() {
        // LayoutFixTask runs 300 ms later through the editor view's message queue. Each call posts
        // a separate task, so several calls in a row produce several runs.
        this.photoEditorView.postDelayed(new LayoutFixTask(this, 1), 300L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void slideDown(View view) {
        // Hides the view immediately with no animation.
        view.setVisibility(View.GONE);
    }

    /**
     * The view is made visible before the slide_up animation starts. The slideAnimation field is
     * replaced on every call, so it holds only the latest animation.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        this.slideAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_up);
        view.startAnimation(this.slideAnimation);
        this.slideAnimation.setAnimationListener(new SlideAnimationListener());
    }


    /**
     * Builds the pair [current image, sketch of it] on a worker thread for SketchSquareFragment.
     * withBlur is always true from the constructor, so the second element is always present when
     * onPostExecute reads index 1.
     */
    public final class SketchSquareTask extends AsyncTask {

        public final boolean withBlur;

        public SketchSquareTask() {
            this.withBlur = true;
        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;
            Bitmap originalBitmap = PhotoEditorActivity.this.photoEditorView.getCurrentBitmap();

            ArrayList list = new ArrayList();

            list.add(originalBitmap);
            if (this.withBlur) {
                list.add(BitmapUtils.sketch(originalBitmap));
            }
            return list;
        }

        @Override
        public final void onPostExecute(Object obj) {
            List images = (List) obj;
            if (this.withBlur) {
                Bitmap originalBitmap = (Bitmap) images.get(0);
                Bitmap bluredBitmap = (Bitmap) images.get(1);

                SketchSquareFragment fragment = new SketchSquareFragment();
                fragment.originalBitmap = originalBitmap;
                fragment.blurBitmap = bluredBitmap;
                fragment.listener = PhotoEditorActivity.this;
                fragment.withBlur = true;
                fragment.show(PhotoEditorActivity.this.getSupportFragmentManager(), "SketchSquareFragment");
            }
            PhotoEditorActivity.this.setLoading(false);
        }

    }

    /**
     * Same pattern as SketchSquareTask, but the second bitmap comes from BitmapUtils.desaturate
     * and goes to SaturationSquareBackgroundFragment.
     */
    public final class SaturationBackgroundTask extends AsyncTask {
        public final boolean withBlur;

        public SaturationBackgroundTask() {
            this.withBlur = true;
        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;
            Bitmap originalBitmap = PhotoEditorActivity.this.photoEditorView.getCurrentBitmap();

            ArrayList list = new ArrayList();

            list.add(originalBitmap);

            if (this.withBlur) {
                Bitmap blurBitmap = BitmapUtils.desaturate(originalBitmap);
                list.add(blurBitmap);
            }
            return list;
        }

        @Override
        public final void onPostExecute(Object obj) {
            List images = (List) obj;
            if (this.withBlur) {
                Bitmap originalBitmap = (Bitmap) images.get(0);
                Bitmap bluredBitmap = (Bitmap) images.get(1);

                SaturationSquareBackgroundFragment fragment = new SaturationSquareBackgroundFragment();

                fragment.originalBitmap = originalBitmap;
                fragment.blurBitmap = bluredBitmap;
                fragment.listener = PhotoEditorActivity.this;
                fragment.withBlur = true;
                fragment.show(PhotoEditorActivity.this.getSupportFragmentManager(), "SaturationSquareBackgroundFragment");
            }
            PhotoEditorActivity.this.setLoading(false);
        }
    }

    /**
     * Identical background work to SaturationBackgroundTask; only the receiving fragment differs
     * (SaturationSquareFragment).
     */
    public final class SaturationSquareTask extends AsyncTask {

        public final boolean withBlur;

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;
            Bitmap originalBitmap = PhotoEditorActivity.this.photoEditorView.getCurrentBitmap();
            ArrayList list = new ArrayList();
            list.add(originalBitmap);
            if (this.withBlur) {
                Bitmap blurBitmap = BitmapUtils.desaturate(originalBitmap);
                list.add(blurBitmap);
            }
            return list;
        }

        @Override
        public final void onPostExecute(Object obj) {

            List images = (List) obj;

            if (this.withBlur) {


                Bitmap originalBitmap = (Bitmap) images.get(0);

                Bitmap bluredBitmap = (Bitmap) images.get(1);

                SaturationSquareFragment fragment = new SaturationSquareFragment();

                fragment.originalBitmap = originalBitmap;
                fragment.blurBitmap = bluredBitmap;
                fragment.listener = PhotoEditorActivity.this;
                fragment.withBlur = true;
                fragment.show(PhotoEditorActivity.this.getSupportFragmentManager(), "SaturationSquareFragment");
            }

            PhotoEditorActivity.this.setLoading(false);
        }

        public SaturationSquareTask() {
            this.withBlur = true;
        }
    }

    /**
     * The second image comes from EditorBitmaps.blurred with 2.5F, and the pair goes to SplashFragment.
     */
    public final class SplashFragmentTask extends AsyncTask {
        public final boolean withBlur;

        public SplashFragmentTask() {
            this.withBlur = true;
        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v = (Void[]) objs;
            Bitmap originalBitmap = PhotoEditorActivity.this.photoEditorView.getCurrentBitmap();
            ArrayList list = new ArrayList();
            list.add(originalBitmap);

            // The blur strength is 2.5 here, half the 5.0 that MirrorTask and RatioTask use.
            if (this.withBlur) {
                Bitmap blurBitmap = EditorBitmaps.blurred(originalBitmap, 2.5F);
                list.add(blurBitmap);
            }
            return list;

        }

        @Override
        public final void onPostExecute(Object obj) {
            List images = (List) obj;
            if (this.withBlur) {
                Bitmap originalBitmap = (Bitmap) images.get(0);
                Bitmap blurBitmap = (Bitmap) images.get(1);
                SplashFragment splash = new SplashFragment();
                splash.originalBitmap = originalBitmap;
                splash.blurBitmap = blurBitmap;
                splash.listener = PhotoEditorActivity.this;
                splash.withBlur = true;
                splash.show(PhotoEditorActivity.this.getSupportFragmentManager(), "SplashFragment");
            }
            PhotoEditorActivity.this.setLoading(false);
        }

    }

    /**
     * Applies the same 1280-pixel cap as the image picker, but with no EXIF step, so the bitmap
     * returned by another tool is taken as already upright. If an exception occurs, null is
     * returned and passed to setImageSource.
     */
    public final class ResizeTask extends AsyncTask {

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Bitmap[] bArr = (Bitmap[]) objs;
            Bitmap bitmap = null;

            try {
                Bitmap selectedImage = bArr[0];
                Bitmap bitmapImage = selectedImage;

                float width = (float) selectedImage.getWidth();
                float height = (float) selectedImage.getHeight();
                float maxSide = (float) 1280;
                float scale = Math.max(width / maxSide, height / maxSide);

                if (scale > 1.0F) {
                    bitmapImage = Bitmap.createScaledBitmap(selectedImage, (int) (width / scale), (int) (height / scale), false);
                }

                bitmap = bitmapImage;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }


        @Override
        public final void onPostExecute(Object obj) {
            Bitmap bitmap = (Bitmap) obj;
            PhotoEditorActivity.this.photoEditorView.setImageSource(bitmap);
            PhotoEditorActivity.this.scheduleLayoutFix();
        }
    }

    /**
     * Sets AppState.cropBitmap first, because saveImageToGallery reads that field later in
     * onPostExecute. MediaSaver.save writes the image under a timestamp name, and a null path
     * (after an IOException) leads to the error toast. On success the image is also written to the
     * gallery and the share screen opens with "imagePath".
     */
    public final class ShareTask extends AsyncTask {
        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] unused = (Void[]) objs;
            String imagePath = null;

            try {
                AppState.cropBitmap = PhotoEditorActivity.this.photoEditorView.getCurrentBitmap();

                File file = MediaSaver.save(PhotoEditorActivity.this, PhotoEditorActivity.this.photoEditorView.getCurrentBitmap(), (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)).format(new Date()));
                imagePath = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return imagePath;
        }

        @Override
        public final void onPostExecute(Object obj) {
            String imagePath = (String) obj;
            PhotoEditorActivity.this.setLoading(false);
            Context context;
            if (imagePath == null) {

                context = PhotoEditorActivity.this.getApplicationContext();
                String message = "Oop! Something went wrong";

                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            } else {

                PhotoEditorActivity.this.saveImageToGallery();

                Intent intent = new Intent(PhotoEditorActivity.this, PhotoShareActivity.class);
                intent.putExtra("imagePath", imagePath);
                PhotoEditorActivity.this.startActivity(intent);
            }
        }
    }

    /**
     * Runs after the save button's ad: ShareTask starts through onPermissionResult once storage
     * may be written; below API 29 without the permission it is asked for first (code 52).
     */
    public final class AfterAdTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] objs) {
            return null;
        }

        @Override
        public final void onPostExecute(Object obj) {
            // A check result of 0 is PackageManager.PERMISSION_GRANTED. From API 29 no runtime
            // storage permission is asked for, because the MediaStore path is used.
            if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(PhotoEditorActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                PhotoEditorActivity.this.onPermissionResult(true);
            } else {
                // The user's answer arrives in onRequestPermissionsResult, which passes it to
                // PermissionResultBase.
                androidx.core.app.ActivityCompat.requestPermissions(PhotoEditorActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 52);
            }
        }
    }

    /**
     * Same save work as ShareTask, but it ends with a toast in place of the share screen.
     */
    public final class SaveTask extends AsyncTask {
        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] unused = (Void[]) objs;
            String imagePath = null;

            try {
                AppState.cropBitmap = PhotoEditorActivity.this.photoEditorView.getCurrentBitmap();

                File imageFile = MediaSaver.save(PhotoEditorActivity.this, PhotoEditorActivity.this.photoEditorView.getCurrentBitmap(), (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)).format(new Date()));
                imagePath = imageFile.getAbsolutePath();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            return imagePath;
        }

        @Override
        public final void onPostExecute(Object obj) {
            String imagePath = (String) obj;
            PhotoEditorActivity.this.setLoading(false);
            Context context;
            String message;
            if (imagePath == null) {
                context = PhotoEditorActivity.this.getApplicationContext();
                message = "Oop! Something went wrong";
            } else {
                PhotoEditorActivity.this.saveImageToGallery();

                context = PhotoEditorActivity.this.getApplicationContext();
                message = "Saved Successfully";
            }

            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * A GlBitmapEvent is queued onto the GL view's render thread, and the GL thread fills
     * bitmaps[0] through GlBitmapCallback while this worker thread polls every 100 ms. The event
     * is queued only when the GL view is VISIBLE.
     */
    public final class CaptureTask extends AsyncTask {

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;

            Bitmap[] bitmaps = new Bitmap[]{(Bitmap) null};
            PhotoEditorView editorView = PhotoEditorActivity.this.photoEditorView;
            GlBitmapCallback callback = new GlBitmapCallback(bitmaps);
            if (editorView.glSurfaceView.getVisibility() == View.VISIBLE) {
                FilterGLView surfaceView = editorView.glSurfaceView;
                BitmapReadyCallback readyCallback = new BitmapReadyCallback(callback);
                surfaceView.queueEvent(new GlBitmapEvent(surfaceView, readyCallback));
            }

            while (bitmaps[0] == null) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return bitmaps[0];
        }

        @Override
        public final void onPostExecute(Object obj) {
            // The captured bitmap already contains the applied effect, so the editor's filter is
            // reset to an empty name right after, keeping the effect from being drawn a second
            // time on top.
            PhotoEditorActivity.this.photoEditorView.setImageSource((Bitmap) obj);
            PhotoEditorActivity.this.photoEditorView.setFilterEffect("");
            PhotoEditorActivity.this.setLoading(false);
        }


    }

    public final class StickerRenderTask extends AsyncTask {

        @Override
        public final void onPreExecute() {
            // The GL view is made fully transparent while stickers render and restored to opacity
            // 1 in onPostExecute.
            PhotoEditorActivity.this.photoEditorView.getGLSurfaceView().setAlpha(0.0F);
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;
            Bitmap[] resultBitmapList = new Bitmap[]{(Bitmap) null};

            // The outer loop calls render again if an exception escapes before a result arrives.
            // The inner loop polls every 100 ms until GlBitmapCallback stores the bitmap.
            while (resultBitmapList[0] == null) {
                try {
                    PhotoEditorActivity.this.brushToolHolder.render(new GlBitmapCallback(resultBitmapList));

                    while (resultBitmapList[0] == null) {
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            return resultBitmapList[0];
        }

        @Override
        public final void onPostExecute(Object obj) {
            Bitmap resultBitmap = (Bitmap) obj;
            // The rendered bitmap replaces the image, and the sticker list is cleared because the
            // stickers are now part of the pixels.
            PhotoEditorActivity.this.photoEditorView.setImageSource(resultBitmap);
            PhotoEditorActivity.this.photoEditorView.getStickers().clear();
            PhotoEditorActivity.this.photoEditorView.getGLSurfaceView().setAlpha(1.0F);
            PhotoEditorActivity.this.setLoading(false);
            PhotoEditorActivity.this.scheduleLayoutFix();
        }


    }


    public final class OverlayTask extends AsyncTask {

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;
            // The overlay list is cleared and refilled on this worker thread. Previews are built
            // into a local list first and added in a single addAll at the end.
            PhotoEditorActivity.this.overlayBitmaps.clear();
            ArrayList overlayList = PhotoEditorActivity.this.overlayBitmaps;

            // extractThumbnail scales and centre-crops to exactly 100×100, so every preview shares
            // one small square source.
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(
                    PhotoEditorActivity.this.photoEditorView.getCurrentBitmap()
                    , 100, 100);
            ArrayList previews = new ArrayList<>();
            // The offscreen context is bound on this worker thread before the CGE handler uses it.
            // The finally block releases the handler first and the context after it, even if a
            // preset fails.
            OffscreenContext offscreenContext = OffscreenContext.obtain();
            offscreenContext.bind();
            CGEImageHandler handler = new CGEImageHandler();
            try {
                handler.initWithBitmap(thumbnail);
                EffectPreset[] presets = EffectPresets.presets;
                // Render a preview of the thumbnail for each overlay preset
                for (int i = 0; i < 31; i++) {
                    // The first 31 presets are rendered, so EffectPresets.presets needs at least
                    // 31 entries. EffectAdapter, in contrast, receives the full preset list.
                    handler.setFilterWithConfig(presets[i].config);
                    handler.processFilters();
                    previews.add(handler.getResultBitmap());
                }
            } finally {
                handler.release();
                offscreenContext.release();
            }
            overlayList.addAll(previews);
            return null;
        }

        @Override
        public final void onPostExecute(Object obj) {
            // Opening the overlay panel swaps it in for the tool bar, shows the overlay compare
            // button, sets the bar to 100, and moves the photo wrapper's bottom to the panel's top
            // so the panel does not cover the image.
            PhotoEditorActivity.this.overlayRecycler.setAdapter(new EffectAdapter(PhotoEditorActivity.this.overlayBitmaps, PhotoEditorActivity.this, PhotoEditorActivity.this.getApplicationContext(), Arrays.asList(EffectPresets.presets)));
            PhotoEditorActivity.this.slideDown(PhotoEditorActivity.this.toolsRecycler);
            PhotoEditorActivity.this.slideUp(PhotoEditorActivity.this.overlayLayout);
            ImageView compareView = PhotoEditorActivity.this.compareOverlayView;
            compareView.setVisibility(View.VISIBLE);
            PhotoEditorActivity.this.overlaySeekBar.setProgress(100);
            PhotoEditorActivity.this.setLoading(false);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(PhotoEditorActivity.this.rootLayout);
            constraintSet.connect(PhotoEditorActivity.this.photoWrapper.getId(), 1, PhotoEditorActivity.this.rootLayout.getId(), 1);
            constraintSet.connect(PhotoEditorActivity.this.photoWrapper.getId(), 4, PhotoEditorActivity.this.overlayLayout.getId(), 3);
            constraintSet.connect(PhotoEditorActivity.this.photoWrapper.getId(), 2, PhotoEditorActivity.this.rootLayout.getId(), 2);
            constraintSet.applyTo(PhotoEditorActivity.this.rootLayout);
            PhotoEditorActivity.this.scheduleLayoutFix();
        }

    }

    public final class FrameTask extends AsyncTask {
        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;
            Bitmap originalBitmap = PhotoEditorActivity.this.photoEditorView.getCurrentBitmap();

            // Blurs with strength 5.0. onPostExecute reads the current bitmap again and passes it
            // to FrameFragment as the source next to this blurred copy.
            Bitmap blurBitmap = BitmapUtils.blur(originalBitmap, 5.0F);

            return blurBitmap;
        }


        @Override
        public final void onPostExecute(Object obj) {
            Bitmap blurBitmap = (Bitmap) obj;

            Bitmap originalBitmap = PhotoEditorActivity.this.photoEditorView.getCurrentBitmap();
            FrameFragment frameFragment = new FrameFragment();
            frameFragment.sourceBitmap = originalBitmap;
            frameFragment.cachedBitmap = blurBitmap;
            frameFragment.listener = PhotoEditorActivity.this;
            frameFragment.show(PhotoEditorActivity.this.getSupportFragmentManager(), "FrameFragment");

            PhotoEditorActivity.this.setLoading(false);

        }
    }

    /**
     * doInBackground does nothing, so all the hand-off work runs on the UI thread in
     * onPostExecute.
     */
    public final class BgChangeTask extends AsyncTask {
        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;
            return null;
        }

        @Override
        public final void onPostExecute(Object obj) {
            Void v1 = (Void) obj;
            PhotoEditorActivity context = PhotoEditorActivity.this;
            // Old temp files and the cropped mask are removed first. The current bitmap then goes
            // to BgChangeActivity both through its static sharedBitmap and as
            // temp_original_bitmap.png, and the reply comes back under code 900.
            TempFiles.clear(context, null);
            TempFiles.delete(context, "temp_croped_mask_bitmap.png");
            BgChangeActivity.sharedBitmap = context.photoEditorView.getCurrentBitmap();
            Bitmap currentBitmap = context.photoEditorView.getCurrentBitmap();
            if (currentBitmap == null) {
                TempFiles.delete(context, "temp_original_bitmap.png");
            }

            TempFiles.saveBitmap(context, currentBitmap, "temp_original_bitmap.png");
            context.startActivityForResult(new Intent(context, BgChangeActivity.class), 900);
            context.setLoading(false);
        }

    }

    public final class LoadImageTask extends AsyncTask {
        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            String[] strArr = (String[]) objs;
            Context context = PhotoEditorActivity.this;
            Bitmap bitmap;

            try {
                // The extra is a plain file path turned into a file Uri, and
                // MediaStore.Images.Media.getBitmap decodes it. The same 1280-pixel cap as the
                // picker path then applies.
                Uri uri = Uri.fromFile(new File(strArr[0]));
                Bitmap mediaStoreBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);

                float width = (float) mediaStoreBitmap.getWidth();
                float height = (float) mediaStoreBitmap.getHeight();
                float maxSide = (float) 1280;
                float scale = Math.max(width / maxSide, height / maxSide);

                if (scale > 1.0F) {
                    mediaStoreBitmap = Bitmap.createScaledBitmap(mediaStoreBitmap, (int) (width / scale), (int) (height / scale), false);
                }

                // The EXIF data is read from a second stream on the same file Uri. ImageUtils.uprightByExif's result
                // replaces the scaled bitmap, which is freed only if it is a different object.
                try (InputStream exifStream = context.getContentResolver().openInputStream(uri)) {
                    bitmap = ImageUtils.uprightByExif(new ExifReader(exifStream).getExifInfo(), mediaStoreBitmap);
                }

                if (bitmap != mediaStoreBitmap) {
                    mediaStoreBitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure yields null, which onPostExecute passes to setImageSource.
                bitmap = null;
            }
            return bitmap;
        }

        @Override
        public final void onPostExecute(Object obj) {
            Bitmap bitmap = (Bitmap) obj;
            PhotoEditorActivity.this.photoEditorView.setImageSource(bitmap);
            PhotoEditorActivity.this.scheduleLayoutFix();
        }
    }

    public final class FilterTask extends AsyncTask {

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;
            PhotoEditorActivity.this.filterBitmaps.clear();

            // FilterList.create renders the previews from a 100×100 centre-cropped thumbnail on
            // this worker thread.
            PhotoEditorActivity.this.filterBitmaps.addAll(FilterList.create(ThumbnailUtils.extractThumbnail(PhotoEditorActivity.this.photoEditorView.getCurrentBitmap(), 100, 100)));

            Log.d("XXXXXXXX", "LoadFilterBitmap " + filterBitmaps.size());

            return null;
        }

        @Override
        public final void onPostExecute(Object obj) {
            // FilterAdapter2 pairs the preview list with FilterList.filters. The photo wrapper's
            // bottom moves to the filter panel's top, and the filter bar starts at 100.
            PhotoEditorActivity.this.filterRecycler.setAdapter(new FilterAdapter2(PhotoEditorActivity.this.filterBitmaps, PhotoEditorActivity.this, PhotoEditorActivity.this.getApplicationContext(), Arrays.asList(FilterList.filters)));
            PhotoEditorActivity.this.slideDown(PhotoEditorActivity.this.toolsRecycler);
            PhotoEditorActivity.this.slideUp(PhotoEditorActivity.this.filterLayout);
            PhotoEditorActivity.this.compareFilterView.setVisibility(View.VISIBLE);
            PhotoEditorActivity.this.filterSeekBar.setProgress(100);
            ConstraintSet constraintSet = new ConstraintSet();

            constraintSet.clone(PhotoEditorActivity.this.rootLayout);
            constraintSet.connect(PhotoEditorActivity.this.photoWrapper.getId(), 1, PhotoEditorActivity.this.rootLayout.getId(), 1);
            constraintSet.connect(PhotoEditorActivity.this.photoWrapper.getId(), 4, PhotoEditorActivity.this.filterLayout.getId(), 3);
            constraintSet.connect(PhotoEditorActivity.this.photoWrapper.getId(), 2, PhotoEditorActivity.this.rootLayout.getId(), 2);
            constraintSet.applyTo(PhotoEditorActivity.this.rootLayout);
            PhotoEditorActivity.this.setLoading(false);
            PhotoEditorActivity.this.scheduleLayoutFix();
        }
    }

    /**
     * The result of EditorBitmaps.blurred with 5.0F goes to MirrorFragment. Loading is cleared before the fragment
     * is shown.
     */
    public final class MirrorTask extends AsyncTask {

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;
            Bitmap originalBitmap = PhotoEditorActivity.this.photoEditorView.getCurrentBitmap();

            Bitmap blurBitmap = EditorBitmaps.blurred(originalBitmap, 5.0F);

            return blurBitmap;
        }


        @Override
        public final void onPostExecute(Object obj) {
            Bitmap blurBitmap = (Bitmap) obj;

            PhotoEditorActivity.this.setLoading(false);

            Bitmap originalBitmap = PhotoEditorActivity.this.photoEditorView.getCurrentBitmap();

            MirrorFragment mirrorFragment = new MirrorFragment();
            mirrorFragment.sourceBitmap = originalBitmap;
            mirrorFragment.savedBitmap = blurBitmap;
            // This fragment takes the activity itself in its activity field, not through a
            // listener field like the other dialogs.
            mirrorFragment.activity = PhotoEditorActivity.this;
            mirrorFragment.show(PhotoEditorActivity.this.getSupportFragmentManager(), "MirrorFragment");

        }
    }

    /**
     * Blurs the current image with strength 5.0 and hands it, together with the unblurred image
     * read again on the UI thread, to RatioFragment. Loading is cleared before the dialog shows.
     */
    public final class RatioTask extends AsyncTask {

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;
            Bitmap originalBitmap = PhotoEditorActivity.this.photoEditorView.getCurrentBitmap();

            Bitmap blurBitmap = EditorBitmaps.blurred(originalBitmap, 5.0F);

            return blurBitmap;
        }


        @Override
        public final void onPostExecute(Object obj) {
            Bitmap blurBitmap = (Bitmap) obj;

            PhotoEditorActivity.this.setLoading(false);

            Bitmap originalBitmap = PhotoEditorActivity.this.photoEditorView.getCurrentBitmap();

            RatioFragment ratioFragment = new RatioFragment();
            ratioFragment.originalBitmap = originalBitmap;
            ratioFragment.blurBitmap = blurBitmap;
            ratioFragment.listener = PhotoEditorActivity.this;
            ratioFragment.show(PhotoEditorActivity.this.getSupportFragmentManager(), "RatioFragment");

        }
    }

    /**
     * Same sketch pair as SketchSquareTask, delivered to SketchSquareBackgroundFragment.
     */
    public final class SketchSquareBackgroundTask extends AsyncTask {

        public final boolean withBlur;

        public SketchSquareBackgroundTask() {
            this.withBlur = true;
        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;
            Bitmap originalBitmap = PhotoEditorActivity.this.photoEditorView.getCurrentBitmap();

            ArrayList list = new ArrayList();

            list.add(originalBitmap);

            if (this.withBlur) {
                list.add(BitmapUtils.sketch(originalBitmap));
            }
            return list;
        }

        @Override
        public final void onPostExecute(Object obj) {
            List images = (List) obj;
            if (this.withBlur) {
                Bitmap originalBitmap = (Bitmap) images.get(0);
                Bitmap blurBitmap = (Bitmap) images.get(1);

                SketchSquareBackgroundFragment fragment = new SketchSquareBackgroundFragment();
                fragment.originalBitmap = originalBitmap;
                fragment.blurBitmap = blurBitmap;
                fragment.listener = PhotoEditorActivity.this;
                fragment.withBlur = true;
                fragment.show(PhotoEditorActivity.this.getSupportFragmentManager(), "SketchSquareBackgroundFragment");
            }
            PhotoEditorActivity.this.setLoading(false);
        }


    }

    public final class MosaicTask extends AsyncTask {

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;
            ArrayList list = new ArrayList();
            // Both bitmaps are derived from separate getCurrentBitmap calls: a pixelated copy and
            // a blur of strength 8.0. MosaicFragment receives the pixelated copy as its source
            // bitmap.
            list.add(BitmapUtils.pixelate(PhotoEditorActivity.this.photoEditorView.getCurrentBitmap()));
            Bitmap blurredImage = BitmapUtils.blur(PhotoEditorActivity.this.photoEditorView.getCurrentBitmap(), 8.0F);
            list.add(blurredImage);

            return list;
        }

        @Override
        public final void onPostExecute(Object obj) {
            List images = (List) obj;
            Bitmap pixelatedImage = (Bitmap) images.get(0);
            Bitmap blurredImage = (Bitmap) images.get(1);


            MosaicFragment mosaicFragment = new MosaicFragment();

            mosaicFragment.sourceBitmap = pixelatedImage;
            mosaicFragment.blurredBitmap = blurredImage;
            mosaicFragment.callback = PhotoEditorActivity.this;

            mosaicFragment.show(PhotoEditorActivity.this.getSupportFragmentManager(), "MosaicFragment");

            PhotoEditorActivity.this.setLoading(false);
        }
    }

    public final class PixlabTask extends AsyncTask {
        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;
            return null;
        }

        @Override
        public final void onPostExecute(Object obj) {
            Void v1 = (Void) obj;
            PhotoEditorActivity context = PhotoEditorActivity.this;
            // Same hand-off as BgChangeTask, aimed at PixlabActivity; its result also returns
            // under code 900.
            TempFiles.clear(context, null);
            TempFiles.delete(context, "temp_croped_mask_bitmap.png");
            PixlabActivity.sharedBitmap = context.photoEditorView.getCurrentBitmap();
            Bitmap currentBitmap = context.photoEditorView.getCurrentBitmap();
            if (currentBitmap == null) {
                TempFiles.delete(context, "temp_original_bitmap.png");
            }

            TempFiles.saveBitmap(context, currentBitmap, "temp_original_bitmap.png");
            context.startActivityForResult(new Intent(context, PixlabActivity.class), 900);
            context.setLoading(false);
        }
    }

    public final class ProfileTask extends AsyncTask {

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Object doInBackground(Object[] objs) {
            Void[] v1 = (Void[]) objs;
            return null;
        }

        @Override
        public final void onPostExecute(Object obj) {
            Void v1 = (Void) obj;
            PhotoEditorActivity context = PhotoEditorActivity.this;
            // Same hand-off as BgChangeTask, aimed at ProfileActivity, with the reply under code
            // 900.
            TempFiles.clear(context, null);
            TempFiles.delete(context, "temp_croped_mask_bitmap.png");
            ProfileActivity.sharedBitmap = context.photoEditorView.getCurrentBitmap();
            Bitmap currentBitmap = context.photoEditorView.getCurrentBitmap();
            if (currentBitmap == null) {
                TempFiles.delete(context, "temp_original_bitmap.png");
            }

            TempFiles.saveBitmap(context, currentBitmap, "temp_original_bitmap.png");
            context.startActivityForResult(new Intent(context, ProfileActivity.class), 900);
            context.setLoading(false);
        }
    }

    static {
        // Because DEFAULT_MODE is assigned here rather than at its declaration, it is not a
        // compile-time constant, but its value cannot change after class initialization.
        DEFAULT_MODE = 0;
    }
}
