/*
 * Sticker picker screen: it builds twenty grids of drawable stickers, shows one grid at a time
 * under a row of twenty tab buttons, and lets the user pick a gallery photo that is loaded into a
 * shared bitmap and passed to a crop dialog. onCreate sets everything up in a fixed order. It
 * finds the views, fills each category's item list from its id array, wraps each list in its own
 * StickerGalleryAdapter, and then calls attachAdapterListener to hook a StickerPickCallback onto
 * whichever adapter the stickerAdapter field holds at that moment. Photo results come back through
 * onActivityResult, which sets AppState.backgroundBitmap and CropDialog.ourBitmap and then shows
 * the dialog that onCreate created. Back returns an "image" extra of 0 and closes the screen.
 */
package com.Altator.women.Fashiondress.HVDactivities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.Altator.women.Fashiondress.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import debug.DebugLog;
import app.sticker.StickerGalleryAdapter;
import app.util.LerpAndStickerCell;
import sticker.StickerItem;
import app.ui.AppState;
import app.ui.CropDialog;
import app.ui.BackClickListener;

/**
 * Activity that keeps all of its state in public fields. Each category has one RecyclerView, one
 * item list and one id array, and onCreate pairs them up by position. The twenty tab buttons use
 * their background to mark the active category. The fields are filled during onCreate, so any
 * method that touches them must run after it. onActivityResult relies on photoDialog having been
 * set there.
 */
public class StickerActivity1 extends AppCompatActivity {
    /**
     * Ad request built once in onCreate and passed to the interstitial load call there. It is
     * stored as a field, but that call is the only place it is read.
     */
    public AdRequest interstitialRequest;

    public static final int defaultCode = 0;
    /**
     * Grid backed by letterStickers. It is the only visible grid when the screen opens, and again
     * after tab button 1 is tapped.
     */
    public RecyclerView mainRecycler;
    /**
     * Category grids paired with tab buttons. Accessory shows on tab 2, beard on 3, comic on 4,
     * emoji on 5, glasses on 6 (found as recycler_view5) and hat on 7 (recycler_view6), so the
     * declaration order here is not the id order.
     */
    public RecyclerView accessoryRecycler;
    public RecyclerView beardRecycler;
    public RecyclerView comicRecycler;
    public RecyclerView emojiRecycler;
    public RecyclerView hatRecycler;
    public RecyclerView glassesRecycler;
    /**
     * Love shows on tab 8 and monster on tab 9. Like every grid, each one is hidden with GONE
     * whenever another tab is chosen.
     */
    public RecyclerView loveRecycler;
    public RecyclerView monsterRecycler;
    /**
     * Button that opens the system image picker. The chosen image reaches onActivityResult, which
     * decodes it and opens photoDialog.
     */
    public ImageView addStickerButton;
    /**
     * Crop dialog created in onCreate with a CropResultListener attached. onActivityResult calls
     * setupViews and then show on it, so it must exist before any picker result arrives.
     */
    public CropDialog photoDialog;
    /**
     * Tab buttons 1 to 20. The active one carries the edit_button background and the rest carry
     * none, so exactly one looks selected after any tab tap. Button 1 is set active in onCreate to
     * match mainRecycler being the grid shown at startup.
     */
    public ImageView stickButton1;
    public ImageView stickButton2;
    public ImageView stickButton3;
    public ImageView stickButton4;
    public ImageView stickButton5;
    public ImageView stickButton6;
    public ImageView stickButton7;
    public ImageView stickButton8;
    public ImageView stickButton9;
    public ImageView stickButton10;
    public ImageView stickButton11;
    public ImageView stickButton12;
    public ImageView stickButton13;
    public ImageView stickButton14;
    public ImageView stickButton15;
    public ImageView stickButton16;
    public ImageView stickButton17;
    public ImageView stickButton18;
    public ImageView stickButton19;
    public ImageView stickButton20;
    /**
     * Later category grids: flower crown shows on tab 10, tb on 11, wig on 12, anim on 13, vehicle
     * on 14, birth on 15, bird on 16, cf on 17, gm on 18, mi on 19 and fa on 20.
     */
    public RecyclerView flowerCrownRecycler;
    public RecyclerView wigRecycler;
    public RecyclerView tbRecycler;
    public RecyclerView animRecycler;
    public RecyclerView vehicleRecycler;
    public RecyclerView birthRecycler;
    public RecyclerView birdRecycler;
    public RecyclerView cfRecycler;
    public RecyclerView gmRecycler;
    public RecyclerView miRecycler;
    public RecyclerView faRecycler;
    /**
     * Raw-typed lists of StickerItem, one per category, each backing exactly one grid's adapter.
     * They are assigned in onCreate, not at declaration, so they are null before onCreate runs.
     */
    public ArrayList beardStickers;
    public ArrayList accessoryStickers;
    /**
     * Items for the main grid, built from letterStickerIds in array order.
     */
    public ArrayList letterStickers;
    public ArrayList emojiStickers;
    public ArrayList hatStickers;
    public ArrayList glassesStickers;
    public ArrayList comicStickers;
    public ArrayList loveStickers;
    public ArrayList monsterStickers;
    public ArrayList faStickers;
    public ArrayList wigStickers;
    public ArrayList flowerCrownStickers;
    public ArrayList tbStickers;

    /**
     * These lists feed the eight grids configured by the setup methods called at the end of
     * onCreate.
     */
    public ArrayList animStickers;
    public ArrayList vehicleStickers;
    public ArrayList birthStickers;
    public ArrayList birdStickers;
    public ArrayList cfStickers;
    public ArrayList gmStickers;
    public ArrayList miStickers;

    /**
     * Holds only the most recently created adapter. onCreate and the setup methods overwrite it
     * once per grid, so after onCreate it refers to the fa grid's adapter. Each grid still keeps
     * its own adapter through setAdapter.
     */
    public StickerGalleryAdapter stickerAdapter;
    /**
     * Drawable ids a1 to a25 without a15, which gives 24 entries. An id's position in this array
     * becomes the index passed to stickerCell, so reordering entries changes each item's index and
     * derived label.
     */
    public final int[] letterStickerIds = {R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5, R.drawable.a6, R.drawable.a7, R.drawable.a8, R.drawable.a9, R.drawable.a10, R.drawable.a11, R.drawable.a12, R.drawable.a13, R.drawable.a14, R.drawable.a16, R.drawable.a17, R.drawable.a18, R.drawable.a19, R.drawable.a20, R.drawable.a21, R.drawable.a22, R.drawable.a23, R.drawable.a24, R.drawable.a25};

    /**
     * 24 ids, accessory_01 to accessory_24 in order. Each becomes one cell of the grid shown by
     * tab 2, at the index equal to its position.
     */
    public final int[] accessoryIds = {R.drawable.accessory_01, R.drawable.accessory_02, R.drawable.accessory_03, R.drawable.accessory_04, R.drawable.accessory_05, R.drawable.accessory_06, R.drawable.accessory_07, R.drawable.accessory_08, R.drawable.accessory_09, R.drawable.accessory_10, R.drawable.accessory_11, R.drawable.accessory_12, R.drawable.accessory_13, R.drawable.accessory_14, R.drawable.accessory_15, R.drawable.accessory_16, R.drawable.accessory_17, R.drawable.accessory_18, R.drawable.accessory_19, R.drawable.accessory_20, R.drawable.accessory_21, R.drawable.accessory_22, R.drawable.accessory_23, R.drawable.accessory_24};

    /**
     * 24 ids for the beard grid on tab 3. The first entry is bb01 and the rest run beard_02 to
     * beard_24.
     */
    public final int[] beardIds = {R.drawable.bb01, R.drawable.beard_02, R.drawable.beard_03, R.drawable.beard_04, R.drawable.beard_05, R.drawable.beard_06, R.drawable.beard_07, R.drawable.beard_08, R.drawable.beard_09, R.drawable.beard_10, R.drawable.beard_11, R.drawable.beard_12, R.drawable.beard_13, R.drawable.beard_14, R.drawable.beard_15, R.drawable.beard_16, R.drawable.beard_17, R.drawable.beard_18, R.drawable.beard_19, R.drawable.beard_20, R.drawable.beard_21, R.drawable.beard_22, R.drawable.beard_23, R.drawable.beard_24};

    /**
     * 24 entries that cycle through comic_01 to comic_10: two full passes, then comic_01 to
     * comic_04. The fill loop creates one item per entry, so each repeat appears as its own cell
     * with its own index.
     */
    public final int[] comicIds = {R.drawable.comic_01, R.drawable.comic_02, R.drawable.comic_03, R.drawable.comic_04, R.drawable.comic_05, R.drawable.comic_06, R.drawable.comic_07, R.drawable.comic_08, R.drawable.comic_09, R.drawable.comic_10, R.drawable.comic_01, R.drawable.comic_02, R.drawable.comic_03, R.drawable.comic_04, R.drawable.comic_05, R.drawable.comic_06, R.drawable.comic_07, R.drawable.comic_08, R.drawable.comic_09, R.drawable.comic_10, R.drawable.comic_01, R.drawable.comic_02, R.drawable.comic_03, R.drawable.comic_04};

    /**
     * 24 ids, emoji_001 to emoji_024 with three-digit numbering, for the emoji grid on tab 5.
     */
    public final int[] emojiIds = {R.drawable.emoji_001, R.drawable.emoji_002, R.drawable.emoji_003, R.drawable.emoji_004, R.drawable.emoji_005, R.drawable.emoji_006, R.drawable.emoji_007, R.drawable.emoji_008, R.drawable.emoji_009, R.drawable.emoji_010, R.drawable.emoji_011, R.drawable.emoji_012, R.drawable.emoji_013, R.drawable.emoji_014, R.drawable.emoji_015, R.drawable.emoji_016, R.drawable.emoji_017, R.drawable.emoji_018, R.drawable.emoji_019, R.drawable.emoji_020, R.drawable.emoji_021, R.drawable.emoji_022, R.drawable.emoji_023, R.drawable.emoji_024};

    /**
     * 24 ids, glasses_01 to glasses_24, for the grid found as recycler_view5 and shown by tab 6.
     */
    public final int[] glassesIds = {R.drawable.glasses_01, R.drawable.glasses_02, R.drawable.glasses_03, R.drawable.glasses_04, R.drawable.glasses_05, R.drawable.glasses_06, R.drawable.glasses_07, R.drawable.glasses_08, R.drawable.glasses_09, R.drawable.glasses_10, R.drawable.glasses_11, R.drawable.glasses_12, R.drawable.glasses_13, R.drawable.glasses_14, R.drawable.glasses_15, R.drawable.glasses_16, R.drawable.glasses_17, R.drawable.glasses_18, R.drawable.glasses_19, R.drawable.glasses_20, R.drawable.glasses_21, R.drawable.glasses_22, R.drawable.glasses_23, R.drawable.glasses_24};

    /**
     * 24 ids, hat_01 to hat_24, for the grid found as recycler_view6 and shown by tab 7.
     */
    public final int[] hatIds = {R.drawable.hat_01, R.drawable.hat_02, R.drawable.hat_03, R.drawable.hat_04, R.drawable.hat_05, R.drawable.hat_06, R.drawable.hat_07, R.drawable.hat_08, R.drawable.hat_09, R.drawable.hat_10, R.drawable.hat_11, R.drawable.hat_12, R.drawable.hat_13, R.drawable.hat_14, R.drawable.hat_15, R.drawable.hat_16, R.drawable.hat_17, R.drawable.hat_18, R.drawable.hat_19, R.drawable.hat_20, R.drawable.hat_21, R.drawable.hat_22, R.drawable.hat_23, R.drawable.hat_24};

    /**
     * 24 ids, love_01 to love_24, for the love grid on tab 8.
     */
    public final int[] loveIds = {R.drawable.love_01, R.drawable.love_02, R.drawable.love_03, R.drawable.love_04, R.drawable.love_05, R.drawable.love_06, R.drawable.love_07, R.drawable.love_08, R.drawable.love_09, R.drawable.love_10, R.drawable.love_11, R.drawable.love_12, R.drawable.love_13, R.drawable.love_14, R.drawable.love_15, R.drawable.love_16, R.drawable.love_17, R.drawable.love_18, R.drawable.love_19, R.drawable.love_20, R.drawable.love_21, R.drawable.love_22, R.drawable.love_23, R.drawable.love_24};

    /**
     * 24 ids, monster_01 to monster_24, for the monster grid on tab 9.
     */
    public final int[] monsterIds = {R.drawable.monster_01, R.drawable.monster_02, R.drawable.monster_03, R.drawable.monster_04, R.drawable.monster_05, R.drawable.monster_06, R.drawable.monster_07, R.drawable.monster_08, R.drawable.monster_09, R.drawable.monster_10, R.drawable.monster_11, R.drawable.monster_12, R.drawable.monster_13, R.drawable.monster_14, R.drawable.monster_15, R.drawable.monster_16, R.drawable.monster_17, R.drawable.monster_18, R.drawable.monster_19, R.drawable.monster_20, R.drawable.monster_21, R.drawable.monster_22, R.drawable.monster_23, R.drawable.monster_24};

    /**
     * 24 entries: snap_flower_crown_0 and _1, then _3 through _24 (number 2 is not listed). They
     * feed the flower crown grid on tab 10.
     */
    public final int[] flowerCrownIds = {R.drawable.snap_flower_crown_0, R.drawable.snap_flower_crown_1, R.drawable.snap_flower_crown_3, R.drawable.snap_flower_crown_4, R.drawable.snap_flower_crown_5, R.drawable.snap_flower_crown_6, R.drawable.snap_flower_crown_7, R.drawable.snap_flower_crown_8, R.drawable.snap_flower_crown_9, R.drawable.snap_flower_crown_10, R.drawable.snap_flower_crown_11, R.drawable.snap_flower_crown_12, R.drawable.snap_flower_crown_13, R.drawable.snap_flower_crown_14, R.drawable.snap_flower_crown_15, R.drawable.snap_flower_crown_16, R.drawable.snap_flower_crown_17, R.drawable.snap_flower_crown_18, R.drawable.snap_flower_crown_19, R.drawable.snap_flower_crown_20, R.drawable.snap_flower_crown_21, R.drawable.snap_flower_crown_22, R.drawable.snap_flower_crown_23, R.drawable.snap_flower_crown_24};

    /**
     * 24 entries: tb_1 to tb_11, tb_13, tb_15 to tb_20, tb_24 to tb_28, then tb_28 again, so the
     * last two cells use the same drawable. They feed the tb grid on tab 11.
     */
    public final int[] tbIds = {R.drawable.tb_1, R.drawable.tb_2, R.drawable.tb_3, R.drawable.tb_4, R.drawable.tb_5, R.drawable.tb_6, R.drawable.tb_7, R.drawable.tb_8, R.drawable.tb_9, R.drawable.tb_10, R.drawable.tb_11, R.drawable.tb_13, R.drawable.tb_15, R.drawable.tb_16, R.drawable.tb_17, R.drawable.tb_18, R.drawable.tb_19, R.drawable.tb_20, R.drawable.tb_24, R.drawable.tb_25, R.drawable.tb_26, R.drawable.tb_27, R.drawable.tb_28, R.drawable.tb_28};

    /**
     * 24 ids, wig_01 to wig_24, for the wig grid on tab 12.
     */
    public final int[] wigIds = {R.drawable.wig_01, R.drawable.wig_02, R.drawable.wig_03, R.drawable.wig_04, R.drawable.wig_05, R.drawable.wig_06, R.drawable.wig_07, R.drawable.wig_08, R.drawable.wig_09, R.drawable.wig_10, R.drawable.wig_11, R.drawable.wig_12, R.drawable.wig_13, R.drawable.wig_14, R.drawable.wig_15, R.drawable.wig_16, R.drawable.wig_17, R.drawable.wig_18, R.drawable.wig_19, R.drawable.wig_20, R.drawable.wig_21, R.drawable.wig_22, R.drawable.wig_23, R.drawable.wig_24};

    /**
     * 24 ids, anim1 to anim24 without zero padding, for the grid set up by setupAnimRecycler and
     * shown by tab 13.
     */
    public final int[] animIds = {R.drawable.anim1, R.drawable.anim2, R.drawable.anim3, R.drawable.anim4, R.drawable.anim5, R.drawable.anim6, R.drawable.anim7, R.drawable.anim8, R.drawable.anim9, R.drawable.anim10, R.drawable.anim11, R.drawable.anim12, R.drawable.anim13, R.drawable.anim14, R.drawable.anim15, R.drawable.anim16, R.drawable.anim17, R.drawable.anim18, R.drawable.anim19, R.drawable.anim20, R.drawable.anim21, R.drawable.anim22, R.drawable.anim23, R.drawable.anim24};

    /**
     * 24 ids, veh1 to veh24, for the vehicle grid on tab 14.
     */
    public final int[] vehicleIds = {R.drawable.veh1, R.drawable.veh2, R.drawable.veh3, R.drawable.veh4, R.drawable.veh5, R.drawable.veh6, R.drawable.veh7, R.drawable.veh8, R.drawable.veh9, R.drawable.veh10, R.drawable.veh11, R.drawable.veh12, R.drawable.veh13, R.drawable.veh14, R.drawable.veh15, R.drawable.veh16, R.drawable.veh17, R.drawable.veh18, R.drawable.veh19, R.drawable.veh20, R.drawable.veh21, R.drawable.veh22, R.drawable.veh23, R.drawable.veh24};

    /**
     * 24 ids, birth1 to birth24. They feed the birth grid on tab 15, which is the one grid whose
     * setup method uses three spans instead of four.
     */
    public final int[] birthIds = {R.drawable.birth1, R.drawable.birth2, R.drawable.birth3, R.drawable.birth4, R.drawable.birth5, R.drawable.birth6, R.drawable.birth7, R.drawable.birth8, R.drawable.birth9, R.drawable.birth10, R.drawable.birth11, R.drawable.birth12, R.drawable.birth13, R.drawable.birth14, R.drawable.birth15, R.drawable.birth16, R.drawable.birth17, R.drawable.birth18, R.drawable.birth19, R.drawable.birth20, R.drawable.birth21, R.drawable.birth22, R.drawable.birth23, R.drawable.birth24};

    /**
     * 24 ids, bird1 to bird24, for the bird grid on tab 16.
     */
    public final int[] birdIds = {R.drawable.bird1, R.drawable.bird2, R.drawable.bird3, R.drawable.bird4, R.drawable.bird5, R.drawable.bird6, R.drawable.bird7, R.drawable.bird8, R.drawable.bird9, R.drawable.bird10, R.drawable.bird11, R.drawable.bird12, R.drawable.bird13, R.drawable.bird14, R.drawable.bird15, R.drawable.bird16, R.drawable.bird17, R.drawable.bird18, R.drawable.bird19, R.drawable.bird20, R.drawable.bird21, R.drawable.bird22, R.drawable.bird23, R.drawable.bird24};

    /**
     * 24 ids, cf1 to cf24, for the cf grid on tab 17.
     */
    public final int[] cfIds = {R.drawable.cf1, R.drawable.cf2, R.drawable.cf3, R.drawable.cf4, R.drawable.cf5, R.drawable.cf6, R.drawable.cf7, R.drawable.cf8, R.drawable.cf9, R.drawable.cf10, R.drawable.cf11, R.drawable.cf12, R.drawable.cf13, R.drawable.cf14, R.drawable.cf15, R.drawable.cf16, R.drawable.cf17, R.drawable.cf18, R.drawable.cf19, R.drawable.cf20, R.drawable.cf21, R.drawable.cf22, R.drawable.cf23, R.drawable.cf24};

    /**
     * 24 ids, gm1 to gm24, for the gm grid on tab 18.
     */
    public final int[] gmIds = {R.drawable.gm1, R.drawable.gm2, R.drawable.gm3, R.drawable.gm4, R.drawable.gm5, R.drawable.gm6, R.drawable.gm7, R.drawable.gm8, R.drawable.gm9, R.drawable.gm10, R.drawable.gm11, R.drawable.gm12, R.drawable.gm13, R.drawable.gm14, R.drawable.gm15, R.drawable.gm16, R.drawable.gm17, R.drawable.gm18, R.drawable.gm19, R.drawable.gm20, R.drawable.gm21, R.drawable.gm22, R.drawable.gm23, R.drawable.gm24};

    /**
     * 24 ids, mi1 to mi24, for the mi grid on tab 19.
     */
    public final int[] miIds = {R.drawable.mi1, R.drawable.mi2, R.drawable.mi3, R.drawable.mi4, R.drawable.mi5, R.drawable.mi6, R.drawable.mi7, R.drawable.mi8, R.drawable.mi9, R.drawable.mi10, R.drawable.mi11, R.drawable.mi12, R.drawable.mi13, R.drawable.mi14, R.drawable.mi15, R.drawable.mi16, R.drawable.mi17, R.drawable.mi18, R.drawable.mi19, R.drawable.mi20, R.drawable.mi21, R.drawable.mi22, R.drawable.mi23, R.drawable.mi24};

    /**
     * 24 ids, fa1 to fa24, for the fa grid on tab 20. This is the last grid configured, so its
     * adapter is the one left in stickerAdapter.
     */
    public final int[] faIds = {R.drawable.fa1, R.drawable.fa2, R.drawable.fa3, R.drawable.fa4, R.drawable.fa5, R.drawable.fa6, R.drawable.fa7, R.drawable.fa8, R.drawable.fa9, R.drawable.fa10, R.drawable.fa11, R.drawable.fa12, R.drawable.fa13, R.drawable.fa14, R.drawable.fa15, R.drawable.fa16, R.drawable.fa17, R.drawable.fa18, R.drawable.fa19, R.drawable.fa20, R.drawable.fa21, R.drawable.fa22, R.drawable.fa23, R.drawable.fa24};
    /**
     * Reference to this activity that the anonymous click listeners use to reach the fields. It is
     * final and always equals this.
     */
    public final StickerActivity1 self = this;

    static {
        new ArrayList<>();
    }

    public StickerActivity1() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Gives the adapter currently held in stickerAdapter a new StickerPickCallback bound to this
     * activity. It reads the field rather than a parameter, so it must be called right after
     * stickerAdapter is set to a grid's adapter and before the field is overwritten. Otherwise
     * only the last adapter assigned would get a listener. onCreate causes twenty calls, one per
     * grid.
     */
    public final void attachAdapterListener() {
        stickerAdapter.listener = new StickerPickCallback(this);
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled pick, leaves both bitmaps and the dialog
        // unchanged.
        if (resultCode == -1) {
            // No returned data or a capture action means the photo is in the cache file
            boolean camera = false;
            if (data == null || data.getData() == null) {
                camera = true;
            }
            // camera2 starts from the null check and may also be set by the action test. That test
            // runs only when data and its Uri are both present, so data.getAction is never reached
            // with a null data.
            boolean camera2 = camera;
            if (!camera) {
                String action = data.getAction();
                // Example: an intent that carries a Uri but whose action is the image-capture
                // action still counts as a camera result. The Uri it carries is then ignored and
                // the cache-file Uri is used instead.
                if (action != null && action.equals("android.media.action.IMAGE_CAPTURE")) {
                    camera2 = true;
                }
            }
            // Stays null unless one of the two branches below assigns it.
            Uri uri = null;
            if (camera2) {
                // getExternalCacheDir can return null when external storage is not available; uri
                // then stays null.
                File photoFile = getExternalCacheDir();
                if (photoFile != null) {
                    // Builds a content Uri for a fixed file name inside the external cache
                    // directory, through the FileProvider with the given authority. getUriForFile
                    // throws IllegalArgumentException when that authority or the file's directory
                    // is not configured for the provider.
                    uri = FileProvider.getUriForFile(this, "com.Altator.women.Fashiondress", new File(photoFile.getPath(), " img.jpg"));
                }
            } else {
                // Gallery pick: the Uri returned by the picker is decoded directly.
                uri = data.getData();
            }
            try {
                // If loading throws IOException, backgroundBitmap keeps whatever it held before,
                // and the dialog is not shown.
                AppState.backgroundBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // Both static bitmap fields now point at the same decoded image. They are set before
            // setupViews and show are called, so those calls see the new value.
            CropDialog.ourBitmap = AppState.backgroundBitmap;
            // setupViews is called before show on every successful result, not just the first one.
            photoDialog.setupViews();
            photoDialog.show();
        }
    }

    @Override
    public final void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("image", 0);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(-3);
        // requestWindowFeature has to be called before setContentView; the platform rejects it
        // once content has been set.
        requestWindowFeature(1);
        // FLAG_FULLSCREEN hides the status bar while this window is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Layout that holds the title, the back area, the add-sticker button, twenty tab buttons
        // and twenty grids. Every findViewById result below is used without a null check, so each
        // of those ids must exist in this layout.
        setContentView(R.layout.my_bgphoto3);

        //Interstitial Ad
        AdRequest.Builder builder = new AdRequest.Builder();
        // The request is built once and kept in interstitialRequest.
        interstitialRequest = builder.build();

        // Starts an asynchronous interstitial load using the ad unit id stored in the interstitial
        // string resource and the request built above.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial), interstitialRequest, new InterstitialAdLoadCallback() {});

        // Created here, before any picker result can arrive, because onActivityResult calls
        // setupViews and show on it.
        photoDialog = new CropDialog(this);
        // The dialog gets a listener holding this activity, so its cut-out can be routed back to
        // this screen.
        photoDialog.cropListener = new CropResultListener(this);

        // Fresh empty lists, one per category. They must exist before the fill loops further down,
        // which only clear and add to them.
        letterStickers = new ArrayList();
        accessoryStickers = new ArrayList();
        beardStickers = new ArrayList();
        comicStickers = new ArrayList();
        emojiStickers = new ArrayList();
        glassesStickers = new ArrayList();
        hatStickers = new ArrayList();
        loveStickers = new ArrayList();
        monsterStickers = new ArrayList();
        flowerCrownStickers = new ArrayList();
        tbStickers = new ArrayList();
        wigStickers = new ArrayList();
        animStickers = new ArrayList();
        vehicleStickers = new ArrayList();
        birthStickers = new ArrayList();
        birdStickers = new ArrayList();
        cfStickers = new ArrayList();
        gmStickers = new ArrayList();
        miStickers = new ArrayList();
        faStickers = new ArrayList();

        // Views are found by id. recycler_view through recycler_view19 map to the grids in the
        // order written here, with recycler_view5 holding glasses and recycler_view6 holding hat.
        addStickerButton = findViewById(R.id.addstick);
        mainRecycler = findViewById(R.id.recycler_view);
        accessoryRecycler = findViewById(R.id.recycler_view1);
        beardRecycler = findViewById(R.id.recycler_view2);
        comicRecycler = findViewById(R.id.recycler_view3);
        emojiRecycler = findViewById(R.id.recycler_view4);
        glassesRecycler = findViewById(R.id.recycler_view5);
        hatRecycler = findViewById(R.id.recycler_view6);
        loveRecycler = findViewById(R.id.recycler_view7);
        monsterRecycler = findViewById(R.id.recycler_view8);
        flowerCrownRecycler = findViewById(R.id.recycler_view9);
        tbRecycler = findViewById(R.id.recycler_view10);
        wigRecycler = findViewById(R.id.recycler_view11);
        animRecycler = findViewById(R.id.recycler_view12);
        vehicleRecycler = findViewById(R.id.recycler_view13);
        birthRecycler = findViewById(R.id.recycler_view14);
        birdRecycler = findViewById(R.id.recycler_view15);
        cfRecycler = findViewById(R.id.recycler_view16);
        gmRecycler = findViewById(R.id.recycler_view17);
        miRecycler = findViewById(R.id.recycler_view18);
        faRecycler = findViewById(R.id.recycler_view19);
        // Startup state: only the main grid is visible, matching tab button 1's highlighted
        // background set below. Every other grid is GONE, so it takes no layout space.
        mainRecycler.setVisibility(View.VISIBLE);
        accessoryRecycler.setVisibility(View.GONE);
        beardRecycler.setVisibility(View.GONE);
        comicRecycler.setVisibility(View.GONE);
        emojiRecycler.setVisibility(View.GONE);
        glassesRecycler.setVisibility(View.GONE);
        hatRecycler.setVisibility(View.GONE);
        loveRecycler.setVisibility(View.GONE);
        monsterRecycler.setVisibility(View.GONE);
        flowerCrownRecycler.setVisibility(View.GONE);
        tbRecycler.setVisibility(View.GONE);
        wigRecycler.setVisibility(View.GONE);
        animRecycler.setVisibility(View.GONE);
        vehicleRecycler.setVisibility(View.GONE);
        birthRecycler.setVisibility(View.GONE);
        birdRecycler.setVisibility(View.GONE);
        cfRecycler.setVisibility(View.GONE);
        gmRecycler.setVisibility(View.GONE);
        miRecycler.setVisibility(View.GONE);
        faRecycler.setVisibility(View.GONE);

        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mainRecycler.setLayoutManager(manager);
        final StaggeredGridLayoutManager manager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        accessoryRecycler.setLayoutManager(manager1);
        final StaggeredGridLayoutManager manager2 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        beardRecycler.setLayoutManager(manager2);
        final StaggeredGridLayoutManager manager3 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        comicRecycler.setLayoutManager(manager3);
        final StaggeredGridLayoutManager manager4 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        emojiRecycler.setLayoutManager(manager4);
        final StaggeredGridLayoutManager manager5 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        glassesRecycler.setLayoutManager(manager5);
        final StaggeredGridLayoutManager manager6 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        hatRecycler.setLayoutManager(manager6);
        final StaggeredGridLayoutManager manager7 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        loveRecycler.setLayoutManager(manager7);
        final StaggeredGridLayoutManager manager8 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        monsterRecycler.setLayoutManager(manager8);
        final StaggeredGridLayoutManager manager9 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        flowerCrownRecycler.setLayoutManager(manager9);
        final StaggeredGridLayoutManager manager10 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        tbRecycler.setLayoutManager(manager10);
        final StaggeredGridLayoutManager manager11 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        wigRecycler.setLayoutManager(manager11);
        final StaggeredGridLayoutManager manager12 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        animRecycler.setLayoutManager(manager12);
        final StaggeredGridLayoutManager manager13 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        vehicleRecycler.setLayoutManager(manager13);
        final StaggeredGridLayoutManager manager14 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        birthRecycler.setLayoutManager(manager14);
        final StaggeredGridLayoutManager manager15 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        birdRecycler.setLayoutManager(manager15);
        final StaggeredGridLayoutManager manager16 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        cfRecycler.setLayoutManager(manager16);
        final StaggeredGridLayoutManager manager17 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        gmRecycler.setLayoutManager(manager17);
        final StaggeredGridLayoutManager manager18 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        miRecycler.setLayoutManager(manager18);
        final StaggeredGridLayoutManager manager19 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        faRecycler.setLayoutManager(manager19);

        // Only tab button 1 gets the highlight here. The other buttons keep whatever background
        // the layout gives them until some tab is tapped and clears them.
        stickButton1 = findViewById(R.id.stick1);
        stickButton1.setBackgroundResource(R.drawable.edit_button);
        stickButton2 = findViewById(R.id.stick2);
        stickButton3 = findViewById(R.id.stick3);
        stickButton4 = findViewById(R.id.stick4);
        stickButton5 = findViewById(R.id.stick5);
        stickButton6 = findViewById(R.id.stick6);
        stickButton7 = findViewById(R.id.stick7);
        stickButton8 = findViewById(R.id.stick8);
        stickButton9 = findViewById(R.id.stick9);
        stickButton10 = findViewById(R.id.stick10);
        stickButton11 = findViewById(R.id.stick11);
        stickButton12 = findViewById(R.id.stick12);
        stickButton13 = findViewById(R.id.stick13);
        stickButton14 = findViewById(R.id.stick14);
        stickButton15 = findViewById(R.id.stick15);
        stickButton16 = findViewById(R.id.stick16);
        stickButton17 = findViewById(R.id.stick17);
        stickButton18 = findViewById(R.id.stick18);
        stickButton19 = findViewById(R.id.stick19);
        stickButton20 = findViewById(R.id.stick20);
        // Add-sticker button opens the system picker over the external images collection.
        addStickerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                File photoFile;
                int i = StickerActivity1.defaultCode;
                if ((photoFile = self.getExternalCacheDir()) != null) {
                    FileProvider.getUriForFile(self, "com.Altator.women.Fashiondress", new File(photoFile.getPath(), " img.jpg"));
                }
                // Request code 1 is not checked on return. A picked image normally arrives with a
                // Uri in its data, so onActivityResult takes its gallery branch.
                self.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            }
        });
        // Tab handlers all follow one pattern. Each sets edit_button on its own button, clears the
        // other nineteen by passing resource 0, shows its one grid, and sets the other nineteen
        // grids to GONE. Tab 1 restores the startup state with the letter grid.
        stickButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passing 0 to setBackgroundResource removes the background, which is how the
                // other buttons lose their highlight.
                self.stickButton1.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                // GONE rather than INVISIBLE frees the hidden grids' space, so the visible grid
                // fills the area. Hidden grids keep their adapters and items, so switching back
                // does not rebuild them.
                self.mainRecycler.setVisibility(View.VISIBLE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.beardRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 2 selects the accessory grid. A new category would need a GONE line in this handler
        // and in every other one, or its grid would stay on screen next to the chosen one.
        stickButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The highlight is set first, then the other nineteen are cleared. All twenty
                // buttons are touched, so the result does not depend on which tab was active
                // before.
                self.stickButton2.setBackgroundResource(R.drawable.edit_button);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.accessoryRecycler.setVisibility(View.VISIBLE);
                self.mainRecycler.setVisibility(View.GONE);
                self.beardRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 3 selects the beard grid. Like the other handlers it changes only view state, not
        // adapters or item lists.
        stickButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton3.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.beardRecycler.setVisibility(View.VISIBLE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 4 selects the comic grid, whose 24 cells draw on ten distinct drawables.
        stickButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton4.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.comicRecycler.setVisibility(View.VISIBLE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.beardRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 5 selects the emoji grid. Its own line comes first, followed by GONE for the rest,
        // including the main grid.
        stickButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton5.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.emojiRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 6 selects the glasses grid, the one found as recycler_view5.
        stickButton6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton6.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.glassesRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 7 selects the hat grid, the one found as recycler_view6. Both buttons and grids are
        // reset in full each time.
        stickButton7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton7.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.hatRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 8 selects the love grid.
        stickButton8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton8.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.loveRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 9 selects the monster grid. The button reset list here is in a different order from
        // the other handlers, but it still covers all nineteen other buttons.
        stickButton9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton9.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.monsterRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 10 selects the flower crown grid.
        stickButton10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton10.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.flowerCrownRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 11 selects the tb grid, whose last two cells share one drawable.
        stickButton11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton11.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.tbRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 12 selects the wig grid.
        stickButton12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton12.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.wigRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 13 selects the anim grid, configured by setupAnimRecycler.
        stickButton13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton13.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.animRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 14 selects the vehicle grid, configured by setupVehicleRecycler.
        stickButton14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton14.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.vehicleRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 15 selects the birth grid, the only one laid out with three spans.
        stickButton15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton15.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.birthRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 16 selects the bird grid.
        stickButton16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton16.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.birdRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 17 selects the cf grid.
        stickButton17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton17.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.cfRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 18 selects the gm grid.
        stickButton18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton18.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.gmRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 19 selects the mi grid.
        stickButton19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton19.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton20.setBackgroundResource(0);
                self.miRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
                self.faRecycler.setVisibility(View.GONE);
            }
        });
        // Tab 20 selects the fa grid, the last category. Its handler resets buttons 1 to 19 and
        // every other grid, including the main one.
        stickButton20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                self.stickButton20.setBackgroundResource(R.drawable.edit_button);
                self.stickButton2.setBackgroundResource(0);
                self.stickButton3.setBackgroundResource(0);
                self.stickButton4.setBackgroundResource(0);
                self.stickButton1.setBackgroundResource(0);
                self.stickButton5.setBackgroundResource(0);
                self.stickButton6.setBackgroundResource(0);
                self.stickButton7.setBackgroundResource(0);
                self.stickButton8.setBackgroundResource(0);
                self.stickButton9.setBackgroundResource(0);
                self.stickButton10.setBackgroundResource(0);
                self.stickButton11.setBackgroundResource(0);
                self.stickButton12.setBackgroundResource(0);
                self.stickButton13.setBackgroundResource(0);
                self.stickButton14.setBackgroundResource(0);
                self.stickButton15.setBackgroundResource(0);
                self.stickButton16.setBackgroundResource(0);
                self.stickButton17.setBackgroundResource(0);
                self.stickButton18.setBackgroundResource(0);
                self.stickButton19.setBackgroundResource(0);
                self.faRecycler.setVisibility(View.VISIBLE);
                self.beardRecycler.setVisibility(View.GONE);
                self.accessoryRecycler.setVisibility(View.GONE);
                self.comicRecycler.setVisibility(View.GONE);
                self.mainRecycler.setVisibility(View.GONE);
                self.glassesRecycler.setVisibility(View.GONE);
                self.hatRecycler.setVisibility(View.GONE);
                self.loveRecycler.setVisibility(View.GONE);
                self.monsterRecycler.setVisibility(View.GONE);
                self.flowerCrownRecycler.setVisibility(View.GONE);
                self.tbRecycler.setVisibility(View.GONE);
                self.wigRecycler.setVisibility(View.GONE);
                self.animRecycler.setVisibility(View.GONE);
                self.vehicleRecycler.setVisibility(View.GONE);
                self.birthRecycler.setVisibility(View.GONE);
                self.birdRecycler.setVisibility(View.GONE);
                self.cfRecycler.setVisibility(View.GONE);
                self.gmRecycler.setVisibility(View.GONE);
                self.miRecycler.setVisibility(View.GONE);
                self.emojiRecycler.setVisibility(View.GONE);
            }
        });

        ((TextView) findViewById(R.id.txtTitle)).setText("Stickers");
        ((LinearLayout) findViewById(R.id.imgBack)).setOnClickListener(new BackClickListener(this));

        DisplayMetrics screenSize = getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = screenSize.widthPixels;
        // The size check clears a list holding 24 or more items before the loop refills it, so the
        // list ends with one item per id instead of growing on a second fill. On this path the
        // lists were created empty above, so the check sees size 0 and the loop just adds 24
        // items.
        if (letterStickers.size() >= 24) {
            letterStickers.clear();
        }
        // The loop bound is the array length, so adding or removing an id changes the number of
        // cells without any other edit.
        for (int i = 0; i < letterStickerIds.length; i++) {
            // Each item is built from four inputs. The drawable id goes in both the second and the
            // last positions. A value built by DebugLog.concat from a fixed prefix and the loop
            // index goes in the third, and the index itself in the fourth. Example: i = 2 passes
            // R.drawable.a3 and index 2.
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", letterStickerIds[i], DebugLog.concat("contdada ", i), i, letterStickerIds[i]);
            letterStickers.add(item);
        }
        if (accessoryStickers.size() >= 24) {
            accessoryStickers.clear();
        }
        // Accessory items are built the same way, indexed 0 to 23 in array order.
        for (int i2 = 0; i2 < accessoryIds.length; i2++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", accessoryIds[i2], DebugLog.concat("contdada ", i2), i2, accessoryIds[i2]);
            accessoryStickers.add(item);
        }
        if (beardStickers.size() >= 24) {
            beardStickers.clear();
        }
        // Beard items: index 0 is bb01 and indexes 1 to 23 are beard_02 to beard_24.
        for (int i3 = 0; i3 < beardIds.length; i3++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", beardIds[i3], DebugLog.concat("contdada ", i3), i3, beardIds[i3]);
            beardStickers.add(item);
        }
        if (comicStickers.size() >= 24) {
            comicStickers.clear();
        }
        // Comic items: index 10 gets comic_01 again and index 20 gets it a third time, each as a
        // separate item.
        for (int i4 = 0; i4 < comicIds.length; i4++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", comicIds[i4], DebugLog.concat("contdada ", i4), i4, comicIds[i4]);
            comicStickers.add(item);
        }
        if (emojiStickers.size() >= 24) {
            emojiStickers.clear();
        }
        // Emoji items, one per id, indexes 0 to 23.
        for (int i5 = 0; i5 < emojiIds.length; i5++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", emojiIds[i5], DebugLog.concat("contdada ", i5), i5, emojiIds[i5]);
            emojiStickers.add(item);
        }
        if (glassesStickers.size() >= 24) {
            glassesStickers.clear();
        }
        // Glasses items, one per id, indexes 0 to 23.
        for (int i6 = 0; i6 < glassesIds.length; i6++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", glassesIds[i6], DebugLog.concat("contdada ", i6), i6, glassesIds[i6]);
            glassesStickers.add(item);
        }
        if (hatStickers.size() >= 24) {
            hatStickers.clear();
        }
        // Hat items, one per id, indexes 0 to 23.
        for (int i7 = 0; i7 < hatIds.length; i7++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", hatIds[i7], DebugLog.concat("contdada ", i7), i7, hatIds[i7]);
            hatStickers.add(item);
        }
        if (loveStickers.size() >= 24) {
            loveStickers.clear();
        }
        // Love items, one per id, indexes 0 to 23.
        for (int i8 = 0; i8 < loveIds.length; i8++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", loveIds[i8], DebugLog.concat("contdada ", i8), i8, loveIds[i8]);
            loveStickers.add(item);
        }
        if (monsterStickers.size() >= 24) {
            monsterStickers.clear();
        }
        // Monster items, one per id, indexes 0 to 23.
        for (int i9 = 0; i9 < monsterIds.length; i9++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", monsterIds[i9], DebugLog.concat("contdada ", i9), i9, monsterIds[i9]);
            monsterStickers.add(item);
        }
        if (flowerCrownStickers.size() >= 24) {
            flowerCrownStickers.clear();
        }
        // Flower crown items: index 2 holds snap_flower_crown_3, because the array lists crowns 0,
        // 1, 3 and onward.
        for (int i10 = 0; i10 < flowerCrownIds.length; i10++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", flowerCrownIds[i10], DebugLog.concat("contdada ", i10), i10, flowerCrownIds[i10]);
            flowerCrownStickers.add(item);
        }
        if (tbStickers.size() >= 24) {
            tbStickers.clear();
        }
        // tb items: indexes 22 and 23 both carry tb_28 but stay separate items with different
        // indexes.
        for (int i11 = 0; i11 < tbIds.length; i11++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", tbIds[i11], DebugLog.concat("contdada ", i11), i11, tbIds[i11]);
            tbStickers.add(item);
        }
        if (wigStickers.size() >= 24) {
            wigStickers.clear();
        }
        // Wig items, one per id, indexes 0 to 23.
        for (int i12 = 0; i12 < wigIds.length; i12++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", wigIds[i12], DebugLog.concat("contdada ", i12), i12, wigIds[i12]);
            wigStickers.add(item);
        }
        if (animStickers.size() >= 24) {
            animStickers.clear();
        }
        // Anim items, one per id, indexes 0 to 23.
        for (int i13 = 0; i13 < animIds.length; i13++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", animIds[i13], DebugLog.concat("contdada ", i13), i13, animIds[i13]);
            animStickers.add(item);
        }
        if (vehicleStickers.size() >= 24) {
            vehicleStickers.clear();
        }
        // Vehicle items, one per id, indexes 0 to 23.
        for (int i14 = 0; i14 < vehicleIds.length; i14++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", vehicleIds[i14], DebugLog.concat("contdada ", i14), i14, vehicleIds[i14]);
            vehicleStickers.add(item);
        }
        if (birthStickers.size() >= 24) {
            birthStickers.clear();
        }
        // Birth items, one per id, indexes 0 to 23.
        for (int i15 = 0; i15 < birthIds.length; i15++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", birthIds[i15], DebugLog.concat("contdada ", i15), i15, birthIds[i15]);
            birthStickers.add(item);
        }
        if (birdStickers.size() >= 24) {
            birdStickers.clear();
        }
        // Bird items, one per id, indexes 0 to 23.
        for (int i16 = 0; i16 < birdIds.length; i16++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", birdIds[i16], DebugLog.concat("contdada ", i16), i16, birdIds[i16]);
            birdStickers.add(item);
        }
        if (cfStickers.size() >= 24) {
            cfStickers.clear();
        }
        // cf items, one per id, indexes 0 to 23.
        for (int i17 = 0; i17 < cfIds.length; i17++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", cfIds[i17], DebugLog.concat("contdada ", i17), i17, cfIds[i17]);
            cfStickers.add(item);
        }
        if (gmStickers.size() >= 24) {
            gmStickers.clear();
        }
        // gm items, one per id, indexes 0 to 23.
        for (int i18 = 0; i18 < gmIds.length; i18++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", gmIds[i18], DebugLog.concat("contdada ", i18), i18, gmIds[i18]);
            gmStickers.add(item);
        }
        if (miStickers.size() >= 24) {
            miStickers.clear();
        }
        // mi items, one per id, indexes 0 to 23.
        for (int i19 = 0; i19 < miIds.length; i19++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", miIds[i19], DebugLog.concat("contdada ", i19), i19, miIds[i19]);
            miStickers.add(item);
        }
        if (faStickers.size() >= 24) {
            faStickers.clear();
        }
        // fa items, the last list filled. All twenty lists hold 24 items before any adapter wraps
        // them.
        for (int i20 = 0; i20 < faIds.length; i20++) {
            StickerItem item = LerpAndStickerCell.stickerCell("k:asasas ", faIds[i20], DebugLog.concat("contdada ", i20), i20, faIds[i20]);
            faStickers.add(item);
        }
        // Each grid goes through the same steps. It gets its own adapter over its list, a
        // four-span staggered layout manager that replaces the three-column one set earlier, a
        // cleared background, and then the listener. attachAdapterListener is called right after
        // each assignment because the next block overwrites stickerAdapter.
        this.stickerAdapter = new StickerGalleryAdapter(this.letterStickers);
        StaggeredGridLayoutManager manager20 = new StaggeredGridLayoutManager(4, 1);
        this.mainRecycler.setLayoutManager(manager20);
        // setBackground(null) removes any background the layout gave the grid, so the grid area
        // shows through behind the cells.
        this.mainRecycler.setBackground(null);
        this.mainRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();

        // Accessory grid: new adapter over accessoryStickers, four spans, listener attached before
        // the field moves on.
        this.stickerAdapter = new StickerGalleryAdapter(this.accessoryStickers);
        StaggeredGridLayoutManager manager21 = new StaggeredGridLayoutManager(4, 1);
        this.accessoryRecycler.setLayoutManager(manager21);
        this.accessoryRecycler.setBackground(null);
        this.accessoryRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();

        // Beard grid, same steps. Its adapter replaces the accessory one in stickerAdapter, but
        // the accessory grid keeps its own adapter.
        this.stickerAdapter = new StickerGalleryAdapter(this.beardStickers);
        StaggeredGridLayoutManager manager22 = new StaggeredGridLayoutManager(4, 1);
        this.beardRecycler.setLayoutManager(manager22);
        this.beardRecycler.setBackground(null);
        this.beardRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();

        // Comic grid, same steps over comicStickers.
        this.stickerAdapter = new StickerGalleryAdapter(this.comicStickers);
        StaggeredGridLayoutManager manager23 = new StaggeredGridLayoutManager(4, 1);
        this.comicRecycler.setLayoutManager(manager23);
        this.comicRecycler.setBackground(null);
        this.comicRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();

        // Emoji grid, same steps over emojiStickers.
        this.stickerAdapter = new StickerGalleryAdapter(this.emojiStickers);
        StaggeredGridLayoutManager manager24 = new StaggeredGridLayoutManager(4, 1);
        this.emojiRecycler.setLayoutManager(manager24);
        this.emojiRecycler.setBackground(null);
        this.emojiRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();

        // Glasses grid, same steps over glassesStickers.
        this.stickerAdapter = new StickerGalleryAdapter(this.glassesStickers);
        StaggeredGridLayoutManager manager25 = new StaggeredGridLayoutManager(4, 1);
        this.glassesRecycler.setLayoutManager(manager25);
        this.glassesRecycler.setBackground(null);
        this.glassesRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();

        // Hat grid, same steps over hatStickers.
        this.stickerAdapter = new StickerGalleryAdapter(this.hatStickers);
        StaggeredGridLayoutManager manager26 = new StaggeredGridLayoutManager(4, 1);
        this.hatRecycler.setLayoutManager(manager26);
        this.hatRecycler.setBackground(null);
        this.hatRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();

        // Love grid, same steps over loveStickers.
        this.stickerAdapter = new StickerGalleryAdapter(this.loveStickers);
        StaggeredGridLayoutManager manager27 = new StaggeredGridLayoutManager(4, 1);
        this.loveRecycler.setLayoutManager(manager27);
        this.loveRecycler.setBackground(null);
        this.loveRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();

        // Monster grid, same steps over monsterStickers.
        this.stickerAdapter = new StickerGalleryAdapter(this.monsterStickers);
        StaggeredGridLayoutManager manager28 = new StaggeredGridLayoutManager(4, 1);
        this.monsterRecycler.setLayoutManager(manager28);
        this.monsterRecycler.setBackground(null);
        this.monsterRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();

        // Flower crown grid, same steps over flowerCrownStickers.
        this.stickerAdapter = new StickerGalleryAdapter(this.flowerCrownStickers);
        StaggeredGridLayoutManager manager29 = new StaggeredGridLayoutManager(4, 1);
        this.flowerCrownRecycler.setLayoutManager(manager29);
        this.flowerCrownRecycler.setBackground(null);
        this.flowerCrownRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();

        // tb grid, same steps over tbStickers.
        this.stickerAdapter = new StickerGalleryAdapter(this.tbStickers);
        StaggeredGridLayoutManager manager30 = new StaggeredGridLayoutManager(4, 1);
        this.tbRecycler.setLayoutManager(manager30);
        this.tbRecycler.setBackground(null);
        this.tbRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();

        // Wig grid, the last one configured inline; the remaining eight use helper methods.
        this.stickerAdapter = new StickerGalleryAdapter(this.wigStickers);
        StaggeredGridLayoutManager manager31 = new StaggeredGridLayoutManager(4, 1);
        this.wigRecycler.setLayoutManager(manager31);
        this.wigRecycler.setBackground(null);
        this.wigRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();

        // The last eight grids are set up through helper methods that follow the same
        // adapter-then-listener order. They must run after their lists are filled above, and
        // setupFaRecycler runs last, leaving its adapter in stickerAdapter.
        setupAnimRecycler();
        setupVehicleRecycler();
        setupBirthRecycler();
        setupBirdRecycler();
        setupCfRecycler();
        setupGmRecycler();
        setupMiRecycler();
        setupFaRecycler();

    }

    /**
     * Wires the anim grid to a new adapter over animStickers with a four-span staggered layout. It
     * then attaches the listener while that adapter is still the one in stickerAdapter. Calling it
     * before onCreate has found animRecycler would fail on the null field.
     */
    public final void setupAnimRecycler() {
        this.stickerAdapter = new StickerGalleryAdapter(this.animStickers);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, 1);
        this.animRecycler.setLayoutManager(manager);
        this.animRecycler.setBackground(null);
        this.animRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();
    }

    /**
     * Wires the vehicle grid to a new adapter over vehicleStickers with four spans. The listener
     * goes on this adapter before any later setup call replaces the field.
     */
    public final void setupVehicleRecycler() {
        this.stickerAdapter = new StickerGalleryAdapter(this.vehicleStickers);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, 1);
        this.vehicleRecycler.setLayoutManager(manager);
        this.vehicleRecycler.setBackground(null);
        this.vehicleRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();
    }

    /**
     * Wires the birth grid to a new adapter over birthStickers. Unlike every other grid it uses
     * three spans, so its 24 cells form eight rows instead of six.
     */
    public final void setupBirthRecycler() {
        this.stickerAdapter = new StickerGalleryAdapter(this.birthStickers);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, 1);
        this.birthRecycler.setLayoutManager(manager);
        this.birthRecycler.setBackground(null);
        this.birthRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();
    }

    /**
     * Wires the bird grid to a new adapter over birdStickers with four spans and attaches the
     * listener.
     */
    public final void setupBirdRecycler() {
        this.stickerAdapter = new StickerGalleryAdapter(this.birdStickers);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, 1);
        this.birdRecycler.setLayoutManager(manager);
        this.birdRecycler.setBackground(null);
        this.birdRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();
    }

    /**
     * Wires the cf grid to a new adapter over cfStickers with four spans and attaches the
     * listener.
     */
    public final void setupCfRecycler() {
        this.stickerAdapter = new StickerGalleryAdapter(this.cfStickers);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, 1);
        this.cfRecycler.setLayoutManager(manager);
        this.cfRecycler.setBackground(null);
        this.cfRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();
    }

    /**
     * Wires the gm grid to a new adapter over gmStickers with four spans and attaches the
     * listener.
     */
    public final void setupGmRecycler() {
        this.stickerAdapter = new StickerGalleryAdapter(this.gmStickers);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, 1);
        this.gmRecycler.setLayoutManager(manager);
        this.gmRecycler.setBackground(null);
        this.gmRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();
    }

    /**
     * Wires the mi grid to a new adapter over miStickers with four spans and attaches the
     * listener.
     */
    public final void setupMiRecycler() {
        this.stickerAdapter = new StickerGalleryAdapter(this.miStickers);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, 1);
        this.miRecycler.setLayoutManager(manager);
        this.miRecycler.setBackground(null);
        this.miRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();
    }

    /**
     * Wires the fa grid to a new adapter over faStickers with four spans. As the last setup call,
     * it leaves this adapter in stickerAdapter after onCreate.
     */
    public final void setupFaRecycler() {
        this.stickerAdapter = new StickerGalleryAdapter(this.faStickers);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, 1);
        this.faRecycler.setLayoutManager(manager);
        this.faRecycler.setBackground(null);
        this.faRecycler.setAdapter(this.stickerAdapter);
        attachAdapterListener();
    }

    /**
     * Deletes a file or a whole directory tree, children first, because File.delete removes only
     * empty directories. Returns true only if every entry and the directory itself were deleted.
     * On the first failure it returns false at once and leaves the remaining entries in place.
     * Null, or a path that is neither a directory nor a file, such as a missing path, gives false.
     */
    public final boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            File file = dir;
            // Example: a directory holding a.txt and an empty folder sub is handled in three
            // steps. The recursion deletes a.txt, then deletes sub after finding it empty, then
            // deletes the directory and returns that delete's result.
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                // Each child is resolved against the parent directory, so the names returned by
                // list are relative.
                if (!deleteRecursively(new File(file, children[i]))) {
                    return false;
                }
            }
            // Reached only after every child was deleted, so the directory should be empty when
            // delete is called.
            return file.delete();
        } else if (dir == null || !dir.isFile()) {
            // Covers null and any path that is neither a directory nor a regular file, including
            // one that does not exist.
            return false;
        } else {
            // A plain file is removed with a single delete, whose boolean result is returned as
            // is.
            return dir.delete();
        }
    }

    /** Tells the sticker grids which screen a tapped sticker is returned from. */
    public static final class StickerPickCallback implements StickerGalleryAdapter.Callback {
        /**
         * Activity the callback was created for; it is set once in the constructor and never
         * changed.
         */
        public final StickerActivity1 outer;

        /**
         * A new instance is created for every grid by attachAdapterListener, each time with the
         * same activity.
         */
        public StickerPickCallback(StickerActivity1 outer) {
            this.outer = outer;
        }
    }

    /** Tells the crop dialog which screen the cut-out is returned from. */
    public static final class CropResultListener implements CropDialog.CropListener {
        /**
         * Activity that owns the crop dialog; it is fixed at construction.
         */
        public final StickerActivity1 outer;

        /**
         * Built once in onCreate and stored as the dialog's cropListener before any photo can be
         * picked.
         */
        public CropResultListener(StickerActivity1 outer) {
            this.outer = outer;
        }
    }
}
