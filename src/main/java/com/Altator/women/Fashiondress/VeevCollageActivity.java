/*
 * Turns the photo paths passed in the launching intent under "KEY_DATA_RESULT" into an editable
 * collage in a VeevGridView, then saves the result and opens PhotoShareActivity. onCreate binds
 * the views, selects the first template for the photo count and posts loadPhotos, which starts one
 * BitmapLoadTask per path. The panels for layout, border, ratio, background and filter are
 * switched by listeners and by the integer field mode. onBackPressed reads mode to close the open
 * panel and restore the state that was saved before it opened. Saving runs through CountdownTimer,
 * which shows a loaded interstitial ad first if one exists, and then saveCollage, which hands two
 * bitmaps to SaveCollageTask. Each AsyncTask brackets its work with setLoading(true) and
 * setLoading(false), and the static instance field exposes the live activity.
 */
package com.Altator.women.Fashiondress;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.wysaid.nativePort.CGEImageHandler;

import app.render.OffscreenContext;
import app.exif.ExifReader;
import app.filter.FilterList;
import collage.CollageLayout;
import collage.CollageTemplates;
import grid.GridItem;
import image.BitmapActions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import ratio.AspectRatio;
import sticker.ScaleRotateHandler;
import app.sticker2.EditIconHandler;
import app.sticker2.StickerEditor;
import app.sticker2.StickerFlipHandler;
import app.ui.ActionClickListener;
import app.shot.ShotTypeMapper;
import app.ui.AppState;
import app.ui.CollageSplashClickListener;
import ui.ColorTabClickListener;
import app.ui.ConfirmClickListener;
import ui.ExitClickListener;
import app.ui.FilterAdapter;
import app.ui.ForwardingDrawableItem;
import ui.GradientTabClickListener;
import ui.GridSelectedListener;
import ui.GridUnselectedListener;
import app.ui.ImageSaver;
import app.ui.PermissionAwareActivity;
import app.ui.SlideDownRunnable;
import app.ui.SwitchClickListener;
import app.ui.ClickHandler;
import app.ui.CollageBitmapLoadCallback;
import app.ui.CollageStartCallback;
import app.loader.BitmapLoadTask;
import app.ui.ToolbarClickListener2;

/**
 * The AsyncTasks below are inner classes, so each holds this activity until it finishes, and the
 * static instance field holds it as well.
 */
@SuppressLint({"StaticFieldLeak"})
public class VeevCollageActivity extends PermissionAwareActivity implements ToolMenuAdapter.ToolMenuListener,
        RatioAdapter.RatioListener, BackgroundAdapter2.OnBackgroundSelectListener, CropFragment.CropListener,
        SecondToolAdapter.ToolListener, CollageAdapter.CollageSelectListener {

    // Set at the end of onCreate. onDestroy clears it only if it still points to this object, so a
    // newer activity's reference survives when an older activity is destroyed.
    public static VeevCollageActivity instance;
    public LinearLayout blurPanel;
    public LinearLayout gradientPanel;
    // The committed template. onCreate sets it to the first template for the photo count, and
    // onBackPressed restores it with updateLayout when a layout panel is closed.
    public CollageLayout layout;

    public LinearLayout colorPanel;

    // Takes exactly two bitmaps: index 0 is the captured grid image and index 1 is the drawing of
    // the whole view. It paints the second over the first and writes the result to storage. Both
    // inputs are recycled here, so callers must not touch them after execute.
    public final class SaveCollageTask extends AsyncTask<Bitmap, Void, String> {

        @Override
        public final void onPreExecute() {
            setLoading(true);
        }

        @Override
        public final String doInBackground(Bitmap... bitmapArr) {
            Bitmap bitmap = bitmapArr[0];
            Bitmap bitmap2 = bitmapArr[1];
            // mergedBitmap is written on the worker thread and read in onPostExecute. AsyncTask
            // runs doInBackground before onPostExecute, so the read sees this bitmap.
            mergedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mergedBitmap);
            canvas.drawBitmap(bitmap, null, new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight()), null);
            // Both bitmaps are drawn into the first bitmap's bounds, so a second bitmap of a
            // different size is stretched to fit. For example, a 1080x1080 capture with a
            // 1080x1080 view drawing is drawn without scaling.
            canvas.drawBitmap(bitmap2, null, new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight()), null);
            bitmap.recycle();
            bitmap2.recycle();
            String absolutePath = null;
            try {
                // The file name comes from the current time in the form yyyyMMdd_HHmmss.
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale. If saving
                // throws, the path stays null.
                absolutePath = ImageSaver.saveBitmap(VeevCollageActivity.this, mergedBitmap, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())).getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return absolutePath;
        }

        @Override
        public final void onPostExecute(String str) {
            // The share screen receives the image through AppState.cropBitmap, not through the
            // returned path, so it opens whether or not the file was written.
            setLoading(false);
            Intent intent = new Intent(VeevCollageActivity.this, PhotoShareActivity.class);
            AppState.cropBitmap = mergedBitmap;
            startActivity(intent);
        }
    }

    public final long timerDuration = 2200L;

    @SuppressLint("NonConstantResourceId")
    public final CollageSplashClickListener clickListener;

    public LinearLayout borderPanel;

    public TextView borderLabel;
    public TextView collageLabel;

    public ConstraintLayout changeLayoutPanel;

    // Shared by the padding and radius seek bars, so it branches on the seek bar's id.
    public final SeekBar.OnSeekBarChangeListener seekBarListener;

    public int screenWidth = 0;
    public Bitmap mergedBitmap;
    // Holds the String paths from the intent extra. onCreate calls size() on it to choose the
    // templates, so the extra must be present.
    public ArrayList imagePaths;
    // The ratio that onBackPressed re-applies when it closes a layout panel. onCreate starts it at
    // 1:1.
    public AspectRatio aspectRatio;
    // Read by onBackPressed. A value of 0 goes straight to the default back handling; any other
    // value is passed through ShotTypeMapper.map. Each branch that closes a panel sets mode back
    // to 1, the value onCreate starts with.
    public int mode;
    // The padding and radius that onBackPressed restores when it closes a layout panel (mapped
    // cases 14 to 16).
    public float savedPadding;
    public float savedRadian;

    // Holds the load callbacks of the photos still loading; each removes itself when its photo
    // arrives.
    public final ArrayList drawableList;

    public RelativeLayout addTextLayout;
    public RecyclerView collageRecycler;
    public RecyclerView ratioRecycler;
    public TextView ratioLabel;
    public View ratioIndicator;
    public VeevGridView collageView;
    public RecyclerView colorRecycler;
    public RecyclerView gradientRecycler;
    public RecyclerView blurRecycler;

    public ConstraintLayout backgroundPanel;
    public ConstraintLayout filterPanel;
    public ConstraintLayout collageWrapper;
    public ConstraintLayout collageLayoutPanel;
    public ConstraintLayout confirmSaveText;
    public ConstraintLayout confirmTextPanel;
    public ConstraintLayout saveControl;

    public RecyclerView filterRecycler;
    public RecyclerView toolsRecycler;

    public LinearLayout paddingPanel;
    public RecyclerView collageToolsRecycler;
    public LinearLayout collagePanel;
    public LinearLayout ratioPanel;

    // The committed background. onBackPressed case 18 re-applies it as a plain colour, a drawable,
    // or a resource id, depending on its flags. It starts as white with a second argument of 0.
    public BackgroundAdapter2.BackgroundItem backgroundState;

    public TextView colorLabel;
    public TextView gradientLabel;
    public TextView blurLabel;

    public View colorIndicator;
    public View gradientIndicator;
    public View blurIndicator;
    public View collageIndicator;
    public View borderIndicator;
    public SeekBar paddingSeekBar;
    public SeekBar radiusSeekBar;
    // Both tool adapters are built in the constructor with this activity as their listener, before
    // any view exists.
    public final SecondToolAdapter collageToolsAdapter;
    public final ToolMenuAdapter toolsAdapter;
    public TextView paddingValue;
    public TextView radiusValue;
    public RelativeLayout loadingLayout;
    // Source drawables for filtering, kept in grid order. ApplyFilterTask filters these rather
    // than the grids' current drawables, so filters do not stack. Closing the filter panel with
    // back puts entry i back into grid i.
    public final ArrayList filteredDrawables;
    // Filter preview bitmaps. FilterThumbTask refills it, and FilterAdapter displays it.
    public final ArrayList thumbnails;

    // Null until a load succeeds, and reset to null when a load fails. CountdownTimer checks it to
    // choose between showing the ad and saving straight away.
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    public CountdownTimer countdownTimer;

    // Runs before onCreate, so the listeners built here only reach views such as collageView when
    // they fire, after onCreate has bound them.
    public VeevCollageActivity() {
        this.drawableList = new ArrayList<>();
        this.filteredDrawables = new ArrayList<>();
        this.thumbnails = new ArrayList<>();
        this.toolsAdapter = new ToolMenuAdapter(this);
        this.collageToolsAdapter = new SecondToolAdapter(this);
        this.clickListener = new CollageSplashClickListener(this, 0);
        this.seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                TextView textView;
                int id = seekBar.getId();
                if (id != R.id.seekbar_border) {
                    if (id == R.id.seekbar_radius) {
                        collageView.setCollageRadian((float) i);
                        String valueOf = String.valueOf(i);
                        textView = radiusValue;
                        textView.setText(valueOf);
                    }
                } else {
                    collageView.setCollagePadding((float) i);
                    String valueOf2 = String.valueOf(i);
                    textView = paddingValue;
                    textView.setText(valueOf2);
                }
                collageView.invalidate();
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        new Marker();
    }

    // Captures the grid bitmap first, then clears handlingGrid, then draws the view, so the second
    // bitmap is drawn with no grid under handling. The ad callbacks and CountdownTimer call this
    // after the ad step.
    public static void saveCollage(VeevCollageActivity collageActivity) {
        VeevGridView veevGridView = collageActivity.collageView;
        Bitmap captureGridBitmap = ImageSaver.captureGridBitmap(veevGridView);
        veevGridView.handlingGrid = null;
        Bitmap createBitmap = Bitmap.createBitmap(veevGridView.getWidth(), veevGridView.getHeight(), Bitmap.Config.ARGB_8888);
        veevGridView.draw(new Canvas(createBitmap));
        // SaveCollageTask is an inner class, so it needs the outer instance given through
        // collageActivity.new.
        collageActivity.new SaveCollageTask().execute(captureGridBitmap, createBitmap);
    }

    @Override
    public final void onPermissionResult(boolean z) {
        if (z) {
            VeevGridView veevGridView = this.collageView;
            Bitmap captureGridBitmap = ImageSaver.captureGridBitmap(veevGridView);
            veevGridView.handlingGrid = null;
            Bitmap createBitmap = Bitmap.createBitmap(veevGridView.getWidth(), veevGridView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            veevGridView.draw(new Canvas(createBitmap));
            new SaveCollageTask().execute(captureGridBitmap, createBitmap);
        }
    }

    // Decodes the image at the given path, applies its EXIF rotation, caps its longest side at
    // 1280 px, and puts the result in the selected grid cell. Any exception yields null, and that
    // null is still passed to replaceSelectedImage.
    public final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        public final void onPreExecute() {
            setLoading(true);
        }

        @Override
        public final Bitmap doInBackground(String... strArr) {
            Bitmap bitmap;
            try {
                Uri fromFile = Uri.fromFile(new File(strArr[0]));
                Bitmap bitmap2 = BitmapFactory.decodeFile(
                        fromFile.getPath());
                // The file is opened a second time as a stream so that ExifReader can read the
                // orientation that decodeFile leaves out.
                InputStream openInputStream = VeevCollageActivity.this.getContentResolver().openInputStream(fromFile);
                try {
                    bitmap = BitmapActions.applyExifRotation(new ExifReader(openInputStream).getExifInfo(), bitmap2);
                } finally {
                    // The finally block closes the stream even when reading EXIF or rotating
                    // throws.
                    openInputStream.close();
                }
                float width = (float) bitmap.getWidth();
                float height = (float) bitmap.getHeight();
                // The scale factor is the larger of the two side-to-1280 ratios. For example,
                // 4000x3000 gives max(3.125, 2.34375) = 3.125 and scales to 1280x960. A 1000x800
                // image gives 0.78, so it is left as is, because images are only ever shrunk.
                float max = Math.max(width / 1280.0f, height / 1280.0f);
                if (max > 1.0f) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width / max), (int) (height / max), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            return bitmap;
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            setLoading(false);
            VeevCollageActivity.this.collageView.replaceSelectedImage(bitmap);
        }
    }

    // Scrolls the colour list to its start and sets its selection to -1 so that no swatch is
    // highlighted. All three labels get the same colour, so only the indicators show which tab is
    // active.
    public final void showColorTab() {
        this.colorRecycler.scrollToPosition(0);
        ((BackgroundAdapter2) this.colorRecycler.getAdapter()).selectedPosition = -1;
        this.colorRecycler.getAdapter().notifyDataSetChanged();
        this.colorRecycler.setVisibility(View.VISIBLE);
        this.gradientRecycler.setVisibility(View.GONE);
        this.blurRecycler.setVisibility(View.GONE);
        this.colorLabel.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        this.gradientLabel.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        this.blurLabel.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        this.colorIndicator.setVisibility(View.VISIBLE);
        this.gradientIndicator.setVisibility(View.INVISIBLE);
        this.blurIndicator.setVisibility(View.INVISIBLE);
    }

    public final void showBorderTab() {
        this.collageRecycler.setVisibility(View.GONE);
        this.ratioRecycler.setVisibility(View.GONE);
        this.paddingPanel.setVisibility(View.VISIBLE);
        this.collageLabel.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        this.borderLabel.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        this.ratioLabel.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        this.collageIndicator.setVisibility(View.INVISIBLE);
        this.borderIndicator.setVisibility(View.VISIBLE);
        this.ratioIndicator.setVisibility(View.INVISIBLE);
        // Syncs both seek bars with the view's current float values, truncated to int. For
        // example, the default padding of 6.0 shows as 6.
        this.paddingSeekBar.setProgress((int) this.collageView.getCollagePadding());
        this.radiusSeekBar.setProgress((int) this.collageView.getCollageRadian());
    }

    public final void showCollageTab() {
        this.collageRecycler.setVisibility(View.VISIBLE);
        this.ratioRecycler.setVisibility(View.GONE);
        this.paddingPanel.setVisibility(View.GONE);
        this.collageLabel.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        this.borderLabel.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        this.ratioLabel.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        this.collageIndicator.setVisibility(View.VISIBLE);
        this.borderIndicator.setVisibility(View.INVISIBLE);
        this.ratioIndicator.setVisibility(View.INVISIBLE);
    }

    public final void showRatioTab() {
        this.collageRecycler.setVisibility(View.GONE);
        this.ratioRecycler.setVisibility(View.VISIBLE);
        this.paddingPanel.setVisibility(View.GONE);
        this.collageLabel.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        this.borderLabel.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        this.ratioLabel.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        this.collageIndicator.setVisibility(View.INVISIBLE);
        this.borderIndicator.setVisibility(View.INVISIBLE);
        this.ratioIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRatioSelected(AspectRatio aspectRatio) {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int height = this.collageWrapper.getHeight();
        int[] iArr = aspectRatio.height > aspectRatio.width ? ((int) (aspectRatio.getRatio() * ((float) height)) >= point.x ? new int[]{point.x, (int) (((float) point.x) / aspectRatio.getRatio())} : new int[]{(int) (aspectRatio.getRatio() * ((float) height)), height}) : ((int) (((float) point.x) / aspectRatio.getRatio()) > height ? new int[]{(int) (aspectRatio.getRatio() * ((float) height)), height} : new int[]{point.x, (int) (((float) point.x) / aspectRatio.getRatio())});
        this.collageView.setLayoutParams(new ConstraintLayout.LayoutParams(iArr[0], iArr[1]));
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.collageWrapper);
        // ConstraintSet side constants 3, 1, 4 and 2 are TOP, LEFT, BOTTOM and RIGHT. Pinning all
        // four sides to the wrapper centres the view inside it.
        constraintSet.connect(this.collageView.getId(), 3, this.collageWrapper.getId(), 3);
        constraintSet.connect(this.collageView.getId(), 1, this.collageWrapper.getId(), 1);
        constraintSet.connect(this.collageView.getId(), 4, this.collageWrapper.getId(), 4);
        constraintSet.connect(this.collageView.getId(), 2, this.collageWrapper.getId(), 2);
        constraintSet.applyTo(this.collageWrapper);
        this.collageView.setAspectRatio(aspectRatio);
    }

    // Builds a fresh request for the ad unit named in the interstitial string resource. The
    // callback stores the ad, or null on failure, in interstitialAd. It is called again after an
    // ad is shown or after a save that happened without an ad.
    public final void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = builder.build();
        String string = getResources().getString(R.string.interstitial);
        InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                VeevCollageActivity.this.interstitialAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                VeevCollageActivity.this.interstitialAd = null;
            }
        };
        InterstitialAd.load(this, string, adRequest, loadCallback);
    }

    // Builds the filter previews from the first grid only, using a 100x100 thumbnail taken from
    // the centre of its bitmap, and then switches the screen into filter mode. The first grid's
    // drawable must be a BitmapDrawable.
    public final class FilterThumbTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final void onPreExecute() {
            setLoading(true);
        }

        @Override
        @SuppressLint("WrongThread")
        public final Void doInBackground(Void... voids) {
            thumbnails.clear();
            thumbnails.addAll(FilterList.create(ThumbnailUtils.extractThumbnail(((BitmapDrawable) ((GridItem) collageView.getQueShotGrids().get(0)).drawable).getBitmap(), 100, 100)));
            return null;
        }

        @Override
        public final void onPostExecute(Void voids) {
            // Each step after the adapter is set locks the collage: its controls and touch are
            // turned off and only the filter panel stays visible, until back or the panel's
            // buttons restore it.
            filterRecycler.setAdapter(new FilterAdapter(thumbnails, VeevCollageActivity.this, VeevCollageActivity.this.getApplicationContext(), Arrays.asList(FilterList.filters)));
            collageToolsRecycler.setVisibility(View.GONE);
            collageView.setControlsEnabled(false);
            collageView.setTouchEnable(false);
            filterPanel.setVisibility(View.VISIBLE);
            toolsRecycler.setVisibility(View.GONE);
            setLoading(false);
        }
    }

    // strArr[0] is the filter configuration string applied to every source drawable. The results
    // come back in the same order as filteredDrawables.
    public final class ApplyFilterTask extends AsyncTask<String, Void, List<Bitmap>> {

        @Override
        public final void onPreExecute() {
            setLoading(true);
        }

        @Override
        public final List<Bitmap> doInBackground(String... strArr) {
            ArrayList arrayList = new ArrayList();
            Iterator it = filteredDrawables.iterator();
            while (it.hasNext()) {
                Bitmap bitmap = ((BitmapDrawable) ((Drawable) it.next())).getBitmap();
                OffscreenContext effectManager = OffscreenContext.obtain();
                // bind and release bracket each image, so every handler is used between
                // that pair.
                effectManager.bind();
                // The image handler is released before the offscreen context, so it is always
                // freed while its context is still bound.
                CGEImageHandler cGEImageHandler = new CGEImageHandler();
                cGEImageHandler.initWithBitmap(bitmap);
                cGEImageHandler.setFilterWithConfig(strArr[0]);
                // An intensity of 1.0 applies the filter at full strength.
                cGEImageHandler.setFilterIntensity(1.0f, true);
                cGEImageHandler.processFilters();
                Bitmap filteredBitmap = cGEImageHandler.getResultBitmap();
                cGEImageHandler.release();
                effectManager.release();
                arrayList.add(filteredBitmap);
            }
            return arrayList;
        }

        @Override
        public final void onPostExecute(List<Bitmap> list) {
            // Result i goes to grid i, so this relies on filteredDrawables holding one drawable
            // per grid, in grid order.
            for (int i = 0; i < list.size(); i++) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(VeevCollageActivity.this.getResources(), (Bitmap) list.get(i));
                bitmapDrawable.setAntiAlias(true);
                bitmapDrawable.setFilterBitmap(true);
                ((GridItem) VeevCollageActivity.this.collageView.getQueShotGrids().get(i)).setDrawable(bitmapDrawable);
            }
            VeevCollageActivity.this.collageView.invalidate();
            setLoading(false);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_veev_collage);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Applied only below Android 11 (API level 30).
            getWindow().setSoftInputMode(72);
        }
        ((SpinKitView) findViewById(R.id.loading)).setIndeterminateDrawable(
                SpriteFactory.create(Style.values()[12]));
        MobileAds.initialize(this, new CollageStartCallback());
        loadInterstitialAd();
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        int i = getResources().getDisplayMetrics().heightPixels;

        findViewById(R.id.image_view_exit).setOnClickListener(new ExitClickListener(this, 0));

        this.collageView = findViewById(R.id.collage_view);
        this.confirmSaveText = findViewById(R.id.constraint_layout_confirm_save_text);
        ConstraintLayout confirmSaveSticker = findViewById(R.id.constraint_layout_confirm_save_sticker);
        this.collageWrapper = findViewById(R.id.constraint_layout_wrapper_collage_view);
        this.filterPanel = findViewById(R.id.constraint_layout_filter_layout);
        this.toolsRecycler = findViewById(R.id.recycler_view_tools);
        this.toolsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.toolsRecycler.setAdapter(this.toolsAdapter);
        this.collageToolsRecycler = findViewById(R.id.recycler_view_tools_collage);
        this.collageToolsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.collageToolsRecycler.setAdapter(this.collageToolsAdapter);
        this.paddingSeekBar = findViewById(R.id.seekbar_border);
        this.paddingSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        this.radiusSeekBar = findViewById(R.id.seekbar_radius);
        this.radiusSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        this.imagePaths = getIntent().getStringArrayListExtra("KEY_DATA_RESULT");
        this.loadingLayout = findViewById(R.id.relative_layout_loading);
        this.filterRecycler = findViewById(R.id.recycler_view_filter);
        this.filterRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.paddingPanel = findViewById(R.id.linearLayoutPadding);
        Guideline guidelineTools = findViewById(R.id.guidelineTools);
        Guideline guideline = findViewById(R.id.guideline);
        this.addTextLayout = findViewById(R.id.relative_layout_add_text);
        this.addTextLayout.setVisibility(View.GONE);
        this.confirmTextPanel = findViewById(R.id.constraint_layout_confirm_text);
        // The first template for the photo count becomes the starting layout. The same template
        // list is given to the collage adapter further down.
        CollageLayout firstLayout = CollageTemplates.forCount(this.imagePaths.size()).get(0);
        this.layout = firstLayout;
        this.collageView.setQueShotLayout(firstLayout);
        this.collageView.setTouchEnable(true);
        this.collageView.setNeedDrawLine(false);
        this.collageView.setNeedDrawOuterLine(false);
        this.collageView.setLineSize(4);
        // These are the starting padding and corner radius, which showBorderTab later copies onto
        // the seek bars.
        this.collageView.setCollagePadding(6.0f);
        this.collageView.setCollageRadian(15.0f);
        this.collageView.setLineColor(ContextCompat.getColor(this, R.color.white));
        this.collageView.setSelectedLineColor(ContextCompat.getColor(this, R.color.white));
        this.collageView.setHandleBarColor(ContextCompat.getColor(this, R.color.white));
        this.collageView.setAnimateDuration(300);
        this.collageView.setOnQueShotSelectedListener(new GridSelectedListener(this));
        this.collageView.setOnQueShotUnSelectedListener(new GridUnselectedListener(this));

        this.saveControl = findViewById(R.id.constraint_save_control);
        // Posting to the view's queue makes loadPhotos run after onCreate returns, not during it.
        this.collageView.post(new Runnable() {
            @Override
            public void run() {
                loadPhotos();
            }
        });

        findViewById(R.id.imageViewSaveLayer).setOnClickListener(this.clickListener);
        findViewById(R.id.imageViewCloseLayer).setOnClickListener(this.clickListener);
        findViewById(R.id.imageViewSaveText).setOnClickListener(this.clickListener);
        findViewById(R.id.imageViewCloseText).setOnClickListener(this.clickListener);
        findViewById(R.id.imageViewClosebackground).setOnClickListener(this.clickListener);
        findViewById(R.id.image_view_close_sticker).setOnClickListener(this.clickListener);
        findViewById(R.id.imageViewSaveFilter).setOnClickListener(this.clickListener);
        findViewById(R.id.imageViewSavebackground).setOnClickListener(this.clickListener);

        findViewById(R.id.image_view_save_sticker).setOnClickListener(this.clickListener);
        findViewById(R.id.imageViewCloseFilter).setOnClickListener(this.clickListener);

        this.collagePanel = findViewById(R.id.linearLayoutCollage);
        this.borderPanel = findViewById(R.id.linearLayoutBorder);
        this.ratioPanel = findViewById(R.id.linearLayoutRatio);

        this.collageLabel = findViewById(R.id.text_view_collage);
        this.borderLabel = findViewById(R.id.text_view_border);
        this.ratioLabel = findViewById(R.id.text_view_ratio);

        this.collageIndicator = findViewById(R.id.view_collage);
        this.borderIndicator = findViewById(R.id.view_border);
        this.ratioIndicator = findViewById(R.id.view_ratio);

        this.collagePanel.setOnClickListener(new ConfirmClickListener(this, 0));
        this.borderPanel.setOnClickListener(new ToolbarClickListener2(this, 1));
        this.ratioPanel.setOnClickListener(new ClickHandler(1, this));

        this.colorPanel = findViewById(R.id.linearLayoutColor);
        this.gradientPanel = findViewById(R.id.linearLayoutGradient);
        this.blurPanel = findViewById(R.id.linearLayoutBlur);

        this.colorLabel = findViewById(R.id.text_view_color);
        this.gradientLabel = findViewById(R.id.text_view_gradient);
        this.blurLabel = findViewById(R.id.text_view_blur);

        this.gradientIndicator = findViewById(R.id.view_gradient);
        this.blurIndicator = findViewById(R.id.view_blur);
        this.colorIndicator = findViewById(R.id.view_color);

        colorPanel.setOnClickListener(new ColorTabClickListener(this));
        gradientPanel.setOnClickListener(new GradientTabClickListener(this));
        blurPanel.setOnClickListener(new SwitchClickListener(1, this));

        this.changeLayoutPanel = findViewById(R.id.constrant_layout_change_Layout);
        this.paddingValue = findViewById(R.id.seekbarPadding);
        this.radiusValue = findViewById(R.id.seekbarRadius);
        CollageAdapter adapter = new CollageAdapter();

        this.collageRecycler = findViewById(R.id.recycler_view_collage);
        this.collageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.collageRecycler.setAdapter(adapter);
        // The adapter's template list is filled after it is attached, so notifyDataSetChanged is
        // needed to make it draw the templates.
        adapter.templates = CollageTemplates.forCount(this.imagePaths.size());
        adapter.bitmaps = null;
        adapter.notifyDataSetChanged();
        adapter.listener = this;

        RatioAdapter adapter2 = new RatioAdapter(0);
        adapter2.listener = this;

        this.ratioRecycler = findViewById(R.id.recycler_view_ratio);
        this.ratioRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.ratioRecycler.setAdapter(adapter2);

        findViewById(R.id.text_view_save).setOnClickListener(new ActionClickListener(this, 0));
        Drawable b2 = ContextCompat.getDrawable(this, R.drawable.ic_outline_close);
        // Each icon has a drawable, an integer argument and a name, plus its own handler. SCALE
        // and ROTATE use separate ScaleRotateHandler instances.
        ForwardingDrawableItem sticker = new ForwardingDrawableItem(b2, 0, "DELETE");
        sticker.listener = new StickerEditor(0);
        Drawable b3 = ContextCompat.getDrawable(this, R.drawable.ic_outline_scale);
        ForwardingDrawableItem sticker2 = new ForwardingDrawableItem(b3, 3, "SCALE");
        sticker2.listener = new ScaleRotateHandler();
        Drawable b4 = ContextCompat.getDrawable(this, R.drawable.ic_outline_flip);
        ForwardingDrawableItem sticker3 = new ForwardingDrawableItem(b4, 1, "FLIP");
        sticker3.listener = new StickerFlipHandler();
        Drawable b5 = ContextCompat.getDrawable(this, R.drawable.ic_outline_center);
        ForwardingDrawableItem sticker5 = new ForwardingDrawableItem(b5, 2, "ALIGN");
        sticker5.listener = new BitmapActions(0);
        Drawable b6 = ContextCompat.getDrawable(this, R.drawable.ic_outline_rotate);
        ForwardingDrawableItem sticker6 = new ForwardingDrawableItem(b6, 3, "ROTATE");
        sticker6.listener = new ScaleRotateHandler();
        Drawable b7 = ContextCompat.getDrawable(this, R.drawable.ic_outline_edit);
        ForwardingDrawableItem sticker7 = new ForwardingDrawableItem(b7, 1, "EDIT");
        sticker7.listener = new EditIconHandler(0);

        // The icon order is DELETE, SCALE, FLIP, EDIT, ROTATE, ALIGN, which differs from the order
        // they are built in.
        this.collageView.setIcons(Arrays.asList(sticker, sticker2, sticker3, sticker7, sticker6, sticker5));
        VeevGridView veevGridView = this.collageView;
        veevGridView.showIcons = true;
        veevGridView.postInvalidate();

        // The stored keyboard height is reset to 0 each time the activity is created.
        getApplicationContext().getSharedPreferences("Veevshot", Context.MODE_PRIVATE).edit().putInt("height_of_keyboard", 0).apply();
        setLoading(false);
        backgroundPanel = findViewById(R.id.constrant_layout_change_background);
        collageLayoutPanel = findViewById(R.id.constraint_layout_collage_layout);
        backgroundState = new BackgroundAdapter2.BackgroundItem(Color.parseColor("#ffffff"), 0);

        colorRecycler = findViewById(R.id.recycler_view_color);
        colorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorRecycler.setHasFixedSize(true);
        colorRecycler.setAdapter(new BackgroundAdapter2(this));

        gradientRecycler = findViewById(R.id.recycler_view_gradient);
        gradientRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        gradientRecycler.setHasFixedSize(true);
        gradientRecycler.setAdapter(new BackgroundAdapter2(this, 0));

        blurRecycler = findViewById(R.id.recycler_view_blur);
        blurRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        blurRecycler.setHasFixedSize(true);
        blurRecycler.setAdapter(new BackgroundAdapter2(this, 0));

        VeevGridView veevGridView2 = this.collageView;
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);

        // The collage starts as a square as wide as the screen, matching the 1:1 ratio set just
        // below.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) veevGridView2.getLayoutParams();
        layoutParams.width = layoutParams.height = point.x;
        veevGridView2.setLayoutParams(layoutParams);
        aspectRatio = new AspectRatio(1, 1);

        collageView.setAspectRatio(new AspectRatio(1, 1));
        // Mode 1 is the state that each panel-closing branch of onBackPressed returns to.
        mode = 1;

        instance = this;
        collageToolsRecycler.setAlpha(0.0f);
        // The panel slide is posted so that it runs once the panel has been laid out. The tool row
        // is made transparent at the same time, so it stays hidden during the slide.
        collageLayoutPanel.post(new SlideDownRunnable(this));
        // A Handler built with no arguments uses the current thread's looper, here the main one;
        // the task runs after 1000 ms, once the tool row has slid out of sight.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                collageToolsRecycler.setAlpha(1.0f);
            }
        }, 1000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        try {
            this.collageView.selectedListener = null;
            this.collageView.unselectedListener = null;
            this.collageView.currentSticker = null;
            this.collageView.stickers.clear();
            this.collageView.invalidate();
            this.collageView.grids.clear();
            this.collageView.invalidate();
            CollageLayout srcQueShotLayout = this.collageView.collageLayout;
            if (srcQueShotLayout != null) {
                srcQueShotLayout.reset();
            }
        } catch (Exception unused) {
            unused.printStackTrace();
        }
    }

    // Deletes depth first and stops at the first child that cannot be deleted, so later children
    // and the directory itself remain. For example, a directory holding file a and empty directory
    // b deletes a, then b, then the directory. A null path, or a path that is neither a file nor a
    // directory, returns false.
    public final boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] list = file.list();
            for (int i = 0; i < list.length; i++) {
                if (!deleteRecursive(new File(file, list[i]))) {
                    return false;
                }
            }
            return file.delete();
        } else if (file == null || !file.isFile()) {
            return false;
        } else {
            return file.delete();
        }
    }

    public final void hideSaveControl() {
        this.saveControl.setVisibility(View.GONE);
    }

    // FLAG_NOT_TOUCHABLE makes the window ignore touches while the overlay is shown. The calls do
    // not nest, so the first setLoading(false) unlocks the screen even if another task is still
    // running.
    public final void setLoading(boolean z) {
        RelativeLayout relativeLayout;
        int i;
        if (z) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            relativeLayout = this.loadingLayout;
            i = View.VISIBLE;
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            relativeLayout = this.loadingLayout;
            i = View.GONE;
        }
        relativeLayout.setVisibility(i);
    }

    // The first button closes the dialog, deletes the cache directory (errors are ignored), asks
    // for garbage collection and finishes the activity. The second button only closes the dialog.
    public final void showExitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exitcol);
        TextView textView = dialog.findViewById(R.id.textView);
        textView.setText("Do you want to exit this page ?");
        textView.setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        TextView textView2 = dialog.findViewById(R.id.button);
        TextView textView3 = dialog.findViewById(R.id.button1);
        textView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();

                try {
                    // The cache directory itself is passed in, so it is deleted along with its
                    // contents.
                    deleteRecursive(getCacheDir());
                } catch (Exception unused) {
                }
                System.runFinalization();
                Runtime.getRuntime().gc();
                System.gc();
                finish();
            }
        });
        textView3.setOnClickListener(new DismissListener(dialog));
        dialog.show();
    }

    public final void showSaveControl() {
        this.saveControl.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        if (this.collageToolsRecycler.getVisibility() == View.VISIBLE) {
            this.collageToolsRecycler.setVisibility(View.GONE);
        }
        int i = this.mode;
        if (i == 0) {
            super.onBackPressed();
            return;
        }
        try {
            // Mapped values: 0 opens the exit dialog, 4 cancels filtering, 14 to 16 cancel the
            // layout panel, 17 clears the grid selection, 18 restores the background, and anything
            // else uses the default back handling. Any exception is printed and back does nothing
            // further.
            switch (ShotTypeMapper.map(i)) {
                case 0:
                    showExitDialog();
                    return;
                case 4:
                    this.toolsRecycler.setVisibility(View.VISIBLE);
                    this.filterPanel.setVisibility(View.GONE);
                    this.collageView.setControlsEnabled(true);
                    this.collageView.setTouchEnable(true);
                    // Puts the unfiltered source drawables back, so leaving the filter panel with
                    // back discards a filter that was previewed.
                    for (int i2 = 0; i2 < this.filteredDrawables.size(); i2++) {
                        ((GridItem) this.collageView.getQueShotGrids().get(i2)).setDrawable((Drawable) this.filteredDrawables.get(i2));
                    }
                    this.collageView.invalidate();
                    showSaveControl();
                    this.mode = 1;
                    return;
                case 14:
                case 15:
                case 16:
                    this.toolsRecycler.setVisibility(View.VISIBLE);
                    this.changeLayoutPanel.setVisibility(View.GONE);
                    showSaveControl();
                    this.collageView.updateLayout(this.layout);
                    this.collageView.setCollagePadding(this.savedPadding);
                    this.collageView.setCollageRadian(this.savedRadian);
                    this.mode = 1;
                    getWindowManager().getDefaultDisplay().getSize(new Point());
                    // Re-applying the saved ratio resizes the view again after updateLayout has
                    // restored the saved template.
                    onRatioSelected(this.aspectRatio);
                    this.collageView.setAspectRatio(this.aspectRatio);
                    this.collageView.setControlsEnabled(true);
                    this.collageView.setTouchEnable(true);
                    return;
                case 17:
                    showSaveControl();
                    this.toolsRecycler.setVisibility(View.VISIBLE);
                    this.mode = 1;
                    this.collageView.setQueShotGrid(null);
                    this.collageView.setPrevHandlingQueShotGrid(null);
                    this.collageView.invalidate();
                    this.mode = 1;
                    return;
                case 18:
                    this.toolsRecycler.setVisibility(View.VISIBLE);
                    this.backgroundPanel.setVisibility(View.GONE);
                    this.collageView.setControlsEnabled(true);
                    this.collageView.setTouchEnable(true);
                    // isColor is checked first, then hasDrawable. If neither is set, the
                    // background uses the stored drawable when there is one, and otherwise
                    // colorOrResId as a resource id.
                    if (this.backgroundState.isColor) {
                        this.collageView.setBackgroundResourceMode(0);
                        this.collageView.setBackgroundColor(this.backgroundState.colorOrResId);
                    } else if (this.backgroundState.hasDrawable) {
                        this.collageView.setBackgroundResourceMode(2);
                        this.collageView.setBackground(this.backgroundState.drawable);
                    } else {
                        this.collageView.setBackgroundResourceMode(1);
                        BackgroundAdapter2.BackgroundItem adapter2 = this.backgroundState;
                        if (adapter2.drawable == null) {
                            this.collageView.setBackgroundResource(adapter2.colorOrResId);
                        } else {
                            this.collageView.setBackground(adapter2.drawable);
                        }
                    }
                    showSaveControl();
                    this.mode = 1;
                    return;
                default:
                    super.onBackPressed();
                    return;
            }
        } catch (Exception unused) {
            unused.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    // Moves the view down by its own height, from its laid-out position, using ObjectAnimator's
    // default duration.
    public void slideDown(View view) {
        ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0f, (float) view.getHeight()})
                .start();
    }

    // The reverse of slideDown: it starts one view height below and returns to the laid-out
    // position.
    public void slideUp(View view) {
        ObjectAnimator.ofFloat(view, "translationY", new float[]{(float) view.getHeight(), 0.0f})
                .start();
    }

    // Loads every picked photo off the main thread; the last callback to arrive adds the pieces.
    public final void loadPhotos() {
        ArrayList<Bitmap> loaded = new ArrayList<>();
        for (Object path : this.imagePaths) {
            // Every callback shares the same loaded list and knows the total count, which is how
            // one of them can tell that all photos have arrived. An empty path list starts no
            // tasks.
            CollageBitmapLoadCallback callback = new CollageBitmapLoadCallback(this, loaded, this.imagePaths.size());
            this.drawableList.add(callback);
            new BitmapLoadTask(this, callback).execute((String) path);
        }
    }

    // Closes the cell tool row and shows the save control again.
    public final void hideTools() {
        this.collageToolsRecycler.setVisibility(View.GONE);
        showSaveControl();
    }

    // Ticks every 50 ms but ignores the ticks, so only onFinish matters. With an ad loaded, it
    // shows the ad and saves once the ad is dismissed or fails to show. Without one, it saves at
    // once. Both paths close the dialog and request a new ad.
    public static final class CountdownTimer extends android.os.CountDownTimer {
        public final VeevCollageActivity activity;
        public final Dialog dialog;

        public CountdownTimer(VeevCollageActivity collageActivity, long j, Dialog dialog) {
            super(j, 50);
            this.activity = collageActivity;
            this.dialog = dialog;
        }

        @Override
        public final void onTick(long j) {
        }

        @Override
        public final void onFinish() {
            InterstitialAd interstitialAd = activity.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(activity);
                dialog.cancel();
                activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        VeevCollageActivity.saveCollage(CountdownTimer.this.activity);
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        VeevCollageActivity.saveCollage(CountdownTimer.this.activity);
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        // A new ad is requested as soon as this one is on screen, so the next save
                        // can show one.
                        CountdownTimer.this.activity.loadInterstitialAd();
                    }
                });
                return;
            }
            VeevCollageActivity.saveCollage(this.activity);
            dialog.cancel();
            this.activity.loadInterstitialAd();
        }
    }

    // Closes the given dialog when the clicked view is tapped; the exit dialog's second button
    // uses it.
    public static final class DismissListener implements View.OnClickListener {
        public final Dialog dialog;

        public DismissListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.cancel();
        }
    }

    public static final class Marker {
    }
}
