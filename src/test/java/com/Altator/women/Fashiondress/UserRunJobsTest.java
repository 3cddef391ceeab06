package com.Altator.women.Fashiondress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.activities.Motion;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.google.android.gms.internal.ads.gf0;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs run as a user runs them: the collage's filter row, the brush eraser, Motion's save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class UserRunJobsTest {
    @After
    public void fresh() throws Exception {
        Kit.fresh();
    }

    /** The grid collage's Filter tab lists the filters; one tapped there changes the cells. */
    @Test
    public void collageFilterRowChangesTheCells() throws Exception {
        Kit.fresh();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        ArrayList<String> two = new ArrayList<>();
        two.add(Kit.png(camera, "p1.png", Kit.solid(300, 200, Color.rgb(200, 60, 40))).getPath());
        two.add(Kit.png(camera, "p2.png", Kit.solid(200, 300, Color.rgb(40, 90, 200))).getPath());
        VeevCollageActivity collage = Robolectric.buildActivity(VeevCollageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VeevCollageActivity.class)
                        .putStringArrayListExtra("KEY_DATA_RESULT", two)).setup().get();
        Kit.until("photos in the cells", () -> collage.collageView.getQueShotGrids().size() == 2);
        Bitmap before = cell(collage);
        collage.toolsRecycler.findViewHolderForAdapterPosition(4).itemView
                .findViewById(R.id.relative_layout_wrapper_tool).performClick(); // Filter
        Kit.until("filter row shown", () -> collage.filterRecycler.getChildCount() > 0);
        collage.filterRecycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        Kit.until("cells filtered", () -> cell(collage) != before);
        assertNotEquals(before.getPixel(5, 5), cell(collage).getPixel(5, 5));
    }

    static Bitmap cell(VeevCollageActivity collage) {
        return ((BitmapDrawable) ((grid.GridItem) collage.collageView.getQueShotGrids().get(0)).drawable).getBitmap();
    }

    /** Brush, then Eraser across the stroke and the photo: Apply keeps the photo and drops the erased paint. */
    @Test
    public void brushEraserKeepsThePhotoOnApply() throws Exception {
        EditorJobsTest jobs = new EditorJobsTest();
        PhotoEditorActivity editor = jobs.openEditor();
        jobs.tool(14);
        app.brush.BrushDrawer drawer = editor.brushToolHolder.brushDrawer;
        Kit.until("drawer laid out", () -> drawer.getWidth() > 0);
        int w = drawer.getWidth(), h = drawer.getHeight();
        EditorJobsTest.drag(drawer, w * 0.2f, h * 0.5f, w * 0.8f, h * 0.5f);
        Kit.click(editor, R.id.imageViewNeon); // Eraser
        EditorJobsTest.drag(drawer, w * 0.5f, h * 0.2f, w * 0.5f, h * 0.8f);
        Kit.click(editor, R.id.imageViewSavePaint);
        Kit.until("strokes merged", () -> editor.photoEditorView.history.size() == 2);
        Bitmap merged = editor.photoEditorView.getCurrentBitmap();
        int mw = merged.getWidth(), mh = merged.getHeight();
        // Under the eraser alone, and where it crossed the paint: the photo as it was.
        for (float[] p : new float[][] {{0.5f, 0.3f}, {0.5f, 0.5f}}) {
            int shown = merged.getPixel((int) (mw * p[0]), (int) (mh * p[1]));
            int photo = jobs.photo.getPixel((int) (400 * p[0]), (int) (300 * p[1]));
            assertEquals(255, Color.alpha(shown));
            assertEquals(Color.red(photo), Color.red(shown), 4);
            assertEquals(Color.green(photo), Color.green(shown), 4);
        }
        assertEquals(Color.WHITE, merged.getPixel((int) (mw * 0.3f), mh / 2)); // the paint it missed stays
    }

    /** Motion opened on a cut-out: Save hands the motion picture back to its caller as "done". */
    @Test
    public void motionSaveHandsThePictureBack() throws Exception {
        Kit.fresh();
        Motion.resultBitmap = Kit.solid(120, 160, Color.MAGENTA);
        gf0.n = null;
        Motion motion = Robolectric.buildActivity(Motion.class,
                new Intent(RuntimeEnvironment.getApplication(), Motion.class)).setup().visible().get();
        Kit.run(300);
        Kit.click(motion, R.id.imageViewSaveMotion);
        assertTrue(motion.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(motion).getResultCode());
        assertEquals("done", shadowOf(motion).getResultIntent().getStringExtra("MESSAGE"));
        assertEquals(Color.MAGENTA, gf0.n.getPixel(gf0.n.getWidth() / 2, gf0.n.getHeight() / 2));
    }
}
