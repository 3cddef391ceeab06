package com.Altator.women.Fashiondress.HVDactivities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.ImageGalleryAdapter;
import com.Altator.women.Fashiondress.Portraitbg;
import com.Altator.women.Fashiondress.R;

import java.util.ArrayList;

import app.sticker3.StickerManager;
import app.sticker3.TransformableSticker;
import app.ui.AppState;
import app.ui.SuitItem;
import editing.BitmapProcessor;
import pickers.FrameSelector;

/**
 * Mirror screen: the photo (AppState.frameBitmap) shown with its left half mirrored onto the right,
 * a frame from the frame strip over it (entry 0 takes it off) and stickers from the sticker strip.
 * Stickers are edited on an overlay (stickerOverlay, a StickerManager's container); Apply draws them
 * into the picture, kept relative to it, Cancel keeps the ones applied before. A later sticker
 * reopens the overlay with the applied stickers editable again.
 */
public class MirrorImageActivity extends AppCompatActivity {
    /** Longest side of the photo on the canvas. */
    static final int MAX_SIDE = 1280;

    public MirrorCanvasView mirrorView;
    public Bitmap mirrorBitmap;
    public RelativeLayout mirrorLayout;
    public View stickerOverlay;
    public StickerManager stickerManager;
    /** Applied stickers, drawn by mirrorView while stickersApplied. */
    public ArrayList<TransformableSticker> stickers;
    public boolean stickersApplied = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror_image);
        mirrorLayout = findViewById(R.id.layout_mirror_activity);
        mirrorView = new MirrorCanvasView(this);
        mirrorLayout.addView(mirrorView, 0, new RelativeLayout.LayoutParams(-1, -1));
        new FrameSelector(findViewById(R.id.mirror_frame_list), new FrameSelectionListener(this));

        ArrayList<Object> items = new ArrayList<>();
        // Entry 0 of the portrait editors' strip picks a photo, which this screen does not.
        for (int i = 1; i < Portraitbg.stickerIds.length; i++) {
            items.add(new SuitItem(i, Portraitbg.stickerIds[i]));
        }
        ImageGalleryAdapter stickerAdapter = new ImageGalleryAdapter(items);
        stickerAdapter.itemClickListener = new ImageGalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                addSticker(i);
            }
        };
        RecyclerView stickerList = findViewById(R.id.mirror_sticker_list);
        stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerList.setAdapter(stickerAdapter);

        findViewById(R.id.mirror_sticker_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editingStickers()) {
                    stickerManager.apply();
                }
            }
        });
        findViewById(R.id.mirror_sticker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editingStickers()) {
                    stickerManager.cancel();
                }
            }
        });
        if (AppState.frameBitmap != null) {
            new BitmapProcessor(MAX_SIDE, new MirrorBitmapListener(this)).execute(AppState.frameBitmap);
        }
    }

    boolean editingStickers() {
        return stickerOverlay != null && stickerOverlay.getParent() != null;
    }

    /** Adds a sticker on the overlay, opening it first with the applied stickers where they are. */
    public void addSticker(int resId) {
        if (!editingStickers()) {
            stickerManager = new StickerManager(this, new MirrorStickersListener(this));
            if (stickers != null) {
                for (TransformableSticker sticker : stickers) {
                    Matrix onScreen = new Matrix(mirrorView.viewMatrix);
                    onScreen.preConcat(sticker.relativeMatrix);
                    stickerManager.add(sticker, onScreen);
                }
            }
            stickerOverlay = stickerManager.container;
            mirrorLayout.addView(stickerOverlay, new RelativeLayout.LayoutParams(-1, -1));
            stickersApplied = false;
            mirrorView.invalidate();
        }
        stickerManager.add(new TransformableSticker(ContextCompat.getDrawable(this, resId)), null);
    }

    /**
     * Draws mirrorBitmap fitted into the view (viewMatrix maps it there) with its left half mirrored
     * onto the right, frameBitmap stretched over it, then the applied stickers.
     */
    public class MirrorCanvasView extends View {
        public final Matrix viewMatrix = new Matrix();
        public Bitmap frameBitmap;
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private Bitmap source;
        private Bitmap leftHalf;

        public MirrorCanvasView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Bitmap bitmap = mirrorBitmap;
            if (bitmap == null) {
                return;
            }
            if (bitmap != source) {
                // The left half on its own, so that smoothing at the seam reads no pixel of the right.
                source = bitmap;
                leftHalf = Bitmap.createBitmap(bitmap, 0, 0, (bitmap.getWidth() + 1) / 2, bitmap.getHeight());
            }
            RectF picture = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            viewMatrix.setRectToRect(picture, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            float half = bitmap.getWidth() / 2f;
            canvas.save();
            canvas.concat(viewMatrix);
            canvas.drawBitmap(leftHalf, 0, 0, paint);
            canvas.save();
            canvas.scale(-1, 1, half, 0);
            canvas.drawBitmap(leftHalf, 0, 0, paint);
            canvas.restore();
            if (frameBitmap != null) {
                canvas.drawBitmap(frameBitmap, null, picture, paint);
            }
            if (stickersApplied && stickers != null) {
                for (TransformableSticker sticker : stickers) {
                    canvas.save();
                    canvas.concat(sticker.relativeMatrix);
                    sticker.drawable.draw(canvas);
                    canvas.restore();
                }
            }
            canvas.restore();
        }
    }
}
