/*
 * Overlays neon line artwork on an image: a horizontal list offers "none" plus line_1 to line_30,
 * and picking an entry loads a matching back and front picture from assets into backView and the
 * static fontView. The cover image is handled by NeonBitmapTask, queued on coverView, and can be
 * replaced by a cut-out returned for request 1024. The opacity, erase, close and save controls are
 * wired to separate listener classes that each receive this activity. SaveRenderTask renders
 * rootView into EditorBitmaps.toolBitmap and finishes with RESULT_OK.
 */
package com.Altator.women.Fashiondress.activities;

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

import listeners.ColorSelectionHandler;
import app.editor.NeonAlphaListener;
import app.editor.NeonBackListener;
import app.editor.NeonBitmapTask;
import app.editor.NeonStickerClickListener;
import app.editor.NeonTouchListener;
import app.editor.PermissionResultBase;
import app.editor.adapter.LineAdapter;
import app.media.BitmapLoader;

import com.Altator.women.Fashiondress.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import app.imaging.EditorBitmaps;

import java.util.ArrayList;

public class NeonActivity extends PermissionResultBase implements ColorSelectionHandler {
    /**
     * Same object as this; inner classes and the adapter use it as their Context.
     */
    public NeonActivity self;
    /**
     * Number of line_N entries; with "none" at index 0, the list holds 31 names.
     */
    public final int lineCount = 30;
    /**
     * Static slot read in onActivityResult for the cut-out returned from request 1024.
     */
    public static Bitmap resultBitmap;
    /**
     * Static, so it keeps pointing at the front layer of the most recently created instance.
     */
    public static ImageView fontView;
    public ImageView backView;
    public ImageView backgroundView;
    /**
     * Keeps the last cut-out returned from request 1024.
     */
    public Bitmap overlayBitmap;
    public ImageView coverView;
    public SeekBar opacitySeekBar;
    /**
     * Starts true; the delayed runnable checks it before calling onClickErase.
     */
    public boolean ready = true;
    public RelativeLayout rootView;
    public AdView adView;
    public LineAdapter lineAdapter;
    public RecyclerView lineRecycler;
    public final ArrayList<String> lineNames = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_neon);
        self = this;

        this.adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        this.adView.loadAd(adRequest);

        // After 1000 ms, queues a ready check on coverView; coverView is assigned later in
        // onCreate, and the delay ensures it is set by then.
        new Handler().postDelayed(new Runnable() {

            class CoverRunnable implements Runnable {
                CoverRunnable() {
                }

                public void run() {
                    if (ready) {
                        onClickErase();
                    }
                }
            }

            public void run() {
                coverView.post(new CoverRunnable());
            }
        }, 1000);

        // Index 0 is "none", so positions 1–30 map to line_1 through line_30.
        this.lineNames.add("none");
        for (int index = 1; index <= this.lineCount; index++) {
            this.lineNames.add("line_" + index);
        }
        
        this.rootView = (RelativeLayout) findViewById(R.id.mContentRootView);
        fontView = (ImageView) findViewById(R.id.imageViewFont);
        this.backView = (ImageView) findViewById(R.id.imageViewBack);
        this.backgroundView = (ImageView) findViewById(R.id.imageViewBackground);
        this.coverView = (ImageView) findViewById(R.id.imageViewCover);
        this.lineRecycler = (RecyclerView) findViewById(R.id.recyclerViewLine);
        this.lineRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.lineAdapter = new LineAdapter(self);
        this.lineAdapter.listener = this;
        this.lineRecycler.setAdapter(this.lineAdapter);
        LineAdapter lineAdapter = this.lineAdapter;
        // Replaces the adapter's items with the 31 names and refreshes the list.
        lineAdapter.items.clear();
        lineAdapter.items.addAll(lineNames);
        lineAdapter.notifyDataSetChanged();
        this.opacitySeekBar = (SeekBar) findViewById(R.id.seekbarOpacity);
        this.backgroundView.setRotationY(0.0f);
        this.lineAdapter.items.clear();
        this.lineAdapter.items.addAll(lineNames);
        this.lineAdapter.notifyDataSetChanged();
        // post queues NeonBitmapTask on the UI thread, to run once coverView is attached.
        this.coverView.post(new NeonBitmapTask(this));
        this.opacitySeekBar.setOnSeekBarChangeListener(new NeonAlphaListener(this));
        findViewById(R.id.image_view_eraser).setOnClickListener(new NeonStickerClickListener(this));
        findViewById(R.id.imageViewCloseNeon).setOnClickListener(new NeonBackListener(this));
        findViewById(R.id.imageViewSaveNeon).setOnClickListener(new NeonExportClickListener(this));
    }

    private void onClickErase() {
    }

    @Override
    public final void onPositionSelected(int index) {
        // Position 0 clears both layers; any other position loads paired assets, for example
        // position 3 loads neon/line_3_back.webp and neon/line_3_front.webp.
        if(index != 0) {
        Bitmap backBitmap = BitmapLoader.decodeAssetBitmap(self, "neon/" + ((String) this.lineAdapter.items.get(index)) + "_back.webp");
        Bitmap frontBitmap = BitmapLoader.decodeAssetBitmap(self, "neon/" + ((String) this.lineAdapter.items.get(index)) + "_front.webp");
        backView.setImageBitmap(backBitmap);
        fontView.setImageBitmap(frontBitmap);
    }else{
        // Resource id 0 clears the drawable.
        backView.setImageResource(0);
        fontView.setImageResource(0);
    }
        // A new touch listener replaces the previous one on every selection, including "none".
        backView.setOnTouchListener(new NeonTouchListener(this, Boolean.TRUE));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; a null resultBitmap leaves coverView unchanged.
        if (resultCode == -1 && requestCode == 1024) {
            if (resultBitmap != null) {
                overlayBitmap = resultBitmap;
                coverView.setImageBitmap(resultBitmap);
            }
        }
    }

    /**
     * Renders the root layout into a bitmap, stores it in EditorBitmaps.toolBitmap, returns RESULT_OK to the caller
     * and finishes.
     */
    public final class SaveRenderTask extends AsyncTask<String, Integer, Bitmap> {
        private Bitmap renderedBitmap;

        public SaveRenderTask() {
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            rootView.setDrawingCacheEnabled(true);
            // Views must be drawn on the UI thread, so rendering happens here and not in
            // doInBackground; rootView must already be laid out, because createBitmap throws on a
            // zero width or height.
            Bitmap returnedBitmap = Bitmap.createBitmap(NeonActivity.this.rootView.getWidth(), NeonActivity.this.rootView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            rootView.draw(canvas);
            rootView.setDrawingCacheEnabled(false);
            renderedBitmap = returnedBitmap;
        }

        @Override
        public final Bitmap doInBackground(String... params) {
            // Nothing is computed off the UI thread; this only passes on the bitmap prepared in
            // onPreExecute.
            return renderedBitmap;
        }

        @Override
        public final void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null result leaves the previous toolBitmap in place, yet the activity still
            // returns RESULT_OK.
            if (result != null) {
                EditorBitmaps.toolBitmap = result;
            }
            // The intent carries only the MESSAGE flag; the rendered image travels through
            // EditorBitmaps.toolBitmap.
            Intent returnIntent = new Intent(self, PhotoEditorActivity.class);
            returnIntent.putExtra("MESSAGE", "done");
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }
}
