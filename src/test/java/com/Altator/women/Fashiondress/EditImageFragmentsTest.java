/*
 * Robolectric tests that host each of three editor pages on a generated 300x200 picture, drive
 * them with taps, drags and dialog seek bars, and then read pixels to check the outcome. host
 * calls Kit.fresh, puts the picture in the static EditorFragment.sourceBitmap, adds the page to a
 * new activity and lets the looper run. shot draws a view into a bitmap of the view's size and
 * writes it as a PNG under target/screens/edit-image.
 */
package com.Altator.women.Fashiondress;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import editor.EditorFragment;
import editor.PaintFragment;
import editor.StickerFragment;
import app.drawable.StickerItem;

/** The edit-image library's three pages, each hosted on a picture as the README shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class EditImageFragmentsTest {

    /** A picture, set as the library's source, and a screen hosting {@code page} on it. */
    static <T extends Fragment> T host(T page) throws Exception {
        Kit.fresh();
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 300; x++) {
                // Red rises with x while green stays 180 and blue 60. At x=299 red is 299*255/300
                // = 254, so no source pixel is grey.
                picture.setPixel(x, y, Color.rgb(x * 255 / 300, 180, 60));
            }
        }
        // Assigned before the page is added, so the picture is in place when the page's views are
        // created.
        EditorFragment.sourceBitmap = picture;
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the page synchronously, so requireView works once host returns.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Kit.run(300);
        return page;
    }

    static Bitmap shot(View v, String name) throws Exception {
        // A view that has not been laid out has zero width, and createBitmap throws on a zero
        // size.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        Kit.png(new File("target/screens/edit-image"), name + ".png", b);
        return b;
    }

    /** The filter page draws its settings' colour filter and border into resultBitmap and shows it. */
    @Test
    public void filterPageAppliesItsSettings() throws Exception {
        EditorFragment page = new EditorFragment();
        page.settings.filterIndex = 1; // no colour
        page.settings.borderIndex = 1;
        host(page);
        // Waits until a result exists and is the very bitmap the page displays, not merely
        // computed.
        Kit.until("result shown", () -> EditorFragment.resultBitmap != null
                && Kit.shown(page.requireView()) == EditorFragment.resultBitmap);
        Bitmap result = EditorFragment.resultBitmap;
        shot(page.requireView(), "filter");
        assertFalse(result.sameAs(EditorFragment.sourceBitmap));
        // The source pixel here has red 127, green 180 and blue 60, so channels within 2 of each
        // other show the filter removed the colour.
        int middle = result.getPixel(150, 100);
        assertEquals(Color.red(middle), Color.green(middle), 2);
        assertEquals(Color.green(middle), Color.blue(middle), 2);
        // The source red is only 1 at x=2, so red above 200 can come only from the border band.
        int edge = result.getPixel(2, 100); // the border's band, drawn after the filter
        assertTrue(Color.red(edge) > 200 && Color.green(edge) < 90);
    }

    /** A swatch, then a colour mixed in the "more" dialog, each gives the next stroke its colour. */
    @Test
    public void paintPanelColoursTheStrokes() throws Exception {
        PaintFragment page = host(new PaintFragment());
        RecyclerView panel = page.requireView().findViewById(R.id.recycler_edit_colors);
        // Swatch 2 should give the first stroke 0xFFF44336, which is checked at y=100 below.
        panel.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.color_panel_view).performClick();
        View canvas = page.paintView;
        EditorJobsTest.drag(canvas, 40, 100, 300, 100);

        // The last adapter item is the "more" entry. It is scrolled into view so its holder is
        // bound, because findViewHolderForAdapterPosition returns null for unbound items.
        int more = panel.getAdapter().getItemCount() - 1;
        panel.scrollToPosition(more);
        Kit.run(200);
        panel.findViewHolderForAdapterPosition(more).itemView.findViewById(R.id.color_panel_more).performClick();
        assertTrue(page.colorDialog.isShowing());
        ((SeekBar) page.colorDialog.findViewById(R.id.seek_edit_red)).setProgress(0);
        ((SeekBar) page.colorDialog.findViewById(R.id.seek_edit_green)).setProgress(0);
        ((SeekBar) page.colorDialog.findViewById(R.id.seek_edit_blue)).setProgress(255);
        // The seek bars above mixed red 0, green 0, blue 255, so the second stroke should be pure
        // blue.
        page.colorDialog.findViewById(R.id.okColorButton).performClick();
        assertFalse(page.colorDialog.isShowing());
        EditorJobsTest.drag(canvas, 40, 300, 300, 300);
        Kit.run(100);

        Bitmap screen = shot(page.requireView(), "paint");
        // (170,100) lies on the first drag, which ran from x=40 to x=300 at y=100.
        assertEquals(0xFFF44336, screen.getPixel(170, 100));
        assertEquals(Color.BLUE, screen.getPixel(170, 300));
        // One stroke is expected per drag.
        assertEquals(2, page.paintView.strokes.size());
    }

    /** The strip shows the asset stickers through the image loader; a tap puts one, centred and selected, on the picture. */
    @Test
    public void stickerStripAddsAStickerToTheView() throws Exception {
        StickerFragment page = host(new StickerFragment());
        RecyclerView strip = page.requireView().findViewById(R.id.recycler_edit_stickers);
        View first = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img);
        // The asset is decoded directly so its centre pixel can be matched against the thumbnail.
        // A match means the loader replaced the placeholder.
        Bitmap asset = BitmapFactory.decodeStream(page.getResources().getAssets().open("stickers/cute/01.webp"));
        Kit.until("thumbnail loaded in place of the placeholder", () -> {
            Bitmap thumb = Kit.shown(first);
            return thumb.getPixel(thumb.getWidth() / 2, thumb.getHeight() / 2) == asset.getPixel(asset.getWidth() / 2, asset.getHeight() / 2);
        });
        first.performClick();

        assertEquals(1, page.stickerView.items.size());
        StickerItem item = page.stickerView.items.get(1);
        assertTrue(item.selected);
        assertEquals(page.stickerView.getWidth() / 2f, item.dstRect.centerX(), 1);
        Bitmap screen = shot(page.requireView(), "sticker");
        int[] at = new int[2];
        // The sticker view's window position is added to the item's coordinates to find the
        // sticker's centre in the screenshot.
        page.stickerView.getLocationInWindow(at);
        assertEquals(item.bitmap.getPixel(item.bitmap.getWidth() / 2, item.bitmap.getHeight() / 2),
                screen.getPixel(at[0] + (int) item.dstRect.centerX(), at[1] + (int) item.dstRect.centerY()));
    }
}
