/*
 * Places a wing image over a background. A horizontal list holds "none" plus wing_1 to wing_20,
 * and picking an entry decodes the matching asset into wingView. Other controls (close, opacity,
 * eraser, save and the initial post on coverView) are delegated to helper classes built with this
 * activity. SaveWingsTask renders the whole root layout into a bitmap, stores it in
 * EditorBitmaps.toolBitmap and finishes with RESULT_OK. A process-wide crash handler is installed
 * in onCreate and put back in onDestroy.
 */
package com.Altator.women.Fashiondress.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.PermissionResultBase;
import app.editor.WingAlphaListener;
import app.editor.WingBackListener;
import app.editor.WingBitmapTask;
import app.editor.WingStickerClickListener;
import app.editor.ImageTouchListener;
import app.editor.adapter.NeonAdapter;
import app.media.BitmapLoader;

import com.Altator.women.Fashiondress.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import app.imaging.EditorBitmaps;

import listeners.ColorSelectionHandler;
import recovery.WingCrashHandler;

import java.util.ArrayList;

public class WingActivity extends PermissionResultBase implements ColorSelectionHandler {
    public ImageView wingView;
    public ImageView backgroundView;
    public Bitmap savedBitmap;
    public ImageView coverView;
    /**
     * Self-reference set in onCreate and passed to the adapter and the asset loader.
     */
    public WingActivity activity;
    public NeonAdapter wingAdapter;
    public RecyclerView wingRecycler;
    public RelativeLayout rootLayout;
    /**
     * Static hand-off bitmap read in onActivityResult for request 1024; a null value leaves the
     * cover as it is.
     */
    public static Bitmap wingPreview;
    public AdView adView;

    public boolean ready = true;
    public final ArrayList<String> wingNames = new ArrayList<>();
    /**
     * The name list ends up with wingCount + 1 = 21 entries, because "none" comes first.
     */
    public final int wingCount = 20;
    private Thread.UncaughtExceptionHandler previousHandler;
    private Thread.UncaughtExceptionHandler wingHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wing);
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        wingHandler = new WingCrashHandler(this);
        // The earlier default is saved first so onDestroy can restore it.
        Thread.setDefaultUncaughtExceptionHandler(wingHandler);
        activity = this;

        adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                WingActivity.this.coverView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (WingActivity.this.ready) {
                        }
                    }
                });
            }
        }, 1000);
        // Index 0 must stay "none": onPositionSelected treats position 0 as clearing the wing, and
        // positions 1..20 map to wing_1..wing_20.
        wingNames.add("none");
        for (int i = 1; i <= wingCount; i++) {
            wingNames.add("wing_" + i);
        }
        rootLayout = findViewById(R.id.relativeLayoutRootView);
        wingView = findViewById(R.id.imageViewWings);
        backgroundView = findViewById(R.id.imageViewBackground);
        coverView = findViewById(R.id.imageViewCover);
        wingRecycler = findViewById(R.id.recyclerViewWings);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        wingRecycler.setLayoutManager(linearLayoutManager);
        // The adapter's own items list is cleared and refilled from wingNames.
        wingAdapter = new NeonAdapter(activity);

        // The activity is the adapter's listener, and onPositionSelected below is the callback it
        // provides.
        wingAdapter.listener = this;
        wingRecycler.setAdapter(wingAdapter);
        ArrayList<String> items = wingAdapter.items;
        items.clear();
        items.addAll(wingNames);
        wingAdapter.notifyDataSetChanged();
        findViewById(R.id.imageViewCloseWings).setOnClickListener(new WingBackListener(this));
        backgroundView.setRotationY(0);
        // View.post queues WingBitmapTask on the UI thread, so it runs after onCreate returns.
        coverView.post(new WingBitmapTask(this));
        ((SeekBar) findViewById(R.id.seekbarOpacity)).setOnSeekBarChangeListener(new WingAlphaListener(this));
        findViewById(R.id.imageViewSaveWings).setOnClickListener(new WingTaskClickListener(this));
        findViewById(R.id.image_view_eraser).setOnClickListener(new WingStickerClickListener(this));
    }

    @Override
    public final void onPositionSelected(int position) {
        if (position != 0) {
            // The path is wings/<name> plus "_back.webp" for names starting with "b", or ".webp"
            // otherwise. Position 3 gives wings/wing_3.webp, since every listed wing name starts
            // with "w".
            Bitmap bmp = BitmapLoader.decodeAssetBitmap(activity, "wings/" + wingAdapter.items.get(position) + (wingAdapter.items.get(position).startsWith("b") ? "_back.webp" : ".webp"));
            wingView.setImageBitmap(bmp);
        } else {
            // Resource id 0 clears the wing image.
            wingView.setImageResource(0);
        }
        // A new touch listener is attached on every selection, including "none".
        wingView.setOnTouchListener(new ImageTouchListener());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful request 1024, the static wingPreview replaces the cover image and is
        // kept as savedBitmap.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            if (wingPreview != null) {
                savedBitmap = wingPreview;
                coverView.setImageBitmap(wingPreview);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Restores the earlier default only if this screen's handler is still installed, and does
        // so before super.onDestroy.
        if (Thread.getDefaultUncaughtExceptionHandler() == wingHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        wingHandler = null;
        previousHandler = null;
        super.onDestroy();
    }

    /**
     * Does its real work in onPreExecute on the UI thread: the root layout is drawn into a new
     * ARGB_8888 bitmap of its current size, and doInBackground just returns that bitmap. The
     * layout must already have a non-zero size, or createBitmap throws.
     */
    public final class SaveWingsTask extends AsyncTask<String, Void, Bitmap> {
        private Bitmap captured;


        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            rootLayout.setDrawingCacheEnabled(true);

            captured = Bitmap.createBitmap(rootLayout.getWidth(), rootLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(captured);

            rootLayout.draw(c);
            rootLayout.setDrawingCacheEnabled(false);
        }

        @Override
        public final Bitmap doInBackground(String[] params) {
            return captured;
        }

        @Override
        public final void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null result leaves EditorBitmaps.toolBitmap unchanged, but the screen still
            // finishes with RESULT_OK.
            if (result != null) {
                EditorBitmaps.toolBitmap = result;
            }
            Activity a = WingActivity.this;
            Intent i = new Intent(a, PhotoEditorActivity.class);
            i.putExtra("MESSAGE", "done");
            a.setResult(Activity.RESULT_OK, i);
            a.finish();
        }
    }
}
