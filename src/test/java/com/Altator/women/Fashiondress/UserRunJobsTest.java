package com.Altator.women.Fashiondress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.Altator.women.Fashiondress.activities.DripActivity;
import com.Altator.women.Fashiondress.activities.Motion;
import com.google.android.gms.internal.ads.gf0;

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
    @After
    public void fresh() throws Exception {
        Kit.fresh();
    }

    /** Motion: Save hands the motion picture back to its caller as "done", as Neon, Wing and Drip do. */
    @Test
    public void motionSaveHandsThePictureBack() throws Exception {
        Kit.fresh();
        Motion.resultBitmap = Kit.solid(120, 160, Color.MAGENTA);
        gf0.n = null;
        Motion motion = Robolectric.buildActivity(Motion.class,
                new Intent(RuntimeEnvironment.getApplication(), Motion.class)).setup().get();
        Kit.run(300);
        Kit.click(motion, R.id.imageViewSaveMotion);
        assertTrue(motion.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(motion).getResultCode());
        assertEquals("done", shadowOf(motion).getResultIntent().getStringExtra("MESSAGE"));
        assertEquals(Color.MAGENTA, gf0.n.getPixel(gf0.n.getWidth() / 2, gf0.n.getHeight() / 2));
    }

    /** Drip (and Art, same base): the eraser opens on the cut-out; Save hands the rendered screen back. */
    @Test
    public void dripEraserAndSave() throws Exception {
        DripActivity.resultBitmap = Kit.solid(120, 160, Color.CYAN);
        gf0.n = null;
        DripActivity drip = Robolectric.buildActivity(DripActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DripActivity.class)).setup().get();
        Kit.run(300);
        Kit.click(drip, R.id.image_view_eraser);
        Intent erase = Kit.next(drip);
        assertEquals(StickerEraseActivity.class.getName(), erase.getComponent().getClassName());
        assertEquals("openFromDrip", erase.getStringExtra("openFrom"));
        assertSame(DripActivity.resultBitmap, StickerEraseActivity.cachedBitmap);
        Kit.click(drip, R.id.imageViewSaveDrip);
        assertEquals(Activity.RESULT_OK, shadowOf(drip).getResultCode());
        assertEquals("done", shadowOf(drip).getResultIntent().getStringExtra("MESSAGE"));
        assertEquals(drip.rootView.getWidth(), gf0.n.getWidth());
    }
}
