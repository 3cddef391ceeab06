// Stand-in for Google's CameraView library (com.google.android.cameraview), which is not served.
// No camera is opened: the preview shows the frame the run provides (setStandInFrame, e.g. from a
// test) or a plain grey frame, and takePicture() hands that frame as JPEG bytes to the callbacks.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class CameraView extends FrameLayout {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    private static Bitmap standInFrame;

    private final ArrayList<Callback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView preview;
    private boolean opened;
    private int facing = FACING_BACK;

    /** The frame every CameraView shows and delivers from now on; null means a plain grey frame. */
    public static void setStandInFrame(Bitmap frame) {
        standInFrame = frame;
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static Bitmap frame() {
        if (standInFrame != null) {
            return standInFrame;
        }
        Bitmap grey = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        return grey;
    }

    public void start() {
        opened = true;
        preview.setImageBitmap(frame());
    }

    public void stop() {
        opened = false;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }

    /** Delivers the current frame as JPEG bytes to onPictureTaken, posted to the main thread. */
    public void takePicture() {
        if (!opened) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame().compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] jpeg = out.toByteArray();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Callback c : new ArrayList<>(callbacks)) c.onPictureTaken(CameraView.this, jpeg);
            }
        });
    }

    /** Camera events, as in the library. */
    public abstract static class Callback {
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
