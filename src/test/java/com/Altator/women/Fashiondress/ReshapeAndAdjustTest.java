package com.Altator.women.Fashiondress;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.bodyedit.BodyEditFragment;
import app.ui.AppState;

/** Body reshape from the home "Body" button, and Adjust from the suit camera's result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ReshapeAndAdjustTest {
    static final File SCREENS = new File("target/screens");

    @org.junit.After
    public void leave() throws Exception {
        Kit.fresh();
    }

    /** A photo whose red rises left to right and green top to bottom, so a shift shows in the colour. */
    static Bitmap gradient(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                b.setPixel(x, y, Color.rgb(x * 255 / w, y * 255 / h, 120));
            }
        }
        return b;
    }

    static Bitmap screen(View root, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        Kit.png(SCREENS, name + ".png", b);
        return b;
    }

    /** Moves the ruler by {@code degrees} (a finger going left raises it) and lets go. */
    static void slide(com.Altator.women.Fashiondress.utils.DegreeSeekBar bar, int degrees) throws Exception {
        float dx = -degrees * bar.pointSpacing / bar.degreesPerPoint;
        float x = bar.getWidth() / 2f, y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y, 0));
        Kit.run(100);
    }

    /** Waits until the filter view's render thread has run what was queued on it so far. */
    static void rendered(app.gl.FilterGLView view) throws Exception {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        view.queueEvent(done::countDown);
        assertTrue(done.await(10, java.util.concurrent.TimeUnit.SECONDS));
        Kit.run(100);
    }

    /**
     * How far the picture moved away from its middle column: the red change of each pixel, counted
     * positive where content from farther out came in (for the red gradient, farther out is redder
     * on the right and less red on the left).
     */
    static double inward(Bitmap base, Bitmap now) {
        double sum = 0;
        for (int y = 0; y < base.getHeight(); y += 2) {
            for (int x = 0; x < base.getWidth(); x += 2) {
                int d = Color.red(now.getPixel(x, y)) - Color.red(base.getPixel(x, y));
                sum += x < base.getWidth() / 2 ? -d : d;
            }
        }
        return sum;
    }

    /** 10.4: after choosing Boobs, Hips or Face, the slider reshapes the picture, opposite ways for opposite signs. */
    @Test
    public void bodySliderRunsTheChosenReshape() throws Exception {
        Kit.fresh();
        AppState.stickerBitmap = gradient(400, 600);
        Getphoto home = Robolectric.buildActivity(Getphoto.class).setup().get();
        Kit.run(300);
        Kit.click(home, R.id.body1);
        PhotoEditorActivity editor = Kit.open(PhotoEditorActivity.class, Kit.next(home));
        Kit.run(500);
        BodyEditFragment body = (BodyEditFragment) editor.getSupportFragmentManager().findFragmentByTag("BeautyDialog");
        View dialog = body.getDialog().getWindow().getDecorView();
        Kit.until("picture deformable", () -> body.deformFilter != null && body.photoEditorView.getWidth() > 0);
        // A drag to the right pushes the picture along: its middle then shows what lay left of it, less red.
        rendered(body.glSurface);
        Bitmap still = body.glSurface.getResultBitmap();
        View pic = body.photoEditorView;
        EditorJobsTest.drag(pic, pic.getWidth() * .3f, pic.getHeight() / 2f, pic.getWidth() * .7f, pic.getHeight() / 2f);
        rendered(body.glSurface);
        int x = still.getWidth() / 2, y = still.getHeight() / 2;
        assertTrue(Color.red(body.glSurface.getResultBitmap().getPixel(x, y)) < Color.red(still.getPixel(x, y)) - 10);
        int[] options = {R.id.relativeLayoutBoobs, R.id.relativeLayoutHips, R.id.relativeLayoutFace};
        String[] names = {"boobs", "hips", "face"};
        for (int i = 0; i < options.length; i++) {
            dialog.findViewById(options[i]).performClick();
            Kit.until("earlier reshape baked in", () -> body.loadingLayout.getVisibility() == View.GONE);
            rendered(body.glSurface);
            screen(dialog, "body-" + names[i]); // draws the markers where they stand
            Bitmap base = body.glSurface.getResultBitmap();
            slide(body.degreeSeekBar, 10);
            rendered(body.glSurface);
            assertEquals(10, body.degreeSeekBar.currentDegrees);
            Bitmap up = body.glSurface.getResultBitmap();
            screen(dialog, "body-" + names[i] + "-up");
            slide(body.degreeSeekBar, -20);
            rendered(body.glSurface);
            Bitmap down = body.glSurface.getResultBitmap();
            screen(dialog, "body-" + names[i] + "-down");
            double a = inward(base, up), b = inward(base, down);
            assertTrue(names[i] + " changes: " + a + " / " + b, Math.abs(a) > 100 && Math.abs(b) > 100);
            assertTrue(names[i] + " opposite ways: " + a + " / " + b, a * b < 0);
        }
    }

    /**
     * 10.5 (and 9.2, Adjust's controller): from the suit camera's result, Adjust's Brightness and its
     * bar brighten the picture, White warms it, Sharpen changes it; Save shows it in the camera screen,
     * whose Next hands it to the remover, whose export makes it my photo.
     */
    @Test
    public void adjustFromCameraResultShowsAdjustedPicture() throws Exception {
        Kit.fresh();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA);
        com.google.android.cameraview.CameraView.setStandInFrame(gradient(300, 400));
        Getphoto home = Robolectric.buildActivity(Getphoto.class).setup().get();
        Kit.run(300);
        home.viewPager.setCurrentItem(0, false);
        Kit.run(300);
        androidx.recyclerview.widget.RecyclerView suits = Kit.grid(home.viewPager, app.ui.GalleryAdapter.class);
        Kit.until("suit loaded", () -> suits.findViewHolderForAdapterPosition(1) != null
                && suits.findViewHolderForAdapterPosition(1).itemView.getTag() != null);
        suits.findViewHolderForAdapterPosition(1).itemView.performClick();
        Kit.run(200);
        CamActivity cam = Kit.open(CamActivity.class, Kit.next(home));
        Kit.click(cam, R.id.cam_capture);
        assertNull(Kit.next(cam)); // the result waits with Adjust and Next
        Bitmap captured = AppState.frameBitmap;
        screen(cam.getWindow().getDecorView(), "cam-captured");
        Kit.click(cam, R.id.cam_adjust);
        Adjust adjust = Kit.open(Adjust.class, Kit.next(cam));
        Kit.run(500);
        RecyclerView list = adjust.recyclerView;
        Kit.until("adjustments listed", () -> list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(3).itemView.performClick(); // vignette, at its maximum
        Kit.run(100);
        assertEquals(50, adjust.seekBar.currentDegrees);
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // brightness
        Kit.run(100);
        assertEquals(0, adjust.seekBar.currentDegrees);
        slide(adjust.seekBar, 10);
        assertEquals(0.2f, adjust.adapter.adjustItems.get(0).currentValue, 0.001f);
        assertEquals(0.6f, adjust.adapter.adjustItems.get(3).currentValue, 0.001f);
        Bitmap bright = adjust.brushViewController.glSurfaceView.getResultBitmap();
        int x = captured.getWidth() / 4, y = captured.getHeight() / 4;
        assertEquals(Color.green(captured.getPixel(x, y)) + 51, Color.green(bright.getPixel(x, y)), 3);
        list.findViewHolderForAdapterPosition(5).itemView.performClick(); // white balance
        Kit.run(100);
        slide(adjust.seekBar, 10);
        Bitmap warm = adjust.brushViewController.glSurfaceView.getResultBitmap();
        assertTrue(Color.red(warm.getPixel(x, y)) > Color.red(bright.getPixel(x, y)));
        assertTrue(Color.blue(warm.getPixel(x, y)) < Color.blue(bright.getPixel(x, y)));
        list.findViewHolderForAdapterPosition(4).itemView.performClick(); // sharpen
        Kit.run(100);
        slide(adjust.seekBar, 10);
        Bitmap shown = adjust.brushViewController.glSurfaceView.getResultBitmap();
        assertFalse(shown.sameAs(warm));
        screen(adjust.getWindow().getDecorView(), "adjust");
        Kit.click(adjust, R.id.imageViewSaveAdjust);
        Kit.until("adjust saved", adjust::isFinishing);
        Bitmap result = Kit.shown(CamActivity.resultImageView);
        assertTrue(result.sameAs(shown));
        screen(cam.getWindow().getDecorView(), "adjust-cam-result");
        Kit.click(cam, R.id.cam_next);
        assertSame(result, AppState.frameBitmap);
        SuitBGRemoverActivity remover = Kit.open(SuitBGRemoverActivity.class, Kit.next(cam));
        Kit.run(300);
        screen(remover.getWindow().getDecorView(), "adjust-remover");
        Kit.click(remover, R.id.sbr_export);
        Kit.until("remover closes", remover::isFinishing);
        Bitmap mine = Kit.shown(home.findViewById(R.id.img));
        Kit.png(SCREENS, "adjust-home-photo.png", mine);
        // The suit leaves the picture's top bare: there my photo shows the adjusted picture, not the capture.
        int mx = mine.getWidth() / 2, my = mine.getHeight() / 4;
        int rx = result.getWidth() / 2, ry = result.getHeight() / 4;
        assertEquals(Color.green(result.getPixel(rx, ry)), Color.green(mine.getPixel(mx, my)), 8);
        assertTrue(Math.abs(Color.green(captured.getPixel(rx, ry)) - Color.green(mine.getPixel(mx, my))) > 30);
    }
}
