package com.Altator.women.Fashiondress;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.util.ArrayList;

import app.crop.BgTextDialog;
import app.crop.BubbleView;
import app.crop.CropDialog;
import app.crop.EditableFrame;
import app.ui.AppState;
import app.ui.StickerViewListener;
import app.ui.SuitItem;

/**
 * Puts the user's cut-out photo (AppState.stickerBitmap) on a background (AppState.selectedBitmap).
 * The photo is moved, scaled and turned with PortraitbgTouchListener; stickers (EditableFrame) and
 * text bubbles (BubbleView) go on top. The background strip can also take a gallery picture (getbg
 * tile), the sticker strip a new photo of the user (getpic tile, cut out in StickerEraseActivity,
 * which hands it back through the static imageView). Cut lasso-crops the photo (CropDialog). Save
 * flattens the picture into AppState.cropBitmap and opens PhotoShareActivity.
 */
public class Portraitbg extends RewardedStripActivity {
    /** The user's photo; its parent hosts the stickers and bubbles. */
    public static ImageView imageView;
    /** "Add your photo" hint, shown while there is no photo. */
    public static View placeholderView;
    /** Stickers and bubbles in z-order. */
    public static ArrayList<View> stickerViews = new ArrayList<>();
    public static EditableFrame activeFrame;
    public static BubbleView activeBubble;

    /** Sticker strip of both portrait editors; entry 0 picks a new photo. */
    public static final int[] stickerIds = {R.drawable.getpic, R.drawable.love_01, R.drawable.love_02,
            R.drawable.love_03, R.drawable.love_04, R.drawable.love_05, R.drawable.love_06, R.drawable.hat_01,
            R.drawable.hat_02, R.drawable.hat_03, R.drawable.hat_04, R.drawable.hat_05, R.drawable.hat_06};

    /** Same order as the Backgrounds tab, so positions and unlocked ids match. */
    public final int[] backgroundIds = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5,
            R.drawable.p6, R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10, R.drawable.p11, R.drawable.p12,
            R.drawable.p13, R.drawable.p14, R.drawable.p15, R.drawable.p16, R.drawable.p17, R.drawable.p18,
            R.drawable.p19, R.drawable.p20};

    public ImageView backgroundView;
    public ViewGroup stickerLayout;
    public BackgroundAdapter adapter;
    public BgTextDialog stickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portraitbg);
        stickerViews.clear();
        activeFrame = null;
        activeBubble = null;
        stickerLayout = findViewById(R.id.sticker_layout);
        backgroundView = findViewById(R.id.bg_image);
        imageView = findViewById(R.id.user_image);
        placeholderView = findViewById(R.id.placeholder);
        if (AppState.selectedBitmap != null) {
            backgroundView.setImageBitmap(AppState.selectedBitmap);
        } else {
            selectBackground(this, AppState.pendingId);
        }
        if (AppState.stickerBitmap != null) {
            imageView.setImageBitmap(AppState.stickerBitmap);
            placeholderView.setVisibility(View.GONE);
        }
        imageView.setOnTouchListener(new PortraitbgTouchListener());
        placeholderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StickerCategoryListener2(Portraitbg.this).onItemClick(R.drawable.getpic);
            }
        });

        ArrayList<SuitItem> backgrounds = suitItems(backgroundIds);
        backgrounds.add(new SuitItem(backgroundIds.length, R.drawable.getbg));
        adapter = new BackgroundAdapter(backgrounds);
        adapter.listener = new PortraitbgCallback(this);
        setUpStrip(R.id.bg_list, adapter);

        ImageGalleryAdapter stickers = new ImageGalleryAdapter(suitItems(stickerIds));
        stickers.itemClickListener = new StickerCategoryListener2(this);
        setUpStrip(R.id.sticker_list, stickers);

        stickerDialog = new BgTextDialog(this);
        stickerDialog.listener = new BgBubbleHandler();
        findViewById(R.id.btn_cut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cutPhoto(Portraitbg.this, imageView);
            }
        });
        findViewById(R.id.btn_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBubble();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(Portraitbg.this, stickerLayout);
            }
        });
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadRewardedAd();
    }

    /** Adds an empty text bubble and opens the text dialog on it. */
    public void addBubble() {
        BubbleView bubble = new BubbleView(this);
        bubble.setOperationListener(new StickerViewListener(this, bubble));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        stickerLayout.addView(bubble, params);
        stickerViews.add(bubble);
        endEditing();
        activeBubble = bubble;
        bubble.setInEdit(true);
        stickerDialog.bindBubble(bubble);
        stickerDialog.show();
    }

    static void endEditing(EditableFrame frame, BubbleView bubble) {
        if (frame != null) {
            frame.setInEdit(false);
        }
        if (bubble != null) {
            bubble.setInEdit(false);
        }
    }

    void endEditing() {
        endEditing(activeFrame, activeBubble);
    }

    /** Lasso-crops the user's photo in a CropDialog; the cut becomes the photo. */
    static void cutPhoto(Context context, ImageView photo) {
        if (AppState.stickerBitmap == null) {
            return;
        }
        AppState.backgroundBitmap = AppState.stickerBitmap;
        CropDialog dialog = new CropDialog(context);
        dialog.listener = new CropDialog.CropListener() {
            @Override
            public void onCropped(Bitmap image) {
                if (image != null) {
                    AppState.stickerBitmap = image;
                    photo.setImageBitmap(image);
                }
            }
        };
        dialog.show();
    }

    /** Ends all editing, flattens the picture into AppState.cropBitmap and opens the share screen. */
    static void save(AppCompatActivity activity, ViewGroup picture) {
        for (int i = 0; i < picture.getChildCount(); i++) {
            View child = picture.getChildAt(i);
            if (child instanceof EditableFrame) {
                ((EditableFrame) child).setInEdit(false);
            } else if (child instanceof BubbleView) {
                ((BubbleView) child).setInEdit(false);
            }
        }
        View hint = picture.findViewById(R.id.placeholder);
        int hintVisibility = hint.getVisibility();
        hint.setVisibility(View.INVISIBLE);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, picture.getWidth()), Math.max(1, picture.getHeight()),
                Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(bitmap));
        hint.setVisibility(hintVisibility);
        AppState.cropBitmap = bitmap;
        activity.startActivity(new Intent(activity, PhotoShareActivity.class));
    }

    /** Before the background picker opens (AppState.selectedFrame is set to 1 by the caller). */
    public void prepareBackgroundPick() {
        endEditing();
    }

    /** Before the photo picker opens: the picked photo becomes the user's photo. */
    public void prepareGalleryPick() {
        AppState.selectedFrame = 0;
        endEditing();
    }

    public static void selectBackground(Portraitbg activity, int position) {
        AppState.pendingId = position;
        AppState.selectedBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.backgroundIds[position]);
        activity.backgroundView.setImageBitmap(AppState.selectedBitmap);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the eraser (done or cancelled; a picker result is delivered only after this):
        // later picks elsewhere must not come here.
        if (AppState.adState == 1) {
            AppState.adState = 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap picked = decodePicked(this, data.getData());
        if (picked == null) {
            return;
        }
        if (AppState.selectedFrame == 1) {
            AppState.selectedFrame = 0;
            AppState.selectedBitmap = picked;
            backgroundView.setImageBitmap(picked);
        } else {
            // The cut-out comes back through ResultCountDown/ResultAdCallback (adState 1).
            cutOut(this, picked, 1);
        }
    }

    /** Opens the eraser on a picked photo; its result goes to the screen named by adState. */
    static void cutOut(Context context, Bitmap picked, int adState) {
        StickerEraseActivity.cachedBitmap = picked;
        AppState.adState = adState;
        context.startActivity(new Intent(context, StickerEraseActivity.class));
    }

    /** Decodes a picked image, halving its size until the longer side is at most 1600 px. */
    static Bitmap decodePicked(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1600) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
