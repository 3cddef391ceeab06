/*
 * Robolectric tests of BGRemoverActivity. open() resets shared state, puts a 300x400 blue picture
 * in AppState.frameBitmap and launches the activity through a manifest-resolved intent. The
 * helpers draw imageLayout into a bitmap, so the assertions check pixels as rendered: transparent
 * where a stroke erased, blue elsewhere. One test walks erase, undo, redo, both reset answers and
 * Done. The other checks that pan mode moves the picture without erasing and that Edit restores
 * erasing.
 */
package com.Altator.women.Fashiondress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.AppState;

/** The older background eraser, opened through the manifest on a photo in AppState.frameBitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class BgRemoverTest {
    BGRemoverActivity remover;

    /**
     * JUnit runs this after every test, even a failed one. overlayBitmap is cleared too because
     * Done writes the result there.
     */
    @org.junit.After
    public void leave() throws Exception {
        Kit.fresh();
        AppState.overlayBitmap = null;
    }

    BGRemoverActivity open() throws Exception {
        Kit.fresh();
        // A 300x400 picture has a 0.75 width-to-height ratio, which eraseUndoRedoResetDone expects
        // the laid-out frame to keep.
        AppState.frameBitmap = Kit.solid(300, 400, Color.BLUE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BGRemoverActivity.class);
        // resolveActivity returns null for an undeclared activity, so the test fails with this
        // message before building.
        assertNotNull("declared in the manifest",
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        remover = Robolectric.buildActivity(BGRemoverActivity.class, intent).setup().get();
        Kit.run(300);
        return remover;
    }

    /** What the picture's frame shows now, at its own size. */
    Bitmap seen() {
        // Only the frame is drawn, at its own size, so pixel coordinates are relative to the
        // picture, not the screen.
        View image = remover.imageLayout;
        Bitmap b = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(b));
        return b;
    }

    /** A stroke on the zoom view across the picture's middle row, the finger the cursor's offset below it. */
    void eraseMiddleRow() {
        // Translation is added because the frame may have been moved. The stroke covers 20% to 80%
        // of the width, so the centre pixel lies inside it.
        View image = remover.imageLayout;
        float x = image.getLeft() + image.getTranslationX(), y = image.getTop() + image.getTranslationY()
                + image.getHeight() / 2f + remover.drawView.offsetY;
        EditorJobsTest.drag(remover.imageView, x + image.getWidth() * 0.2f, y, x + image.getWidth() * 0.8f, y);
    }

    int middle() {
        // Samples the centre pixel, which lies on the middle-row stroke.
        Bitmap b = seen();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    void counts(String undo, String redo) {
        // The counters are compared as text, e.g. "1" and "0" after a single stroke.
        assertEquals(undo, ((TextView) remover.undoCountText).getText().toString());
        assertEquals(redo, ((TextView) remover.redoCountText).getText().toString());
    }

    /** Erase, undo, redo, reset's Yes, erase again, Done: result 125 with the erased snapshot. */
    @Test
    public void eraseUndoRedoResetDone() throws Exception {
        open();
        // 300/400 = 0.75. The 0.01 tolerance absorbs rounding of the laid-out pixel size.
        assertEquals(0.75f, (float) remover.imageLayout.getWidth() / remover.imageLayout.getHeight(), 0.01f);
        eraseMiddleRow();
        Kit.run(100);
        assertEquals(Color.TRANSPARENT, middle());
        Bitmap b = seen();
        // A pixel an eighth of the way down is far from the middle stroke, so blue there shows the
        // erase stayed inside the stroke.
        assertEquals(Color.BLUE, b.getPixel(b.getWidth() / 2, b.getHeight() / 8));
        counts("1", "0");

        // Undo moves the stroke to the redo side: the counts go from 1/0 to 0/1 and the undo
        // button turns off.
        Kit.click(remover, R.id.bgr_undo);
        assertEquals(Color.BLUE, middle());
        counts("0", "1");
        assertFalse(remover.undoButton.isEnabled());

        Kit.click(remover, R.id.bgr_redo);
        assertEquals(Color.TRANSPARENT, middle());
        counts("1", "0");
        assertFalse(remover.redoButton.isEnabled());

        Kit.click(remover, R.id.bgr_reset);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        warning.getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // No keeps the stroke
        // The stroke still being there proves the neutral answer changes nothing.
        Kit.run(100);
        assertEquals(Color.TRANSPARENT, middle());
        Kit.click(remover, R.id.bgr_reset);
        // The negative answer performs the reset. The picture is blue again and both counters are
        // 0, so reset empties the undo history rather than adding an undoable step.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Kit.run(100);
        assertEquals(Color.BLUE, middle());
        counts("0", "0");
        assertFalse(remover.undoButton.isEnabled());

        eraseMiddleRow();
        Kit.run(100);
        // The screenshot is taken after the second erase, before Done finishes the activity.
        Kit.png(new File("target/screens"), "BGRemoverActivity.png", screen());
        Kit.click(remover, R.id.bgr_done);
        assertTrue(remover.isFinishing());
        assertEquals(125, shadowOf(remover).getResultCode());
        assertEquals("Erase", shadowOf(remover).getResultIntent().getStringExtra("MESSAGE"));
        Bitmap result = AppState.overlayBitmap;
        // assertSame shows that Done stores one bitmap object in both fields, not two copies.
        assertSame(result, AppState.frameBitmap);
        // The result has the frame's laid-out width rather than the source's own width, with the
        // erased centre and the blue upper row kept.
        assertEquals(remover.imageLayout.getWidth(), result.getWidth());
        assertEquals(Color.TRANSPARENT, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertEquals(Color.BLUE, result.getPixel(result.getWidth() / 2, result.getHeight() / 8));
    }

    /** Pan hands the finger to the zoom: a drag moves the picture and erases nothing; Edit erases again. */
    @Test
    public void panMovesEditErases() throws Exception {
        open();
        Kit.click(remover, R.id.bgr_pan);
        assertEquals(View.VISIBLE, remover.zoomLayout.getVisibility());
        // A 60 px horizontal drag. A translationX within 1 px of 60 shows the picture follows the
        // finger one-to-one, and the empty paths show that no stroke was recorded.
        EditorJobsTest.drag(remover.imageView, 100, 300, 160, 300);
        assertEquals(60f, remover.imageLayout.getTranslationX(), 1f);
        assertTrue(remover.paths.isEmpty());
        assertEquals(Color.BLUE, middle());

        Kit.click(remover, R.id.bgr_edit);
        // Edit swaps the layers back: editLayout is visible and zoomLayout is INVISIBLE, so the
        // drag that follows reaches the eraser.
        assertEquals(View.VISIBLE, remover.editLayout.getVisibility());
        assertEquals(View.INVISIBLE, remover.zoomLayout.getVisibility());
        eraseMiddleRow();
        assertEquals(Color.TRANSPARENT, middle());
    }

    /**
     * Draws the whole decor view for the saved PNG, unlike seen(), which draws the frame alone.
     */
    Bitmap screen() {
        View root = remover.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        return b;
    }
}
