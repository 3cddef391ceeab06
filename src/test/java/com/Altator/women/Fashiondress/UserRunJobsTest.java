/*
 * Robolectric tests for the effect screens Motion, Drip, Neon, Wing and BgChange. Each test sets
 * the screen's static input bitmap, builds the activity from an explicit intent and presses Save.
 * It then expects the screen to finish with RESULT_OK and a "MESSAGE" extra of "done", and reads
 * the saved picture from the static EditorBitmaps.toolBitmap. Because static fields carry both the
 * input and the output, the tests null toolBitmap before a screen saves, so a picture left by an
 * earlier screen cannot satisfy the checks.
 */
package com.Altator.women.Fashiondress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.activities.BgChangeActivity;
import com.Altator.women.Fashiondress.activities.DripActivity;
import com.Altator.women.Fashiondress.activities.Motion;
import com.Altator.women.Fashiondress.activities.NeonActivity;
import com.Altator.women.Fashiondress.activities.WingActivity;
import app.imaging.EditorBitmaps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Effect screens opened through the manifest on a cut-out, as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class UserRunJobsTest {
    /**
     * Runs after each test, including the one that already calls Kit.fresh() itself at the start.
     */
    @After
    public void fresh() throws Exception {
        Kit.fresh();
    }

    /** Motion: Save hands the motion picture back to its caller as "done", as Neon, Wing and Drip do. */
    @Test
    public void motionSaveHandsThePictureBack() throws Exception {
        Kit.fresh();
        Motion.resultBitmap = Kit.solid(120, 160, Color.MAGENTA);
        EditorBitmaps.toolBitmap = null;
        Motion motion = Robolectric.buildActivity(Motion.class,
                new Intent(RuntimeEnvironment.getApplication(), Motion.class)).setup().get();
        Kit.run(300);
        Kit.click(motion, R.id.imageViewSaveMotion);
        assertTrue(motion.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(motion).getResultCode());
        assertEquals("done", shadowOf(motion).getResultIntent().getStringExtra("MESSAGE"));
        // The input is 120x160 solid magenta, so a magenta centre pixel shows the saved picture
        // was drawn from that input.
        assertEquals(Color.MAGENTA, EditorBitmaps.toolBitmap.getPixel(EditorBitmaps.toolBitmap.getWidth() / 2, EditorBitmaps.toolBitmap.getHeight() / 2));
    }

    /** Drip (and Art, same base): the eraser opens on the cut-out; Save hands the rendered screen back. */
    @Test
    public void dripEraserAndSave() throws Exception {
        DripActivity.resultBitmap = Kit.solid(120, 160, Color.CYAN);
        EditorBitmaps.toolBitmap = null;
        DripActivity drip = Robolectric.buildActivity(DripActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DripActivity.class)).setup().get();
        Kit.run(300);
        Kit.click(drip, R.id.image_view_eraser);
        // The intent read here is the one started by the eraser click, which the next assertions
        // check.
        Intent erase = Kit.next(drip);
        assertEquals(StickerEraseActivity.class.getName(), erase.getComponent().getClassName());
        assertEquals("openFromDrip", erase.getStringExtra("openFrom"));
        // assertSame requires the very same Bitmap object, not an equal copy, to be handed over
        // through StickerEraseActivity.cachedBitmap.
        assertSame(DripActivity.resultBitmap, StickerEraseActivity.cachedBitmap);
        Kit.click(drip, R.id.imageViewSaveDrip);
        assertEquals(Activity.RESULT_OK, shadowOf(drip).getResultCode());
        assertEquals("done", shadowOf(drip).getResultIntent().getStringExtra("MESSAGE"));
        // The saved width equals the root view's width rather than the 120-pixel input, so Save
        // captures the rendered screen.
        assertEquals(drip.rootView.getWidth(), EditorBitmaps.toolBitmap.getWidth());
    }

    /** Neon and Wings: a tapped style is drawn with the cut-out; Save hands the picture back as "done". */
    @Test
    public void neonAndWingsSaveHandTheirPictureBack() throws Exception {
        // Neon reads its input from resultBitmap, while Wing reads its own from wingPreview.
        NeonActivity.resultBitmap = cutOut();
        NeonActivity neon = Robolectric.buildActivity(NeonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NeonActivity.class)).setup().get();
        styleThenSave(neon, neon.lineRecycler, R.id.imageViewSaveNeon);
        WingActivity.wingPreview = cutOut();
        WingActivity wings = Robolectric.buildActivity(WingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WingActivity.class)).setup().get();
        styleThenSave(wings, wings.wingRecycler, R.id.imageViewSaveWings);
    }

    /** A magenta figure on a transparent ground, as the eraser leaves a cut-out. */
    static android.graphics.Bitmap cutOut() {
        // The result is 120x160 and transparent, with a magenta rectangle over x 40 to 80 and y 40
        // to 120. A column at one fifth of the width, x 24, therefore lies left of the figure.
        android.graphics.Bitmap b = Kit.solid(120, 160, Color.TRANSPARENT);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.MAGENTA);
        new android.graphics.Canvas(b).drawRect(40, 40, 80, 120, paint);
        return b;
    }

    /**
     * Clicks adapter position 1, the second style, then presses Save and waits for the screen to
     * finish. Both recyclers must already have bound position 1 after the first wait, or
     * findViewHolderForAdapterPosition returns null.
     */
    static void styleThenSave(Activity screen, RecyclerView styles, int saveId) throws Exception {
        EditorBitmaps.toolBitmap = null;
        Kit.run(500);
        styles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Kit.run(500);
        Kit.click(screen, saveId);
        Kit.until("saved", () -> screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("done", shadowOf(screen).getResultIntent().getStringExtra("MESSAGE"));
        int beside = EditorBitmaps.toolBitmap.getPixel(EditorBitmaps.toolBitmap.getWidth() / 5, EditorBitmaps.toolBitmap.getHeight() / 2); // left of the figure
        // An opaque pixel that is neither white nor magenta beside the figure shows that the style
        // painted something there, not just a blank ground or the figure itself.
        assertTrue(Color.alpha(beside) == 255 && beside != Color.WHITE && beside != Color.MAGENTA);
        // Writes the saved picture to target/screens, for example as NeonActivity-saved.png. This
        // is for viewing only and asserts nothing.
        Kit.png(new java.io.File("target/screens"), screen.getClass().getSimpleName() + "-saved.png", EditorBitmaps.toolBitmap);
    }

    /** Background change: the subject (what differs from the photo's border) goes onto a tapped colour. */
    @Test
    public void bgChangePutsTheSubjectOnAColour() throws Exception {
        // The input is 120x160 white with a red rectangle over x 40 to 80 and y 40 to 120. The
        // white border is the background, so the red block is the subject.
        BgChangeActivity.sharedBitmap = Kit.solid(120, 160, Color.WHITE);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.RED);
        new android.graphics.Canvas(BgChangeActivity.sharedBitmap).drawRect(40, 40, 80, 120, paint);
        BgChangeActivity.resultBitmap = EditorBitmaps.toolBitmap = null;
        BgChangeActivity bg = Robolectric.buildActivity(BgChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BgChangeActivity.class)).setup().get();
        // The colour swatches are tapped only once the subject has been cut out into resultBitmap.
        Kit.until("subject cut out", () -> BgChangeActivity.resultBitmap != null);
        RecyclerView colours = bg.findViewById(R.id.first_panel_layout);
        Kit.run(300);
        int colour = ((android.graphics.drawable.ColorDrawable) colours.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.square_view).getBackground()).getColor();
        // A swatch that is not white lets the check at (5,5) tell the new background from the
        // photo's original white border.
        assertNotEquals(Color.WHITE, colour);
        colours.findViewHolderForAdapterPosition(3).itemView.performClick();
        Kit.click(bg, R.id.image_view_save);
        assertEquals("done", shadowOf(bg).getResultIntent().getStringExtra("MESSAGE"));
        // (5,5) lies in the former white border and must now show the tapped swatch's colour.
        // (60,80) is the centre of the red rectangle, which must survive.
        assertEquals(colour, EditorBitmaps.toolBitmap.getPixel(5, 5));
        assertEquals(Color.RED, EditorBitmaps.toolBitmap.getPixel(60, 80));
        // Back with a 12-megapixel photo: Done while it is still being cut out gives nothing of the last subject.
        BgChangeActivity.sharedBitmap = Kit.solid(3000, 4000, Color.WHITE);
        EditorBitmaps.toolBitmap = null;
        BgChangeActivity again = Robolectric.buildActivity(BgChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BgChangeActivity.class)).setup().get();
        Kit.click(again, R.id.image_view_save);
        // Save is pressed right after setup. Either no picture is saved yet, or its centre pixel
        // (1500,2000) is not the red of the previous subject.
        assertTrue(EditorBitmaps.toolBitmap == null || EditorBitmaps.toolBitmap.getPixel(1500, 2000) != Color.RED);
        // Waits until the progress bar is hidden, so the cut-out for this screen has finished
        // before the test ends.
        Kit.until("cut out", () -> again.progressBar.getVisibility() == android.view.View.GONE);
    }
}
