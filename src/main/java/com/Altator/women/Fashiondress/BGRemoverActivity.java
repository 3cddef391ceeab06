package com.Altator.women.Fashiondress;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

import app.ui.AppState;
import app.ui.BGRemoverPanClickListener;
import app.ui.BGRemoverTaskListener;
import app.ui.BgToggleClickListener;
import app.ui.EditModeClickListener;
import app.ui.EraseDoneClickListener;
import app.ui.ExitConfirmClickListener;
import app.ui.RedoClickListener;

/**
 * The older background eraser: erases the photo in AppState.frameBitmap with the finger, with pan
 * and zoom, a cursor offset, undo/redo and a reset to the original. Done hands back a snapshot of
 * the picture (result 125, MESSAGE "Erase", AppState.overlayBitmap and frameBitmap). The picture,
 * its erasing, the zoom and the sliders are SuitBGRemoverActivity's views.
 * Modes (mode): the screen opens in 7, edit (erase with the finger); Done sets 0. Pan shows the
 * zoom panel (5) and leaves the mode as it is. As in the twin, a redraw in mode 2 (repair) is tinted.
 */
public class BGRemoverActivity extends AppCompatActivity {
    public static int adStatus;

    /** Panels: the mode panels (edit, erase, auto, zoom) and the tools' slot (tools, toggle, offset, eraser). */
    public View bottomLayout, eraserLayout, toolsLayout;
    public View editLayout, eraseLayout, autoLayout, zoomLayout;
    public View toolsPanel, togglePanel, offsetPanel, eraserPanel;
    public View editButton, toggleButton, undoButton, redoButton;
    public TextView undoCountText, redoCountText;
    /** Holds the picture; with pan on, moves and zooms it. */
    public SuitBGRemoverActivity.ZoomLayout imageView;
    /** The picture's frame: the erased photo and the cursor; Done snapshots it. */
    public FrameLayout imageLayout;
    public BrushView drawView;
    private SuitBGRemoverActivity.EraseView eraseView;

    public Bitmap originalBitmap, resultBitmap;
    /** The picture being erased; canvas draws on it. */
    private Bitmap picture;
    public Canvas canvas;
    public int mode, editState;
    public boolean hasChanges, drawingActive, isPanMode, isToggled;

    /** One entry per stroke, kept parallel: path, brush size (paints), cursor offset (states), erase mode. */
    public final ArrayList<Path> paths = new ArrayList<>(), redoPaths = new ArrayList<>();
    public final List<Integer> paints = new ArrayList<>(), redoPaints = new ArrayList<>();
    public final List<Integer> states = new ArrayList<>(), redoStates = new ArrayList<>();
    public final List<Integer> modes = new ArrayList<>(), redoModes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_remover);
        bottomLayout = findViewById(R.id.bgr_bottom);
        eraserLayout = findViewById(R.id.bgr_mode_panels);
        toolsLayout = findViewById(R.id.bgr_tool_panels);
        editLayout = findViewById(R.id.bgr_edit_panel);
        eraseLayout = findViewById(R.id.bgr_erase_panel);
        autoLayout = findViewById(R.id.bgr_auto_panel);
        zoomLayout = findViewById(R.id.bgr_zoom_panel);
        toolsPanel = findViewById(R.id.bgr_tools);
        togglePanel = findViewById(R.id.bgr_toggle_panel);
        offsetPanel = findViewById(R.id.bgr_offset_panel);
        eraserPanel = findViewById(R.id.bgr_eraser_panel);
        editButton = findViewById(R.id.bgr_edit);
        toggleButton = findViewById(R.id.bgr_toggle);
        undoButton = findViewById(R.id.bgr_undo);
        redoButton = findViewById(R.id.bgr_redo);
        undoCountText = findViewById(R.id.bgr_undo_count);
        redoCountText = findViewById(R.id.bgr_redo_count);
        imageView = findViewById(R.id.bgr_zoom);
        imageLayout = findViewById(R.id.bgr_image);
        drawView = findViewById(R.id.bgr_brush);

        originalBitmap = AppState.frameBitmap.copy(Bitmap.Config.ARGB_8888, false);
        resultBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        picture = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        picture.setHasAlpha(true);
        canvas = new Canvas(picture);
        eraseView = new SuitBGRemoverActivity.EraseView(this, picture, canvas, originalBitmap, drawView,
                new IntSupplier() {
                    @Override
                    public int getAsInt() {
                        return mode == 7 ? SuitBGRemoverActivity.EraseView.ERASE : mode;
                    }
                }, new SuitBGRemoverActivity.EraseView.Edits() {
                    @Override
                    public void add(Path path, int size, int eraseMode, int offset) {
                        addEdit(path, size, eraseMode, offset);
                    }
                });
        imageLayout.addView(eraseView, 0, new FrameLayout.LayoutParams(-1, -1));
        imageView.fit(picture);

        findViewById(R.id.bgr_reset).setOnClickListener(new ExitConfirmClickListener(this));
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                undo();
            }
        });
        redoButton.setOnClickListener(new RedoClickListener(this));
        findViewById(R.id.bgr_done).setOnClickListener(new EraseDoneClickListener(this));
        editButton.setOnClickListener(new EditModeClickListener(this));
        findViewById(R.id.bgr_pan).setOnClickListener(new BGRemoverPanClickListener(this));
        toggleButton.setOnClickListener(new BgToggleClickListener(this));
        SeekBar.OnSeekBarChangeListener seekListener = new SuitBGRemoverActivity.BrushSeekListener(eraseView, drawView);
        ((SeekBar) findViewById(R.id.sbr_size)).setOnSeekBarChangeListener(seekListener);
        ((SeekBar) findViewById(R.id.sbr_offset)).setOnSeekBarChangeListener(seekListener);
        toggleButton.setAlpha(0.55f);
        showCounts();
        editButton.performClick();
        InterstitialAd.load(this, getString(R.string.interstitial), new AdRequest.Builder().build(), new BGRemoverTaskListener(this));
    }

    /** Shows the panel of the mode (0 erase, 1 auto, 5 zoom, 7 edit) and hides the other mode panels. */
    public void selectMode(int mode) {
        View[] panels = {eraseLayout, autoLayout, zoomLayout, editLayout};
        int[] panelModes = {0, 1, 5, 7};
        for (int i = 0; i < panels.length; i++) {
            panels[i].setVisibility(panelModes[i] == mode ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Records a finished stroke (already drawn) and empties the redo lists. */
    private void addEdit(Path path, int size, int eraseMode, int offset) {
        paths.add(path);
        paints.add(size);
        states.add(offset);
        modes.add(eraseMode);
        redoPaths.clear();
        redoPaints.clear();
        redoStates.clear();
        redoModes.clear();
        hasChanges = true;
        drawingActive = true;
        showCounts();
    }

    /** Moves the newest stroke onto the redo lists and rebuilds the picture without it. */
    private void undo() {
        int last = paths.size() - 1;
        if (editState != 0 || last < 0) {
            return;
        }
        redoPaths.add(paths.remove(last));
        redoPaints.add(paints.remove(last));
        redoStates.add(states.remove(last));
        redoModes.add(modes.remove(last));
        redraw();
    }

    /** Rebuilds the picture from the original with the strokes on the lists. */
    public void redraw() {
        eraseView.replay(paths, paints, modes, mode == 2);
        showCounts();
    }

    /** Drops every stroke, to undo and to redo. */
    public void clearPaths() {
        for (List<?> list : new List<?>[]{paths, paints, states, modes, redoPaths, redoPaints, redoStates, redoModes}) {
            list.clear();
        }
    }

    /** Ends the drawing: the picture as it stands becomes the result. */
    public void finishDrawing() {
        drawingActive = false;
        resultBitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
    }

    private void showCounts() {
        SuitBGRemoverActivity.showCounts(paths, redoPaths, undoButton, redoButton, undoCountText, redoCountText);
    }
}
