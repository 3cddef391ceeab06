package com.Altator.women.Fashiondress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.activities.BlurActivity;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.Altator.women.Fashiondress.activities.PixlabActivity;
import com.Altator.women.Fashiondress.activities.ProfileActivity;
import com.Altator.women.Fashiondress.activities.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ui.AppState;

/** The photo editor opened from the home screen on my photo, and its tools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class EditorJobsTest {
    Bitmap photo;
    PhotoEditorActivity editor;

    @org.junit.After
    public void leave() throws Exception {
        Kit.fresh();
    }

    /** J8: home with my photo set, the "edit" button, the editor it opens on my photo. */
    PhotoEditorActivity openEditor() throws Exception {
        Kit.fresh();
        photo = ReshapeAndAdjustTest.gradient(400, 300);
        AppState.stickerBitmap = photo;
        Getphoto home = Robolectric.buildActivity(Getphoto.class).setup().get();
        Kit.run(300);
        Kit.click(home, R.id.edit);
        editor = Kit.open(PhotoEditorActivity.class, Kit.next(home));
        Kit.until("editor shows the photo", () -> editor.photoEditorView.getVisibility() == View.VISIBLE
                && editor.photoEditorView.getCurrentBitmap() != null);
        assertTrue(current().sameAs(photo));
        return editor;
    }

    /** Taps the tool strip item at {@code position}. */
    void tool(int position) throws Exception {
        RecyclerView strip = editor.toolsRecycler;
        strip.scrollToPosition(position);
        Kit.run(200);
        strip.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.relative_layout_wrapper_tool).performClick();
        Kit.run(300);
    }

    Bitmap current() {
        return editor.photoEditorView.getCurrentBitmap();
    }

    static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** J9 + J16: a filter from the strip changes the image; undo brings the photo back, redo the filter. */
    @Test
    public void filterThenUndoRedo() throws Exception {
        openEditor();
        tool(3);
        Kit.until("filters listed", () -> editor.filterRecycler.getAdapter() != null);
        Kit.run(300);
        editor.filterRecycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        Kit.click(editor, R.id.image_view_save_filter);
        Kit.until("filter baked in", () -> editor.photoEditorView.history.size() == 2);
        Bitmap filtered = current();
        assertFalse(filtered.sameAs(photo));
        Kit.click(editor, R.id.imageViewUndo);
        assertTrue(current().sameAs(photo));
        Kit.click(editor, R.id.imageViewUndo); // nothing before the first entry
        assertTrue(current().sameAs(photo));
        Kit.click(editor, R.id.imageViewRedo);
        assertSame(filtered, current());
    }

    /** J10: a brush stroke, its own undo/redo, then saving merges it into the image. */
    @Test
    public void brushStrokeIsMergedOnSave() throws Exception {
        openEditor();
        tool(14);
        app.brush.BrushDrawer drawer = editor.brushToolHolder.brushDrawer;
        Kit.until("drawer laid out", () -> drawer.getWidth() > 0);
        drag(drawer, drawer.getWidth() * 0.2f, drawer.getHeight() * 0.5f, drawer.getWidth() * 0.8f, drawer.getHeight() * 0.5f);
        assertEquals(1, drawer.strokes.size());
        Kit.click(editor, R.id.imageViewPaintUndo);
        assertEquals(0, drawer.strokes.size());
        Kit.click(editor, R.id.imageViewPaintRedo);
        assertEquals(1, drawer.strokes.size());
        Kit.click(editor, R.id.imageViewSavePaint);
        Kit.until("stroke merged", () -> editor.photoEditorView.history.size() == 2);
        Bitmap merged = current(); // drawn at the drawer's size, the photo stretched to it
        assertEquals(4 / 3f, merged.getWidth() / (float) merged.getHeight(), 0.02);
        int untouched = merged.getPixel(merged.getWidth() / 2, merged.getHeight() / 10);
        assertEquals(127, Color.red(untouched), 4);
        assertEquals(25, Color.green(untouched), 4);
        assertNotEquals(photo.getPixel(200, 150), merged.getPixel(merged.getWidth() / 2, merged.getHeight() / 2));
    }

    /** J10: Eraser across a stroke and the photo: Apply keeps the photo and drops only the erased paint. */
    @Test
    public void brushEraserKeepsThePhotoOnApply() throws Exception {
        openEditor();
        tool(14);
        app.brush.BrushDrawer drawer = editor.brushToolHolder.brushDrawer;
        Kit.until("drawer laid out", () -> drawer.getWidth() > 0);
        int w = drawer.getWidth(), h = drawer.getHeight();
        drag(drawer, w * 0.2f, h * 0.5f, w * 0.8f, h * 0.5f);
        Kit.click(editor, R.id.imageViewNeon); // Eraser
        drag(drawer, w * 0.5f, h * 0.2f, w * 0.5f, h * 0.8f);
        Kit.click(editor, R.id.imageViewSavePaint);
        Kit.until("strokes merged", () -> editor.photoEditorView.history.size() == 2);
        Bitmap merged = current();
        int mw = merged.getWidth(), mh = merged.getHeight();
        // Under the eraser alone, and where it crossed the paint: the photo as it was.
        for (float[] p : new float[][] {{0.5f, 0.3f}, {0.5f, 0.5f}}) {
            int shown = merged.getPixel((int) (mw * p[0]), (int) (mh * p[1]));
            int was = photo.getPixel((int) (400 * p[0]), (int) (300 * p[1]));
            assertEquals(255, Color.alpha(shown));
            assertEquals(Color.red(was), Color.red(shown), 4);
            assertEquals(Color.green(was), Color.green(shown), 4);
        }
        assertEquals(Color.WHITE, merged.getPixel((int) (mw * 0.3f), mh / 2)); // the paint it missed stays
    }

    /** J11: the text tool's editor adds the typed text; saving bakes it into the image. */
    @Test
    public void textIsBakedIn() throws Exception {
        openEditor();
        tool(11);
        DialogFragment f = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("TextFragment");
        View dialog = f.getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.add_text_edit_text)).setText("Hello");
        Kit.run(200);
        dialog.findViewById(R.id.image_view_save_change).performClick();
        Kit.run(300);
        assertEquals(1, editor.photoEditorView.getStickers().size());
        Kit.click(editor, R.id.image_view_save_text);
        Kit.until("text baked in", () -> editor.photoEditorView.history.size() == 2
                && editor.photoEditorView.getStickers().isEmpty());
        assertFalse(current().sameAs(photo));
    }

    /** J12: a sticker tapped in the sticker panel is added; saving bakes it into the image. */
    @Test
    public void stickerIsBakedIn() throws Exception {
        openEditor();
        tool(10);
        RecyclerView list = editor.findViewById(R.id.recycler_view_sticker);
        Kit.until("stickers listed", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Kit.run(200);
        assertEquals(1, editor.photoEditorView.getStickers().size());
        Kit.click(editor, R.id.saveSticker);
        Kit.until("sticker baked in", () -> editor.photoEditorView.history.size() == 2
                && editor.photoEditorView.getStickers().isEmpty());
        assertFalse(current().sameAs(photo));
    }

    /** J17: save & share writes the image and opens the share screen with its path and bitmap. */
    @Test
    public void saveOpensShareScreen() throws Exception {
        openEditor();
        Kit.click(editor, R.id.imageViewSaveFinal);
        Intent share = Kit.awaitScreen(editor, PhotoShareActivity.class); // after the ad wait; none fills
        File saved = new File(share.getStringExtra("imagePath"));
        assertTrue(saved.isFile() && saved.length() > 0);
        assertTrue(AppState.cropBitmap.sameAs(photo));
    }

    /** J13: the crop tool with the 1:1 ratio hands back a square image. */
    @Test
    public void cropToolSquareRatio() throws Exception {
        openEditor();
        tool(7);
        DialogFragment f = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("CropFragment");
        View dialog = f.getDialog().getWindow().getDecorView();
        RecyclerView ratios = dialog.findViewById(R.id.recycler_view_ratio);
        Kit.run(300);
        ratios.findViewHolderForAdapterPosition(1).itemView.performClick();
        Kit.run(200);
        dialog.findViewById(R.id.imageViewSaveCrop).performClick();
        Kit.until("crop applied", () -> editor.photoEditorView.history.size() == 2);
        assertEquals(current().getWidth(), current().getHeight());
    }

    /** The ratio tool closed while its save still runs: the editor keeps the photo and takes touches. */
    @Test
    public void ratioClosedWhileSaving() throws Exception {
        openEditor();
        tool(20);
        DialogFragment f = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("RatioFragment");
        View dialog = f.getDialog().getWindow().getDecorView();
        java.util.List<Runnable> saving = new java.util.ArrayList<>(); // held until the close is done
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(saving::add);
        dialog.findViewById(R.id.image_view_save).performClick();
        dialog.findViewById(R.id.image_view_close).performClick();
        Kit.run(100);
        saving.forEach(Runnable::run);
        Kit.run(100);
        assertFalse(f.isAdded());
        assertEquals(0, editor.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertTrue(current().sameAs(photo));
    }

    /** The mosaic tool: back while its save runs doesn't close it; the save lands in the editor. */
    @Test
    public void mosaicSavedDespiteBack() throws Exception {
        openEditor();
        tool(15);
        Kit.until("mosaic shown", () -> editor.getSupportFragmentManager().findFragmentByTag("MosaicFragment") != null);
        Kit.run(300);
        DialogFragment f = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("MosaicFragment");
        java.util.List<Runnable> saving = new java.util.ArrayList<>(); // held until back is pressed
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(saving::add);
        f.getDialog().findViewById(R.id.imageViewSaveMosaic).performClick();
        f.getDialog().onBackPressed();
        Kit.run(100);
        saving.forEach(Runnable::run);
        Kit.run(100);
        assertFalse(f.isAdded());
        assertEquals(photo.getWidth(), current().getWidth());
        assertFalse(current().sameAs(photo));
    }

    /** J14: the colour-splash tool (request 900) returns "done" with its result, which the editor takes. */
    @Test
    public void splashToolDoneProtocol() throws Exception {
        openEditor();
        tool(8);
        Intent start = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(900, shadowOf(editor).getNextStartedActivityForResult().requestCode);
        org.robolectric.android.controller.ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class, start).setup();
        SplashActivity splash = screen.get();
        Kit.run(500);
        saveTool(splash, start, R.id.imageViewSaveSplash);
        assertEquals(400, current().getWidth());
        screen.pause().stop().destroy();
        Kit.run(2500);
        // The closed screen's ticker no longer posts itself, which kept the screen alive.
        java.lang.reflect.Field head = android.os.MessageQueue.class.getDeclaredField("mMessages");
        java.lang.reflect.Field next = android.os.Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        for (android.os.Message m = (android.os.Message) head.get(android.os.Looper.getMainLooper().getQueue()); m != null; m = (android.os.Message) next.get(m)) {
            assertNotSame(splash.ticker, m.getCallback());
        }
    }

    /** Taps the tool screen's save: it replies "done" (request 900) and the editor takes its picture. */
    void saveTool(Activity tool, Intent start, int saveId) throws Exception {
        Kit.click(tool, saveId);
        Kit.run(500);
        assertTrue(tool.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tool).getResultCode());
        Intent result = shadowOf(tool).getResultIntent();
        assertEquals("done", result.getStringExtra("MESSAGE"));
        shadowOf(editor).receiveResult(start, Activity.RESULT_OK, result);
        Kit.until("result taken", () -> editor.photoEditorView.history.size() == 2);
    }

    /** Home with my photo and the tool's lock lifted by an earlier reward; the home button opens the editor, which opens the tool. */
    Intent homeTool(int buttonId, int rewardId, Class<?> type) throws Exception {
        Kit.fresh();
        photo = ReshapeAndAdjustTest.gradient(400, 300);
        AppState.stickerBitmap = photo;
        AppState.recentIds.add(rewardId);
        Getphoto home = Robolectric.buildActivity(Getphoto.class).setup().get();
        Kit.run(300);
        Kit.click(home, buttonId);
        editor = Kit.open(PhotoEditorActivity.class, Kit.next(home));
        return Kit.awaitScreen(editor, type);
    }

    /** Pixlab from home: a tapped look (Mono) at full strength is what Save gives the editor. */
    @Test
    public void pixlabLookGoesBackToTheEditor() throws Exception {
        Intent start = homeTool(R.id.pixlab, 5, PixlabActivity.class);
        PixlabActivity pixlab = Kit.open(PixlabActivity.class, start);
        RecyclerView looks = pixlab.findViewById(R.id.recycler_view_effects);
        Kit.run(300);
        looks.findViewHolderForAdapterPosition(1).itemView.performClick();
        saveTool(pixlab, start, R.id.image_view_save);
        int c = current().getPixel(300, 100);
        assertNotEquals(photo.getPixel(300, 100), c);
        assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c));
    }

    /** Profile from home: Save gives the editor a square with the photo's centre cut to a circle on white. */
    @Test
    public void profilePictureGoesBackToTheEditor() throws Exception {
        Intent start = homeTool(R.id.profile, 1, ProfileActivity.class);
        ProfileActivity profile = Kit.open(ProfileActivity.class, start);
        Kit.run(300);
        saveTool(profile, start, R.id.image_view_save);
        assertEquals(300, current().getWidth());
        assertEquals(300, current().getHeight());
        assertEquals(Color.WHITE, current().getPixel(2, 2));
        assertEquals(photo.getPixel(200, 150), current().getPixel(150, 150));
    }

    /** J7: the blur tool (locked, id 12) stays locked without a reward and opens once one is earned; a stroke blurs, Save hands it back. */
    @Test
    public void blurToolRewardGate() throws Exception {
        openEditor();
        tool(12);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Kit.run(1000);
        assertNull(Kit.next(editor));
        assertFalse(AppState.recentIds.contains(12));
        com.google.android.gms.ads.rewarded.RewardedAd.setTestFill(true);
        editor = Robolectric.buildActivity(PhotoEditorActivity.class).setup().get(); // loads a filled ad
        Kit.run(500);
        tool(12);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Kit.run(1000);
        assertTrue(AppState.recentIds.contains(12));
        Intent start = Kit.awaitScreen(editor, BlurActivity.class);
        BlurActivity blur = Kit.open(BlurActivity.class, start);
        Kit.run(300);
        View canvas = blur.splashView;
        drag(canvas, canvas.getWidth() * 0.2f, canvas.getHeight() / 2f, canvas.getWidth() * 0.8f, canvas.getHeight() / 2f);
        saveTool(blur, start, R.id.image_view_save);
        assertFalse(current().sameAs(photo)); // the stroke painted the blurred photo in
    }
}
