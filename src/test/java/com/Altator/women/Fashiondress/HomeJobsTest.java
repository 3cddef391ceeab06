package com.Altator.women.Fashiondress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.ui.AppState;

/** Jobs that start on the home screen: my photo, suits, backgrounds, frames, locks, leaving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class HomeJobsTest {
    Getphoto home;

    @org.junit.After
    public void leave() throws Exception {
        Kit.fresh();
    }

    @Before
    public void home() throws Exception {
        Kit.fresh();
        home = Robolectric.buildActivity(Getphoto.class).setup().get();
        Kit.run(500);
    }

    /** J2: preview → gallery pick → crop → erase → the cut-out is my photo on the home preview. */
    @Test
    public void pickCropEraseBecomesMyPhoto() throws Exception {
        Kit.click(home, R.id.img);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = Kit.galleryItem(Kit.solid(400, 300, Color.GREEN), 7);
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // The interstitial never fills: the code's own no-ad branch opens the crop after its wait.
        CropActivity1 crop = Kit.open(CropActivity1.class, Kit.awaitScreen(home, CropActivity1.class));
        assertEquals(400, crop.cropView.getImageBitmap().getWidth());
        Kit.click(crop, R.id.imageViewSaveCrop);
        StickerEraseActivity erase = Kit.open(StickerEraseActivity.class, Kit.awaitScreen(crop, StickerEraseActivity.class));
        Kit.until("eraser ready", () -> erase.editorView != null && erase.editorView.getWidth() > 0);
        Kit.click(erase, R.id.save_image_btn);
        Kit.until("eraser closes", erase::isFinishing);
        assertNotNull(AppState.stickerBitmap);
        assertSame(AppState.stickerBitmap, Kit.shown(home.findViewById(R.id.img)));
        assertEquals(4 / 3f, AppState.stickerBitmap.getWidth() / (float) AppState.stickerBitmap.getHeight(), 0.05);
    }

    /** Crop rules: the 1:1 ratio hands a square to the eraser; rotating turns 400x300 into 300x400. */
    @Test
    public void cropRatioAndRotate() throws Exception {
        AppState.photoUri = Kit.galleryItem(Kit.solid(400, 300, Color.GREEN), 8);
        CropActivity1 crop = Robolectric.buildActivity(CropActivity1.class).setup().get();
        Kit.run(300);
        androidx.recyclerview.widget.RecyclerView ratios = crop.findViewById(R.id.recycler_view_ratio);
        ratios.findViewHolderForAdapterPosition(1).itemView.performClick(); // 1:1
        Kit.click(crop, R.id.imageViewSaveCrop);
        Kit.until("crop saved", () -> shadowOf(crop).peekNextStartedActivity() != null);
        assertEquals(StickerEraseActivity.cachedBitmap.getWidth(), StickerEraseActivity.cachedBitmap.getHeight());
        CropActivity1 crop2 = Robolectric.buildActivity(CropActivity1.class).setup().get();
        Kit.click(crop2, R.id.relativeLayoutRotate);
        assertEquals(300, crop2.cropView.getImageBitmap().getWidth());
        assertEquals(400, crop2.cropView.getImageBitmap().getHeight());
    }

    /** The eraser left before its import starts: the closed screen shows no import dialog. */
    @Test
    public void eraserLeftAtOnceImportsNothing() throws Exception {
        StickerEraseActivity.cachedBitmap = Kit.solid(300, 300, Color.BLUE);
        org.robolectric.android.controller.ActivityController<StickerEraseActivity> erase =
                Robolectric.buildActivity(StickerEraseActivity.class).setup();
        erase.get().finish();
        erase.pause().stop().destroy();
        Kit.run(1500);
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /** Eraser rules: a stroke clears pixels, undo restores them, redo clears them again. */
    @Test
    public void eraserUndoRedo() throws Exception {
        StickerEraseActivity.cachedBitmap = Kit.solid(300, 300, Color.BLUE);
        StickerEraseActivity erase = Robolectric.buildActivity(StickerEraseActivity.class).setup().get();
        Kit.until("eraser ready", () -> erase.editorView != null && erase.editorView.getWidth() > 0);
        EraserView v = erase.editorView;
        float cx = v.getWidth() / 2f, cy = v.getHeight() / 2f;
        // Extract: a tap draws no lasso, so it cuts nothing.
        Kit.click(erase, R.id.relativeLayoutExtract);
        Kit.stroke(v, new float[]{cx, cy});
        Kit.run(300);
        assertEquals(255, centreAlpha(v));
        assertFalse(erase.undoButton.isEnabled());
        Kit.click(erase, R.id.relativeLayoutEraser);
        Kit.stroke(v, new float[]{cx - 60, cy}, new float[]{cx, cy}, new float[]{cx + 60, cy});
        Kit.run(300);
        assertEquals(0, centreAlpha(v));
        assertTrue(erase.undoButton.isEnabled());
        Kit.click(erase, R.id.imageViewUndo);
        Kit.run(300);
        assertEquals(255, centreAlpha(v));
        Kit.click(erase, R.id.imageViewRedo);
        Kit.run(300);
        assertEquals(0, centreAlpha(v));
    }

    static int centreAlpha(EraserView v) {
        Bitmap b = v.getFinalBitmap();
        return Color.alpha(b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
    }

    /** Interstitial cadence: tool clicks 1 and 3 open the editor at once, 2 and 4 after the ad wait. */
    @Test
    public void interstitialCadence() throws Exception {
        AppState.stickerBitmap = Kit.solid(40, 30, Color.RED);
        for (int click = 1; click <= 4; click++) {
            Kit.click(home, R.id.edit);
            boolean adWait = click == 2 || click == 4;
            assertEquals("click " + click, adWait, Kit.next(home) == null);
            if (adWait) {
                assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
                Kit.awaitScreen(home, com.Altator.women.Fashiondress.activities.PhotoEditorActivity.class);
            }
        }
        assertEquals(4, AppState.clickCount);
    }

    /** J3: Suits tab → an unlocked suit opens the camera; capture → Next → remover; export makes my photo. */
    @Test
    public void suitCameraExportBecomesMyPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Bitmap frame = Kit.solid(300, 400, Color.BLUE);
        android.graphics.Canvas left = new android.graphics.Canvas(frame);
        left.clipRect(0, 0, 150, 400);
        left.drawColor(Color.RED);
        com.google.android.cameraview.CameraView.setStandInFrame(frame);
        tapTabItem(0, 1);
        CamActivity cam = Kit.open(CamActivity.class, Kit.next(home));
        assertEquals(1, AppState.mode);
        assertNotNull(AppState.thumbBitmap);
        // Suit 3 from the strip, tapped before its thumbnail has loaded.
        ((androidx.recyclerview.widget.RecyclerView) cam.findViewById(R.id.cam_frames))
                .findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(AppState.thumbBitmap.sameAs(android.graphics.BitmapFactory.decodeResource(cam.getResources(), cam.frameIds[2])));
        assertSame(AppState.thumbBitmap, Kit.shown(CamActivity.previewView));
        Kit.click(cam, R.id.cam_capture);
        assertNull(Kit.next(cam)); // the result waits with Adjust and Next
        Kit.click(cam, R.id.cam_next);
        SuitBGRemoverActivity remover = Kit.open(SuitBGRemoverActivity.class, Kit.next(cam));
        Kit.run(300);
        // Auto: a drag from the red half lifted on the blue half erases the blue, where it was lifted.
        Kit.click(remover, R.id.sbr_tool_auto);
        android.view.View pic = remover.contentLayout;
        float y = pic.getTop() + pic.getHeight() / 2f + remover.drawView.offsetY2;
        EditorJobsTest.drag(remover.zoomLayout, pic.getLeft() + pic.getWidth() * .2f, y, pic.getLeft() + pic.getWidth() * .8f, y);
        Bitmap b = remover.currentBitmap;
        assertEquals(0, Color.alpha(b.getPixel(b.getWidth() * 3 / 4, b.getHeight() / 2)));
        assertEquals(255, Color.alpha(b.getPixel(b.getWidth() / 4, b.getHeight() / 2)));
        Kit.click(remover, R.id.sbr_export);
        Kit.until("remover closes", remover::isFinishing);
        assertTrue(cam.isFinishing());
        assertNotNull(AppState.stickerBitmap);
        assertSame(AppState.stickerBitmap, Kit.shown(home.findViewById(R.id.img)));
    }

    /** J5: Backgrounds tab → an unlocked background with my photo opens Portraitbg; save → share screen. */
    @Test
    public void backgroundSaveOpensShare() throws Exception {
        AppState.stickerBitmap = Kit.solid(200, 300, Color.RED);
        tapTabItem(1, 1);
        Portraitbg bg = Kit.open(Portraitbg.class, Kit.next(home));
        Kit.run(500);
        assertSame(AppState.stickerBitmap, Kit.shown(Portraitbg.imageView));
        Kit.click(bg, R.id.btn_save);
        assertEquals(PhotoShareActivity.class.getName(), Kit.next(bg).getComponent().getClassName());
        assertNotNull(AppState.cropBitmap);
        assertEquals(bg.stickerLayout.getWidth(), AppState.cropBitmap.getWidth());
    }

    /** J5's Cut: a lasso on my photo makes its cut-out my photo; a lasso that encloses nothing keeps the dialog and the photo. */
    @Test
    public void backgroundCutLassoCropsMyPhoto() throws Exception {
        Bitmap mine = AppState.stickerBitmap = Kit.solid(200, 300, Color.RED);
        tapTabItem(1, 1);
        Portraitbg bg = Kit.open(Portraitbg.class, Kit.next(home));
        Kit.run(500);
        Kit.click(bg, R.id.btn_cut);
        Kit.run(200);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View lasso = app.crop.CropDialog.cropView;
        int w = app.crop.CropDialog.sourceBitmap.getWidth(), h = app.crop.CropDialog.sourceBitmap.getHeight();
        Kit.stroke(lasso, new float[]{w / 2f, h / 2f});
        dialog.findViewById(R.id.done).performClick();
        assertTrue(dialog.isShowing());
        assertSame(mine, AppState.backgroundBitmap);
        Kit.stroke(lasso, new float[]{w * 0.25f, h * 0.25f}, new float[]{w * 0.75f, h * 0.25f}, new float[]{w * 0.75f, h * 0.75f},
                new float[]{w * 0.25f, h * 0.75f});
        dialog.findViewById(R.id.done).performClick();
        Kit.run(100);
        assertFalse(dialog.isShowing());
        assertEquals(w * 0.5f, AppState.stickerBitmap.getWidth(), w * 0.15f);
        assertEquals(Color.RED, AppState.stickerBitmap.getPixel(AppState.stickerBitmap.getWidth() / 2, AppState.stickerBitmap.getHeight() / 2));
        assertSame(AppState.stickerBitmap, Kit.shown(Portraitbg.imageView));
    }

    /** J6: Frames tab → an unlocked frame with my photo opens Portraitframes; save → share screen. */
    @Test
    public void frameSaveOpensShare() throws Exception {
        AppState.stickerBitmap = Kit.solid(200, 300, Color.RED);
        tapTabItem(2, 1);
        Portraitframes frames = Kit.open(Portraitframes.class, Kit.next(home));
        Kit.run(500);
        Kit.click(frames, R.id.btn_save);
        assertEquals(PhotoShareActivity.class.getName(), Kit.next(frames).getComponent().getClassName());
        assertEquals(frames.frameContainer.getWidth(), AppState.cropBitmap.getWidth());
    }

    /** J7 on the home tabs: a locked suit stays locked without a reward and unlocks with one. */
    @Test
    public void lockedSuitNeedsReward() throws Exception {
        tapTabItem(0, 3);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Kit.run(1000);
        assertNull(Kit.next(home));
        assertFalse(AppState.rewardedIds.contains(3));
        com.google.android.gms.ads.rewarded.RewardedAd.setTestFill(true);
        home = Robolectric.buildActivity(Getphoto.class).setup().get(); // preloads a filled ad
        Kit.run(500);
        tapTabItem(0, 3);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Kit.run(1000);
        assertTrue(AppState.rewardedIds.contains(3));
        assertEquals(CamActivity.class.getName(), Kit.next(home).getComponent().getClassName());
    }

    /** J24: back on home asks for a rating: low → feedback mail, high → store page and remembered, exit leaves. */
    @Test
    public void backRatesOrLeaves() throws Exception {
        rate(R.id.image_view_star_2);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        android.content.SharedPreferences prefs = home.getSharedPreferences("Veevshot", 0);
        assertFalse(prefs.getBoolean("is_rated_2", false));
        rate(R.id.image_view_star_5);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("id=com.Altator.women.Fashiondress"));
        assertTrue(prefs.getBoolean("is_rated_2", false));
        home.onBackPressed();
        int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // Exit ends the process: trap it
            @Override public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
            @Override public void checkPermission(java.security.Permission p) { }
        });
        try {
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.text_view_exit).performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(1, status[0]);
        assertTrue(home.isFinishing());
    }

    void rate(int star) {
        while (shadowOf(home).getNextStartedActivity() != null) { } // drop what start-up asked for
        home.onBackPressed();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(star).performClick();
        d.findViewById(R.id.text_view_submit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps item {@code position} of the grid on home tab {@code tab}, once its image has loaded. */
    void tapTabItem(int tab, int position) throws Exception {
        home.viewPager.setCurrentItem(tab, false);
        Kit.run(300);
        Class<?>[] adapters = {app.ui.GalleryAdapter.class, StickerAdapter.class, app.ui.GalleryAdapter2.class};
        androidx.recyclerview.widget.RecyclerView grid = Kit.grid(home.viewPager, adapters[tab]);
        assertNotNull("tab " + tab + " grid", grid);
        grid.scrollToPosition(position);
        Kit.until("item loaded", () -> grid.findViewHolderForAdapterPosition(position) != null
                && grid.findViewHolderForAdapterPosition(position).itemView.getTag() != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Kit.run(200);
    }
}
