/*
 * Robolectric tests for StickerActivity1, started by an explicit intent that must resolve against
 * the manifest. The first test clicks each of the 20 category tabs and checks that exactly one
 * grid is visible and that it lists that category's drawable ids in order. It then checks that a
 * tapped sticker comes back as RESULT_OK with PNG bytes under "image", and that back returns no
 * image. The second test follows add photo through ACTION_PICK, the CropDialog and a lasso stroke
 * to a returned cut-out. Each open() and each teardown clears the static
 * AppState.backgroundBitmap, so no test sees a background left by another.
 */
package com.Altator.women.Fashiondress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.HVDactivities.StickerActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.sticker.StickerGalleryAdapter;
import app.ui.AppState;
import app.ui.CropDialog;
import sticker.StickerItem;

/** The sticker picker, opened through its manifest entry: a sticker from a category, or a cut-out of my photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StickerPickerTest {
    /**
     * Reassigned by every open() call; the assertions always read the most recently opened picker.
     */
    StickerActivity1 picker;

    /**
     * Runs after each test and clears the static background bitmap, so the next test in the same
     * JVM starts without it.
     */
    @org.junit.After
    public void leave() throws Exception {
        AppState.backgroundBitmap = null;
        Kit.fresh();
    }

    /**
     * The manifest check fails with a clear message, rather than an obscure launch error, when
     * StickerActivity1 is not declared. setup() drives the activity through create, start and
     * resume before the test touches it.
     */
    StickerActivity1 open() throws Exception {
        Kit.fresh();
        AppState.backgroundBitmap = null;
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication().getPackageName(), StickerActivity1.class.getName());
        assertNotNull("declared in the manifest", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        picker = Robolectric.buildActivity(StickerActivity1.class, intent).setup().get();
        Kit.run(300);
        return picker;
    }

    /**
     * Searches from the root view of txtTitle. The tab test relies on the returned grid's parent
     * holding every category grid as its children.
     */
    static RecyclerView shownGrid(Activity a) {
        return AppStart.findGrid(a.findViewById(R.id.txtTitle).getRootView());
    }

    /** Each category button shows its own grid; a tapped sticker is returned as the PNG of its drawable; back returns none. */
    @Test
    public void pickStickerFromEachCategory() throws Exception {
        open();
        // Index t of this array must match tabs[t]: stick1 pairs with letterStickerIds and stick20
        // with faIds. Both arrays must keep the same order and the same length of 20.
        int[][] categories = {picker.letterStickerIds, picker.accessoryIds, picker.beardIds, picker.comicIds,
                picker.emojiIds, picker.glassesIds, picker.hatIds, picker.loveIds, picker.monsterIds, picker.flowerCrownIds,
                picker.tbIds, picker.wigIds, picker.animIds, picker.vehicleIds, picker.birthIds, picker.birdIds,
                picker.cfIds, picker.gmIds, picker.miIds, picker.faIds};
        int[] tabs = {R.id.stick1, R.id.stick2, R.id.stick3, R.id.stick4, R.id.stick5, R.id.stick6, R.id.stick7,
                R.id.stick8, R.id.stick9, R.id.stick10, R.id.stick11, R.id.stick12, R.id.stick13, R.id.stick14,
                R.id.stick15, R.id.stick16, R.id.stick17, R.id.stick18, R.id.stick19, R.id.stick20};
        // Walks the tabs from stick20 down to stick1, so each click switches away from a grid that
        // a previous click made visible.
        for (int t = tabs.length - 1; t >= 0; t--) {
            Kit.click(picker, tabs[t]);
            RecyclerView grid = shownGrid(picker);
            StickerGalleryAdapter adapter = (StickerGalleryAdapter) grid.getAdapter();
            android.view.ViewGroup grids = (android.view.ViewGroup) grid.getParent();
            int shown = 0;
            // Counts the visible children of the grids' parent. Clicking tab 7, for example, must
            // leave only its own grid visible and hide the other 19.
            for (int g = 0; g < grids.getChildCount(); g++) {
                shown += grids.getChildAt(g).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            assertEquals("grids shown with tab " + (t + 1), 1, shown);
            assertEquals("tab " + (t + 1), categories[t].length, adapter.getItemCount());
            // Checks identity and order together: adapter position i must hold categories[t][i].
            for (int i = 0; i < categories[t].length; i++) {
                assertEquals("tab " + (t + 1), categories[t][i], ((StickerItem) adapter.items.get(i)).drawableId);
            }
        }
        // On a new visit, the second tab's sixth sticker is tapped before its image has loaded.
        open();
        Kit.click(picker, R.id.stick2);
        // Position 5 is the sixth sticker. It is clicked straight after the tab click, with no
        // waiting in between.
        shownGrid(picker).findViewHolderForAdapterPosition(5).itemView.performClick();
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // If the bytes are not a decodable image, decodeByteArray returns null and the sameAs call
        // below throws.
        byte[] png = shadow.getResultIntent().getByteArrayExtra("image");
        Bitmap sticker = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertTrue(sticker.sameAs(BitmapFactory.decodeResource(picker.getResources(), picker.accessoryIds[5])));
        // Comparing against the neighbouring id catches a result that is off by one position.
        assertFalse(sticker.sameAs(BitmapFactory.decodeResource(picker.getResources(), picker.accessoryIds[4])));

        open();
        Kit.click(picker, R.id.imgBack);
        assertTrue(picker.isFinishing());
        // The picker must set a result intent even on back. Without one, getResultIntent would be
        // null and this line would throw instead of checking for a missing image.
        assertNull(shadowOf(picker).getResultIntent().getByteArrayExtra("image"));
    }

    /** Reads the picked item as Android does; Robolectric's own getBitmap hands back a blank 100x100 bitmap. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaAsOnDevice {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws java.io.IOException {
            try (java.io.InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** Add photo: the gallery's photo in the crop dialog, a lasso on it, and the cut-out returned as PNG. */
    @Test
    @Config(shadows = MediaAsOnDevice.class)
    public void lassoOnPickedPhotoReturnsCutOut() throws Exception {
        open();
        Kit.click(picker, R.id.addstick);
        // Takes the intent that the addstick click started for a result, so its result can be
        // delivered back below.
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // My photo: red on the left half, blue on the right.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        android.graphics.Paint red = new android.graphics.Paint();
        red.setColor(Color.RED);
        new android.graphics.Canvas(photo).drawRect(0, 0, 200, 300, red);
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Kit.galleryItem(photo, 31)));
        Kit.run(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View lasso = CropDialog.cropView;
        assertNotNull(lasso.getParent());
        Bitmap shown = CropDialog.ourBitmap;
        // The photo is 400x300, so the shown bitmap must keep a 1.333 ratio to within 0.01.
        assertEquals(4 / 3f, shown.getWidth() / (float) shown.getHeight(), 0.01);
        // The isShowing check after the first Done requires that this click does not dismiss the
        // dialog.
        dialog.findViewById(R.id.closeView).performClick();

        // A lasso round the middle of the shown photo, across both halves.
        int w = shown.getWidth(), h = shown.getHeight();
        // The six points make a hexagon spanning 0.3w to 0.7w and 0.25h to 0.75h. Its bounding box
        // is 0.4w by 0.5h; on a 400x300 view that is 160x150, which is the size the checks below
        // expect.
        float[][] points = {{w * 0.3f, h * 0.3f}, {w * 0.5f, h * 0.25f}, {w * 0.7f, h * 0.3f}, {w * 0.7f, h * 0.7f},
                {w * 0.5f, h * 0.75f}, {w * 0.3f, h * 0.7f}};
        // A tap encloses nothing: Done keeps the dialog open for a lasso.
        Kit.stroke(lasso, new float[]{w / 2f, h / 2f});
        dialog.findViewById(R.id.done).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(picker.isFinishing());
        Kit.stroke(lasso, points);
        dialog.findViewById(R.id.done).performClick();
        Kit.run(100);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        byte[] png = shadowOf(picker).getResultIntent().getByteArrayExtra("image");
        Bitmap cut = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The cut-out spans the lasso (its edge softened), not the photo nor the view's corner.
        assertEquals(w * 0.4f, cut.getWidth(), w * 0.1f);
        assertEquals(h * 0.5f, cut.getHeight(), h * 0.1f);
        // The box's top-left corner, at (0.3w, 0.25h), lies outside the hexagon, whose nearest
        // vertices are (0.3w, 0.3h) and (0.5w, 0.25h). So the cut-out must be transparent there.
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
        // A quarter of the way across the cut-out is about 0.3w + 0.1w = 0.4w of the shown photo,
        // inside the red half. Three quarters across is about 0.6w, inside the blue half.
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 4, cut.getHeight() / 2));
        assertEquals(Color.BLUE, cut.getPixel(cut.getWidth() * 3 / 4, cut.getHeight() / 2));
        assertFalse(dialog.isShowing());
    }
}
