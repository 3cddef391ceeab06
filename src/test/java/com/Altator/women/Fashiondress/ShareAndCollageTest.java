/*
 * Exercises the share screen, the saved-creations tab, the full-screen creation view and the grid
 * collage under Robolectric with native graphics. Tests seed solid-colour PNGs, set the static
 * AppState bitmaps the screens read, and follow each screen to the next through the intent it
 * starts. MediaStoreStandIn answers the gallery's media queries from a static file list that
 * ScrapbookTest fills as well, so tests that use it clear it first. The promo test runs a separate
 * JVM and points AppImagesRequest at it. A finally block restores the static server field and
 * stops that process.
 */
package com.Altator.women.Fashiondress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.Altator.women.Fashiondress.activity.FullViewActivity;

import java.io.File;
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

import app.ui.AppImagesRequest;
import app.ui.AppState;
import app.ui.PhotoShareAdapter;

/** The share screen, my creations, and the grid collage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ShareAndCollageTest {
    @Before
    @After
    public void fresh() throws Exception {
        Kit.fresh();
    }

    /** J18: the share screen shows the result, shares it, and "redo with a tool" reopens the editor on that tool. */
    @Test
    public void shareScreenSharesAndJumpsBackToATool() throws Exception {
        // Both static bitmaps are set. The preview must show cropBitmap as the very same object,
        // not as a bitmap decoded again from saved.png.
        AppState.stickerBitmap = Kit.solid(300, 200, Color.RED);
        AppState.cropBitmap = Kit.solid(300, 200, Color.BLUE);
        File saved = Kit.png(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png", AppState.cropBitmap);
        PhotoShareActivity share = Robolectric.buildActivity(PhotoShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoShareActivity.class)
                        .putExtra("imagePath", saved.getPath())).setup().get();
        Kit.run(300);
        assertSame(AppState.cropBitmap, Kit.shown(share.findViewById(R.id.image_view_preview)));
        Kit.click(share, R.id.linear_layout_share_more);
        // "Share more" starts a chooser that wraps an ACTION_SEND carrying the image as
        // EXTRA_STREAM.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The mirror button restarts home with FLAG_ACTIVITY_CLEAR_TASK. Home then opens the
        // editor, which shows the fragment tagged MirrorFragment, and AppState.pendingIndex is
        // left at 0.
        Kit.click(share, R.id.mirr);
        Intent back = Kit.next(share);
        assertEquals(Getphoto.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Getphoto home = Kit.open(Getphoto.class, back);
        PhotoEditorActivity editor = Kit.open(PhotoEditorActivity.class, Kit.next(home));
        Kit.until("mirror tool shown", () -> editor.getSupportFragmentManager().findFragmentByTag("MirrorFragment") != null);
        assertEquals(0, AppState.pendingIndex);
    }

    /** J18: the share screen's promo row lists what the promo server (its stand-in) holds; a tap opens an entry. */
    @Test
    public void shareScreenPromoRowFromTheServer() throws Exception {
        // The promo server script runs under the same Java installation as the tests, with stderr
        // merged into stdout. The first line it prints is read as the list URL.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/promo/PromoServer.java", "0")
                .redirectErrorStream(true).start();
        try {
            String listUrl = new java.io.BufferedReader(new java.io.InputStreamReader(server.getInputStream())).readLine();
            // Cutting the list endpoint's path from that URL leaves the server's base address,
            // which is what AppImagesRequest.server holds.
            AppImagesRequest.server = listUrl.replace("/Promo/get_appimages.php", "");
            AppState.cropBitmap = Kit.solid(300, 200, Color.BLUE);
            File saved = Kit.png(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png", AppState.cropBitmap);
            PhotoShareActivity share = Robolectric.buildActivity(PhotoShareActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PhotoShareActivity.class)
                            .putExtra("imagePath", saved.getPath())).setup().get();
            String[] names = {"Sketch Pad", "Collage Maker", "Sticker Pack"};
            // Each entry's expected thumbnail colour, in the same order as names, is compared at
            // the thumbnail's centre pixel.
            int[] colours = {Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0x43, 0xA0, 0x47), Color.rgb(0x1E, 0x88, 0xE5)};
            // The wait passes only when all three positions have ShareViewHolders with visible
            // thumbnails. A holder that is missing or of another type keeps it waiting.
            Kit.until("promo thumbnails loaded", () -> {
                for (int i = 0; i < names.length; i++) {
                    RecyclerView.ViewHolder row = share.recyclerView.findViewHolderForAdapterPosition(i);
                    if (!(row instanceof PhotoShareAdapter.ShareViewHolder)
                            || ((PhotoShareAdapter.ShareViewHolder) row).thumbnailView.getVisibility() != View.VISIBLE) {
                        return false;
                    }
                }
                return true;
            });
            assertEquals(names.length, share.recyclerView.getAdapter().getItemCount());
            for (int i = 0; i < names.length; i++) {
                PhotoShareAdapter.ShareViewHolder row = (PhotoShareAdapter.ShareViewHolder) share.recyclerView.findViewHolderForAdapterPosition(i);
                assertEquals(names[i], row.nameView.getText().toString());
                Bitmap thumbnail = Kit.shown(row.thumbnailView);
                assertEquals(names[i], colours[i], thumbnail.getPixel(thumbnail.getWidth() / 2, thumbnail.getHeight() / 2));
            }
            // The whole window is drawn into an ARGB_8888 bitmap and written as a PNG under
            // target/screens. Nothing is asserted on that image.
            View root = share.getWindow().getDecorView();
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(screen));
            Kit.png(new File("target/screens"), "share-promo-row.png", screen);
            ((PhotoShareAdapter.ShareViewHolder) share.recyclerView.findViewHolderForAdapterPosition(1)).nameView.performClick();
            Intent open = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("https://promo.example/apps/collage", open.getDataString());
        } finally {
            // This runs even when an assertion fails, so later tests never keep the address of a
            // stopped server.
            AppImagesRequest.server = null;
            server.destroy();
        }
    }

    /** J19: my saved photos are listed in the Creations tab; tapping one opens the share screen on it. */
    @Test
    public void creationsTabOpensASavedPhoto() throws Exception {
        // Three 40×30 PNGs whose green channels are 0, 80 and 160 are written into a subfolder of
        // the public DCIM directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Lumora");
        for (int i = 0; i < 3; i++) {
            Kit.png(dir, "img_2026120" + i + ".png", Kit.solid(40, 30, Color.rgb(0, 80 * i, 0)));
        }
        Getphoto home = Robolectric.buildActivity(Getphoto.class).setup().get();
        Kit.run(300);
        // Page 3 of the home pager is the Creations tab. Its grid is found by adapter class, and
        // it must list exactly the three files.
        home.viewPager.setCurrentItem(3, false);
        Kit.run(500);
        RecyclerView grid = Kit.grid(home.viewPager, StickerGalleryAdapter.class);
        assertEquals(3, grid.getAdapter().getItemCount());
        // A row is tappable once Picasso has loaded its file into it.
        String first = ((app.ui.ImageEntry) ((StickerGalleryAdapter) grid.getAdapter()).items.get(0)).path;
        // A holder's tag equals the path of the file shown in it, so the wait compares that tag
        // with the first item's path.
        Kit.until("first picture shown", () -> first.equals(grid.findViewHolderForAdapterPosition(0).itemView.getTag()));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(PhotoShareActivity.class.getName(), Kit.next(home).getComponent().getClassName());
        // Tapping the first creation opens the share screen and loads that file into
        // AppState.cropBitmap, pixel for pixel equal to the file decoded directly.
        assertTrue(AppState.cropBitmap.sameAs(android.graphics.BitmapFactory.decodeFile(first)));
    }

    /** J20: a creation full screen: share sends the file, delete (confirmed) removes it from disk and pager. */
    @Test
    public void fullViewSharesAndDeletes() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Lumora"); // as on a device
        ArrayList<File> files = new ArrayList<>();
        files.add(Kit.png(dir, "a.png", Kit.solid(20, 20, Color.RED)));
        files.add(Kit.png(dir, "b.png", Kit.solid(20, 20, Color.GREEN)));
        // The activity gets the whole file list and starts at position 1, the green b.png.
        FullViewActivity view = Robolectric.buildActivity(FullViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FullViewActivity.class)
                        .putExtra("ImageDataFile", files).putExtra("Position", 1)).setup().get();
        Kit.run(300);
        assertEquals(1, view.viewPager.getCurrentItem());
        view.shareButton.performClick();
        // Share starts a chooser whose wrapped intent is an ACTION_SEND with the file as
        // EXTRA_STREAM.
        Intent send = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        File shown = files.get(1);
        view.deleteButton.performClick();
        // Confirming the dialog deletes the shown b.png from disk and leaves one page in the
        // adapter and one file in the list.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Kit.run(300);
        assertFalse(shown.exists());
        assertEquals(1, view.adapter.getCount());
        assertEquals(1, view.imageFiles.size());
    }

    /** The device's photos as the media store lists them: PNG files in DCIM/Camera. */
    public static final class MediaStoreStandIn extends android.content.ContentProvider {
        /**
         * Static, so tests fill it before registering the provider, and whichever instance
         * Robolectric creates reads the same files.
         */
        static final ArrayList<File> photos = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                String[] args, String order) {
            // One row per file, holding exactly the requested columns in the order asked. _data
            // gives the path, bucket_display_name is always "Camera", _display_name is the file
            // name, and every other column is "1".
            android.database.MatrixCursor rows = new android.database.MatrixCursor(projection);
            for (File f : photos) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = projection[i].equals("_data") ? f.getPath()
                            : projection[i].equals("bucket_display_name") ? "Camera"
                            : projection[i].equals("_display_name") ? f.getName() : "1";
                }
                rows.addRow(row);
            }
            return rows;
        }

        /**
         * Every uri reports a PNG type. insert returns null, and delete and update report 0 rows
         * changed.
         */
        @Override public String getType(android.net.Uri uri) { return "image/png"; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** J21: home "Collage" → pick two photos → the grid collage → save → share screen with the collage. */
    @Test
    public void gridCollageFromTwoPhotos() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        MediaStoreStandIn.photos.clear();
        // One landscape red photo and one portrait blue photo are listed, so the collage holds two
        // differently shaped cells.
        MediaStoreStandIn.photos.add(Kit.png(camera, "p1.png", Kit.solid(300, 200, Color.RED)));
        MediaStoreStandIn.photos.add(Kit.png(camera, "p2.png", Kit.solid(200, 300, Color.BLUE)));
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        Getphoto home = Robolectric.buildActivity(Getphoto.class).setup().get();
        Kit.run(300);
        Kit.click(home, R.id.coll);
        Intent pick = Kit.next(home);
        // The home Collage button opens the picker with a limit of nine photos.
        assertEquals(9, pick.getIntExtra("KEY_LIMIT_MAX_IMAGE", 0));
        ImagePickerActivity1 picker = Kit.open(ImagePickerActivity1.class, pick);
        Kit.until("photos listed", () -> picker.imageGridView.getChildCount() == 2);
        picker.imageGridView.getChildAt(0).performClick();
        Kit.click(picker, R.id.btnDone); // one photo is not enough
        // With one photo selected, Done starts no activity.
        assertNull(Kit.next(picker));
        picker.imageGridView.getChildAt(1).performClick();
        Kit.click(picker, R.id.btnDone);
        Intent collageIntent = Kit.next(picker);
        // The collage intent carries the two chosen paths under KEY_DATA_RESULT.
        assertEquals(2, collageIntent.getStringArrayListExtra("KEY_DATA_RESULT").size());
        VeevCollageActivity collage = Kit.open(VeevCollageActivity.class, collageIntent);
        Kit.until("collage laid out", () -> collage.collageView.getWidth() > 0);
        Kit.run(500);
        Kit.click(collage, R.id.text_view_save);
        Kit.awaitScreen(collage, PhotoShareActivity.class);
        Bitmap saved = AppState.cropBitmap;
        // Whatever its pixel size, the saved collage must keep the view's aspect ratio to within
        // 0.02.
        assertEquals(collage.collageView.getWidth() / (float) collage.collageView.getHeight(),
                saved.getWidth() / (float) saved.getHeight(), 0.02);
        boolean red = false, blue = false; // both photos are in it
        // Stepping 16 px in both directions is fine enough to hit solid areas of both photos.
        for (int y = 0; y < saved.getHeight(); y += 16) {
            for (int x = 0; x < saved.getWidth(); x += 16) {
                red |= saved.getPixel(x, y) == Color.RED;
                blue |= saved.getPixel(x, y) == Color.BLUE;
            }
        }
        assertTrue(red && blue);
    }

    /** J21: the grid collage's Filter tab lists the filters; one tapped there changes the cells. */
    @Test
    public void collageFilterRowChangesTheCells() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        ArrayList<String> two = new ArrayList<>();
        // Mixed, not pure, colours are used, so a filter can visibly shift the cell's pixels.
        two.add(Kit.png(camera, "p1.png", Kit.solid(300, 200, Color.rgb(200, 60, 40))).getPath());
        two.add(Kit.png(camera, "p2.png", Kit.solid(200, 300, Color.rgb(40, 90, 200))).getPath());
        VeevCollageActivity collage = Robolectric.buildActivity(VeevCollageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VeevCollageActivity.class)
                        .putStringArrayListExtra("KEY_DATA_RESULT", two)).setup().get();
        // The cells are filled once the view has two grids; the first grid's bitmap is kept to
        // compare against.
        Kit.until("photos in the cells", () -> collage.collageView.getQueShotGrids().size() == 2);
        Bitmap before = cell(collage);
        collage.toolsRecycler.findViewHolderForAdapterPosition(4).itemView
                .findViewById(R.id.relative_layout_wrapper_tool).performClick(); // Filter
        Kit.until("filter row shown", () -> collage.filterRecycler.getChildCount() > 0);
        collage.filterRecycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The wait ends when the first cell's bitmap is a different object. Then the pixel at
        // (5,5) must have changed as well.
        Kit.until("cells filtered", () -> cell(collage) != before);
        assertNotEquals(before.getPixel(5, 5), cell(collage).getPixel(5, 5));
    }

    /**
     * Casts the first grid to grid.GridItem and its drawable to BitmapDrawable, then returns the
     * bitmap the cell draws.
     */
    static Bitmap cell(VeevCollageActivity collage) {
        return ((android.graphics.drawable.BitmapDrawable) ((grid.GridItem) collage.collageView.getQueShotGrids().get(0)).drawable).getBitmap();
    }

    /** J22: a collage cell's "Change" opens the photo picker; the photo tapped there replaces the cell's. */
    @Test
    public void replaceACollagePhoto() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        MediaStoreStandIn.photos.clear();
        ArrayList<String> two = new ArrayList<>();
        two.add(Kit.png(camera, "p1.png", Kit.solid(300, 200, Color.RED)).getPath());
        two.add(Kit.png(camera, "p2.png", Kit.solid(200, 300, Color.BLUE)).getPath());
        // Only the green p3 is listed by the provider. The two photos in the collage are passed to
        // it directly, so the picker shows just p3.
        MediaStoreStandIn.photos.add(Kit.png(camera, "p3.png", Kit.solid(200, 200, Color.GREEN)));
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        VeevCollageActivity collage = Robolectric.buildActivity(VeevCollageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VeevCollageActivity.class)
                        .putStringArrayListExtra("KEY_DATA_RESULT", two)).setup().get();
        Kit.until("collage laid out", () -> collage.collageView.getWidth() > 0);
        Kit.run(500);
        // A drag that starts and ends at the same point, a quarter of the way across and down,
        // acts as a tap that selects the upper-left cell.
        EditorJobsTest.drag(collage.collageView, collage.collageView.getWidth() / 4f, collage.collageView.getHeight() / 4f,
                collage.collageView.getWidth() / 4f, collage.collageView.getHeight() / 4f);
        Kit.run(500);
        assertNotNull("a cell is selected", collage.collageView.getQueShotGrid());
        android.graphics.drawable.Drawable before = collage.collageView.getQueShotGrid().drawable;
        collage.collageToolsRecycler.findViewHolderForAdapterPosition(0).itemView.performClick(); // Change
        // Change starts the picker for a result; the request code it uses is asserted.
        org.robolectric.shadows.ShadowActivity.IntentForResult change = shadowOf(collage).getNextStartedActivityForResult();
        assertEquals(233, change.requestCode);
        // The picker is built from that intent, and its list must show a photo before the activity
        // is recreated as on a rotation. The list must then fill again.
        org.robolectric.android.controller.ActivityController<PhotoPickerActivity> turned =
                Robolectric.buildActivity(PhotoPickerActivity.class, change.intent).setup();
        Kit.until("photos listed", () -> {
            RecyclerView list = Kit.grid(turned.get().getWindow().getDecorView(), app.ui.PhotoPickerAdapter.class);
            return list != null && list.findViewHolderForAdapterPosition(0) != null;
        });
        // The phone turned: the picker's view is made again, with its albums.
        PhotoPickerActivity picker = turned.recreate().get();
        Kit.until("photos listed again", () -> {
            RecyclerView list = Kit.grid(picker.getWindow().getDecorView(), app.ui.PhotoPickerAdapter.class);
            return list != null && list.findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView list = Kit.grid(picker.getWindow().getDecorView(), app.ui.PhotoPickerAdapter.class);
        ((app.ui.PhotoPickerAdapter.PhotoViewHolder) list.findViewHolderForAdapterPosition(0)).image.performClick();
        // Tapping the photo finishes the picker. The collage's selected cell then gets a new
        // drawable, and its pixel at (5,5) is green.
        assertTrue(picker.isFinishing());
        Kit.until("cell replaced", () -> collage.collageView.getQueShotGrid().drawable != before);
        Bitmap now = ((android.graphics.drawable.BitmapDrawable) collage.collageView.getQueShotGrid().drawable).getBitmap();
        assertEquals(Color.GREEN, now.getPixel(5, 5));
    }
}
