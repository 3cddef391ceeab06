package com.Altator.women.Fashiondress;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.HVDactivities.MirrorImageActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import app.sticker3.StickerEditor;
import app.ui.AppState;

/** The mirror screen, opened through its manifest entry on a photo set as AppState.frameBitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class MirrorTest {
    static final int PINK = 0xFFF06292; // love_01, the first sticker of the strip
    MirrorImageActivity mirror;

    @After
    public void leave() throws Exception {
        Kit.fresh();
    }

    /** Photo colour: a gradient, the right half solid blue (a picture that is not mirrored shows it). */
    static int photoColor(int x, int y) {
        return x >= 200 ? Color.BLUE : Color.rgb(x * 255 / 400, y * 255 / 300, 60);
    }

    void open() throws Exception {
        Kit.fresh();
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 400; x++) {
                photo.setPixel(x, y, photoColor(x, y));
            }
        }
        AppState.frameBitmap = photo;
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), MirrorImageActivity.class.getName());
        assertNotNull("declared in the manifest",
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        mirror = Robolectric.buildActivity(MirrorImageActivity.class, intent).setup().get();
        Kit.until("photo on the canvas", () -> mirror.mirrorBitmap != null);
        Kit.run(300);
    }

    Bitmap shot() {
        View v = mirror.mirrorLayout;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Screen pixel of photo point (x, y). */
    int at(Bitmap shot, float x, float y) {
        float[] p = {x, y};
        mirror.mirrorView.viewMatrix.mapPoints(p);
        return shot.getPixel((int) p[0], (int) p[1]);
    }

    static void assertColor(int expected, int actual) {
        String msg = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertEquals(msg, Color.red(expected), Color.red(actual), 8);
        assertEquals(msg, Color.green(expected), Color.green(actual), 8);
        assertEquals(msg, Color.blue(expected), Color.blue(actual), 8);
    }

    /** Taps the strip's entry once its thumbnail has loaded. */
    void tapStrip(int listId, int position) throws Exception {
        RecyclerView strip = mirror.findViewById(listId);
        Kit.until("thumbnail " + position + " loaded", () -> {
            RecyclerView.ViewHolder h = strip.findViewHolderForAdapterPosition(position);
            return h != null && h.itemView.getTag() != null;
        });
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        Kit.run(300);
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Screen point of the centre of the sticker an editor shows. */
    static float[] centre(StickerEditor e) {
        float[] c = {e.sticker.getWidth() / 2f, e.sticker.getHeight() / 2f};
        e.matrix.mapPoints(c);
        return c;
    }

    /** A sticker from the strip, on the overlay and drawn there once. */
    StickerEditor addSticker(int position) throws Exception {
        tapStrip(R.id.mirror_sticker_list, position);
        shot(); // the first draw places it
        return mirror.stickerManager.editors.get(mirror.stickerManager.currentIndex);
    }

    /** Mirrored photo, a frame on and off, a sticker applied where it was put, and one removed after confirming. */
    @Test
    public void mirrorFrameAndStickers() throws Exception {
        open();
        Bitmap shot = shot();
        for (float x : new float[]{30, 110, 199.9f}) { // the last at the seam
            for (int y : new int[]{40, 150, 260}) {
                assertColor(photoColor((int) x, y), at(shot, x, y));
                assertColor(photoColor((int) x, y), at(shot, 400 - x, y));
            }
        }
        tapStrip(R.id.mirror_frame_list, 1);
        shot = shot();
        assertColor(0xFFA12F20, at(shot, 8, 150)); // f1's border
        assertColor(photoColor(100, 150), at(shot, 100, 150)); // its clear centre
        tapStrip(R.id.mirror_frame_list, 0);
        assertNull(mirror.mirrorView.frameBitmap);
        assertColor(photoColor(8, 150), at(shot(), 8, 150));

        // A sticker dragged onto the picture's upper left, then applied: drawn there, the overlay gone.
        StickerEditor first = addSticker(0);
        float[] c = centre(first);
        touch(mirror.stickerOverlay, MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(mirror.stickerOverlay, MotionEvent.ACTION_MOVE, c[0] - 200, c[1] - 250);
        touch(mirror.stickerOverlay, MotionEvent.ACTION_UP, c[0] - 200, c[1] - 250);
        float[] placed = centre(first);
        Kit.click(mirror, R.id.mirror_sticker_apply);
        assertNull(mirror.stickerOverlay.getParent());
        shot = shot();
        assertColor(PINK, shot.getPixel((int) placed[0], (int) placed[1]));
        Kit.png(new File("target/screens"), "mirror-applied.png", shot);

        // A second sticker reopens the overlay with the first one editable; the first is removed.
        StickerEditor second = addSticker(6);
        assertEquals(2, mirror.stickerManager.editors.size());
        StickerEditor again = mirror.stickerManager.editors.get(0);
        assertSame(first.sticker, again.sticker);
        float[] c2 = centre(again);
        touch(mirror.stickerOverlay, MotionEvent.ACTION_DOWN, c2[0], c2[1]); // selects it
        touch(mirror.stickerOverlay, MotionEvent.ACTION_UP, c2[0], c2[1]);
        shot();
        float[] corner = {0, 0};
        again.matrix.mapPoints(corner);
        touch(mirror.stickerOverlay, MotionEvent.ACTION_DOWN, corner[0], corner[1]); // its delete handle
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Kit.run(100);
        assertEquals(1, mirror.stickerManager.editors.size());
        assertSame(second, mirror.stickerManager.editors.get(0));
        Kit.click(mirror, R.id.mirror_sticker_apply);
        shot = shot();
        assertEquals(1, mirror.stickers.size());
        int under = shot.getPixel((int) placed[0], (int) placed[1]);
        assertNotEquals(Integer.toHexString(under), PINK, under);
        Kit.png(new File("target/screens"), "mirror-removed.png", shot);
        AppStart.save(mirror, 70);
    }

    /** Cancel keeps the stickers as they were applied; an applied one keeps its place on the picture when the view changes size. */
    @Test
    public void appliedStickersStayWithThePicture() throws Exception {
        open();
        float[] c = centre(addSticker(0));
        Kit.click(mirror, R.id.mirror_sticker_apply);
        Matrix toPicture = new Matrix();
        mirror.mirrorView.viewMatrix.invert(toPicture);
        float[] onPicture = c.clone();
        toPicture.mapPoints(onPicture);

        // Edited again: the applied one moved up, a second one added at the centre; then cancelled.
        addSticker(6);
        touch(mirror.stickerOverlay, MotionEvent.ACTION_DOWN, c[0], c[1] - 180); // above the second
        touch(mirror.stickerOverlay, MotionEvent.ACTION_MOVE, c[0], c[1] - 280);
        touch(mirror.stickerOverlay, MotionEvent.ACTION_UP, c[0], c[1] - 280);
        Kit.click(mirror, R.id.mirror_sticker_cancel);
        assertNull(mirror.stickerOverlay.getParent());
        assertEquals(1, mirror.stickers.size());
        Bitmap shot = shot();
        assertColor(PINK, shot.getPixel((int) c[0], (int) c[1] + 150)); // not moved
        assertNotEquals(0xFF8D6E63, shot.getPixel((int) c[0] + 195, (int) c[1] + 120)); // no second one

        View view = mirror.mirrorView;
        view.layout(0, 0, view.getWidth() / 3, view.getHeight());
        Bitmap half = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(half));
        mirror.mirrorView.viewMatrix.mapPoints(onPicture);
        assertColor(PINK, half.getPixel((int) onPicture[0], (int) onPicture[1]));
    }
}
