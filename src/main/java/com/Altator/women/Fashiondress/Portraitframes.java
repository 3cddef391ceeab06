package com.Altator.women.Fashiondress;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.crop.BubbleView;
import app.crop.EditableFrame;
import app.crop.FrameTextDialog;
import app.ui.AppState;
import app.ui.FrameEventHandler;

/**
 * Puts the user's cut-out photo (AppState.stickerBitmap) under a frame (AppState.selectedBitmap),
 * the twin of Portraitbg: the photo moves with PortraitframesTouchListener, stickers and text bubbles
 * go on top, the frame strip changes the frame (every third one unlocked by a rewarded ad), the
 * getpic sticker tile cuts out a new photo, Cut lasso-crops the photo, and Save opens
 * PhotoShareActivity on the flattened picture.
 */
public class Portraitframes extends RewardedStripActivity {
    /** The user's photo; its parent hosts the stickers and bubbles. */
    public static ImageView imageView;
    /** "Add your photo" hint, shown while there is no photo. */
    public static View placeholderView;
    /** Stickers and bubbles in z-order. */
    public static ArrayList<View> stickerViews = new ArrayList<>();
    public static EditableFrame activeFrame;
    public static BubbleView activeBubble;

    /** Same order as the Frames tab, so positions and unlocked ids match. */
    public final int[] frameIds = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5,
            R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10, R.drawable.f11, R.drawable.f12,
            R.drawable.f13, R.drawable.f14, R.drawable.f15, R.drawable.f16, R.drawable.f17, R.drawable.f18,
            R.drawable.f19, R.drawable.f20};

    public ImageView frameImage;
    public ViewGroup frameContainer;
    public FrameAdapter frameAdapter;
    public FrameTextDialog editDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portraitframes);
        stickerViews.clear();
        activeFrame = null;
        activeBubble = null;
        frameContainer = findViewById(R.id.sticker_layout);
        frameImage = findViewById(R.id.frame_image);
        imageView = findViewById(R.id.user_image);
        placeholderView = findViewById(R.id.placeholder);
        if (AppState.selectedBitmap != null) {
            frameImage.setImageBitmap(AppState.selectedBitmap);
        } else {
            applyFrame(this, AppState.pendingId);
        }
        if (AppState.stickerBitmap != null) {
            imageView.setImageBitmap(AppState.stickerBitmap);
            placeholderView.setVisibility(View.GONE);
        }
        imageView.setOnTouchListener(new PortraitframesTouchListener());
        placeholderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StickerCategoryListener(Portraitframes.this).onItemClick(R.drawable.getpic);
            }
        });

        frameAdapter = new FrameAdapter(suitItems(frameIds));
        frameAdapter.listener = new FrameSelectCallback(this);
        setUpStrip(R.id.frame_list, frameAdapter);

        ImageGalleryAdapter stickers = new ImageGalleryAdapter(suitItems(Portraitbg.stickerIds));
        stickers.itemClickListener = new StickerCategoryListener(this);
        setUpStrip(R.id.sticker_list, stickers);

        editDialog = new FrameTextDialog(this);
        editDialog.listener = new FrameBubbleHandler();
        findViewById(R.id.btn_cut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Portraitbg.cutPhoto(Portraitframes.this, imageView);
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
                Portraitbg.save(Portraitframes.this, frameContainer);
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
        bubble.setOperationListener(new FrameEventHandler(this, bubble));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        frameContainer.addView(bubble, params);
        stickerViews.add(bubble);
        Portraitbg.endEditing(activeFrame, activeBubble);
        activeBubble = bubble;
        bubble.setInEdit(true);
        editDialog.bindBubble(bubble);
        editDialog.show();
    }

    /** Before the photo picker opens: the picked photo becomes the user's photo. */
    public void prepareImagePick() {
        AppState.selectedFrame = 0;
        Portraitbg.endEditing(activeFrame, activeBubble);
    }

    public static void applyFrame(Portraitframes activity, int position) {
        AppState.pendingId = position;
        AppState.selectedBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.frameIds[position]);
        activity.frameImage.setImageBitmap(AppState.selectedBitmap);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the eraser (done or cancelled; a picker result is delivered only after this):
        // later picks elsewhere must not come here.
        if (AppState.adState == 3) {
            AppState.adState = 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap picked = Portraitbg.decodePicked(this, data.getData());
        if (picked != null) {
            // The cut-out comes back through ResultCountDown/ResultAdCallback (adState 3).
            Portraitbg.cutOut(this, picked, 3);
        }
    }
}
