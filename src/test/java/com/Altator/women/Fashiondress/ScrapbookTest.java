/*
 * Drives the scrapbook flow under Robolectric with native graphics on a fixed 411×891 dp screen.
 * Solid-colour PNGs written to DCIM/Camera are listed through
 * ShareAndCollageTest.MediaStoreStandIn, tapped in the home screen's gallery overlay and laid out
 * as layers on CreateCollageActivity's canvas, which is then edited, saved and checked.
 * pickInOverlay must run before openCanvas on the same home activity, because the canvas is opened
 * from the intent that the overlay's Done button starts. touch builds raw multi-pointer events for
 * the gesture test.
 */
package com.Altator.women.Fashiondress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.HVDactivities.CreateCollageActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppState;
import gallery.GalleryFragment;

/** The scrapbook: home "Scrapbook" → the gallery overlay → the free canvas → save → share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ScrapbookTest {
    @Before
    @After
    public void fresh() throws Exception {
        Kit.fresh();
    }

    /** Home "Scrapbook" with {@code colors.length} photos on the device, each tapped in the overlay; the overlay's grid. */
    private static GalleryFragment pickInOverlay(Getphoto home, int... colors) throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The photo list is static and also filled by ShareAndCollageTest, so it is cleared first.
        // Each colour then becomes a 300×200 PNG named s0.png, s1.png and so on.
        ShareAndCollageTest.MediaStoreStandIn.photos.clear();
        for (int i = 0; i < colors.length; i++) {
            ShareAndCollageTest.MediaStoreStandIn.photos.add(Kit.png(camera, "s" + i + ".png", Kit.solid(300, 200, colors[i])));
        }
        // Registered under the "media" authority so that the overlay's media queries reach the
        // provider.
        Robolectric.setupContentProvider(ShareAndCollageTest.MediaStoreStandIn.class, "media");
        Kit.click(home, R.id.scrapbook);
        GalleryFragment gallery = home.galleryFragment;
        // The wait ends only once a holder is bound for the last position, which means all
        // colours.length photos are listed. For ten photos that is position 9.
        Kit.until("photos listed", () -> {
            RecyclerView grid = gallery.getView() == null ? null : gallery.getView().findViewById(R.id.gallery_grid);
            return grid != null && grid.findViewHolderForAdapterPosition(colors.length - 1) != null;
        });
        RecyclerView grid = gallery.getView().findViewById(R.id.gallery_grid);
        // Each holder is tapped in order. The overlay's own limit decides how many taps stay
        // selected, as moreThanNinePhotos checks.
        for (int i = 0; i < colors.length; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        return gallery;
    }

    /**
     * Tapping Done makes home start the canvas. That intent is replayed into
     * CreateCollageActivity, and the wait lasts until there are exactly the expected number of
     * layers and the canvas has a nonzero width.
     */
    private static CreateCollageActivity openCanvas(Getphoto home, int layers) throws Exception {
        Kit.click(home, R.id.gallery_done);
        CreateCollageActivity scrap = Kit.open(CreateCollageActivity.class, Kit.next(home));
        Kit.until(layers + " layers", () -> scrap.collageView.layers.size() == layers && scrap.collageView.getWidth() > 0);
        Kit.run(500); // the pops end
        return scrap;
    }

    /** J23: three photos become three layers; one dragged and the canvas coloured, as the saved PNG shows; save opens the share screen on it. */
    @Test
    public void scrapbookOfThreePhotos() throws Exception {
        Getphoto home = Robolectric.buildActivity(Getphoto.class).setup().get();
        Kit.run(300);
        pickInOverlay(home, Color.RED, Color.GREEN, Color.BLUE);
        CreateCollageActivity scrap = openCanvas(home, 3);
        CreateCollageActivity.CollageCanvasView canvas = scrap.collageView;
        // Laid out two by two: the blue photo in the lower left, the lower right free.
        RectF blue = new RectF(canvas.layers.get(2).shapes[0].bounds);
        RectF red = new RectF(canvas.layers.get(0).shapes[0].bounds);
        // dx is half the canvas width, so the blue photo's centre moves from the lower-left cell
        // into the free lower-right one.
        float dx = canvas.getWidth() / 2f;
        EditorJobsTest.drag(canvas, blue.centerX(), blue.centerY(), blue.centerX() + dx, blue.centerY());
        Kit.click(scrap, R.id.scrapbook_colour);
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        // Swatches are found by content description, written as eight-digit hex ARGB. Color.YELLOW
        // is 0xFFFFFF00, so the text searched for is #FFFFFF00.
        ArrayList<View> yellow = new ArrayList<>();
        colours.getWindow().getDecorView().findViewsWithText(yellow, String.format("#%08X", Color.YELLOW),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        yellow.get(0).performClick();
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Kit.run(100);
        Kit.click(scrap, R.id.scrapbook_save);
        Intent share = Kit.awaitScreen(scrap, PhotoShareActivity.class);
        File file = new File(share.getStringExtra("imagePath"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(canvas.getWidth(), saved.getWidth());
        // (2,2) lies in bare background. Where the blue photo was is now background too, its new
        // centre is blue, and the red photo has not moved.
        assertEquals(Color.YELLOW, saved.getPixel(2, 2));
        assertEquals(Color.YELLOW, saved.getPixel((int) blue.centerX(), (int) blue.centerY()));
        assertEquals(Color.BLUE, saved.getPixel((int) (blue.centerX() + dx), (int) blue.centerY()));
        assertEquals(Color.RED, saved.getPixel((int) red.centerX(), (int) red.centerY()));
        // The saved file must match, pixel for pixel, the bitmap the save put in
        // AppState.cropBitmap.
        assertTrue(saved.sameAs(AppState.cropBitmap));
        assertFalse(scrap.progressDialog.isShowing());
    }

    /** The overlay takes nine photos at most: the tenth is refused with the limit shown, and nine layers follow. */
    @Test
    public void moreThanNinePhotos() throws Exception {
        Getphoto home = Robolectric.buildActivity(Getphoto.class).setup().get();
        Kit.run(300);
        // Blue falls from 255 as red rises, from rgb(0,0,255) at i=0 to rgb(180,0,75) at i=9. That
        // gives ten distinct photos, one more than the overlay accepts.
        int[] ten = new int[10];
        for (int i = 0; i < ten.length; i++) {
            ten[i] = Color.rgb(20 * i, 0, 255 - 20 * i);
        }
        GalleryFragment gallery = pickInOverlay(home, ten);
        // Only the first nine taps count, both in the selection and in the strip of chosen
        // thumbnails. The tenth tap toasts the same text as the overlay's limit label.
        assertEquals(9, gallery.selectedItems.size());
        assertEquals(9, gallery.selectedContainer.getChildCount());
        assertEquals(gallery.maxLabel.getText().toString(), ShadowToast.getTextOfLatestToast());
        openCanvas(home, 9);
    }

    /**
     * Dispatches one MotionEvent with xy.length/2 pointers, where pointer i has id i and sits at
     * (xy[2i], xy[2i+1]). A trailing odd value is dropped by the integer division. Down time and
     * event time are both the current uptime.
     */
    private static void touch(View v, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A tap pops a layer and leaves it where it was; two fingers turn and zoom it about their midpoint. */
    @Test
    public void tapPopsAndTwoFingersTurnAndZoom() throws Exception {
        ArrayList<String> one = new ArrayList<>();
        // One 300×200 red PNG is passed under KEY_DATA_RESULT, so the canvas opens directly
        // without the overlay.
        one.add(Kit.png(RuntimeEnvironment.getApplication().getCacheDir(), "p.png", Kit.solid(300, 200, Color.RED)).getPath());
        CreateCollageActivity scrap = Robolectric.buildActivity(CreateCollageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateCollageActivity.class)
                        .putStringArrayListExtra("KEY_DATA_RESULT", one)).setup().get();
        CreateCollageActivity.CollageCanvasView canvas = scrap.collageView;
        Kit.until("layer", () -> canvas.layers.size() == 1 && canvas.getWidth() > 0);
        Kit.run(500);
        RectF at = new RectF(canvas.layers.get(0).shapes[0].bounds);
        float x = at.centerX(), y = at.centerY();
        // A down and an up at the same point, with no move between them, make a tap.
        touch(canvas, MotionEvent.ACTION_DOWN, x, y);
        touch(canvas, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // the pop's first frame: 102 %
        assertEquals(at.width() * 1.02f, canvas.layers.get(0).shapes[0].bounds.width(), 1);
        Kit.run(500);
        // updateBounds refreshes the shape bounds from the layer's current state. Once the pop has
        // run out, they equal the starting bounds.
        canvas.layers.get(0).updateBounds();
        assertEquals(at, canvas.layers.get(0).shapes[0].bounds);
        // Fingers 100 px apart across the photo end 200 px apart along it: a quarter turn, twice the size.
        touch(canvas, MotionEvent.ACTION_DOWN, x - 50, y);
        // The second finger goes down as pointer index 1, encoded in the action's pointer-index
        // bits.
        touch(canvas, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 50, y, x + 50, y);
        // The finger pair turns from horizontal to vertical while their gap doubles from 100 to
        // 200. So width and height swap and double: a layer drawn 150×100, for instance, ends up
        // 200×300.
        touch(canvas, MotionEvent.ACTION_MOVE, x, y - 100, x, y + 100);
        // Lifting finger 1 leaves finger 0, at (x, y-100), as the only pointer. The next 10 px
        // move to the right is applied as a plain drag.
        touch(canvas, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y - 100, x, y + 100);
        touch(canvas, MotionEvent.ACTION_MOVE, x + 10, y - 100);
        touch(canvas, MotionEvent.ACTION_UP, x + 10, y - 100);
        canvas.layers.get(0).updateBounds();
        RectF now = canvas.layers.get(0).shapes[0].bounds;
        assertEquals(2 * at.height(), now.width(), 1);
        assertEquals(2 * at.width(), now.height(), 1);
        assertEquals(x + 10, now.centerX(), 1); // one finger left: it moves the layer on
        assertEquals(y, now.centerY(), 1);
    }
}
