/*
 * Lets the user trace a free-hand outline over a scaled copy of AppState.backgroundBitmap and
 * hands the cut-out back to the StickerActivity1 behind cropListener. The constructor builds the
 * views and, when a background bitmap exists, scales it with scaleBitmap into the static ourBitmap
 * and puts a CropView into cropContainer through updateCropView. Reset and cut rebuild that
 * CropView, and zoom moves touch handling to the container. Done masks ourBitmap with the traced
 * CropView.points, trims the result to its visible pixels and returns it as PNG bytes. onStop
 * clears the static cropView and ourBitmap, and onStart rebuilds them when the dialog shows again.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Altator.women.Fashiondress.BackgroundTouchListener;
import com.Altator.women.Fashiondress.HVDactivities.StickerActivity1;
import com.Altator.women.Fashiondress.R;

import java.io.ByteArrayOutputStream;

/**
 * Full-screen translucent dialog for free-hand cropping of AppState.backgroundBitmap. Done
 * sends the result as PNG bytes to the StickerActivity1 caller and finishes that activity.
 */
public final class CropDialog extends Dialog {
    /**
     * Static, so every instance shares it. The button handlers read it through
     * CropDialog.cropView, and onStop sets it to null, which is how onStart knows it must rebuild
     * the view.
     */
    public static CropView cropView;
    /**
     * Done sets this to true only when points were traced, and it then picks SRC_IN when the image
     * is drawn over the mask.
     */
    public boolean cropped;
    public RelativeLayout closeView;
    public final Context context;
    public LinearLayout cutButton;
    /**
     * The scaled working copy that CropView shows and that Done cuts from. Like cropView it is
     * static and is cleared in onStop.
     */
    public static Bitmap ourBitmap;
    public RelativeLayout toolbar;
    public RelativeLayout cropContainer;
    public int imageHeight;
    public int imageWidth;
    public ImageView ourImage;
    public RelativeLayout rootLayout;
    /**
     * Display size in pixels, read only when a background bitmap is present. onStart reuses it to
     * rescale.
     */
    public int screenHeight;
    public int screenWidth;
    public LinearLayout resetButton;
    public LinearLayout zoomButton;
    /**
     * Must be a StickerActivity1.CropResultListener before Done is tapped, because Done casts it
     * to that type and reads its outer activity.
     */
    public CropListener cropListener;

    /**
     * Scales b with its proportion kept, sized from one length. A wide bitmap gets width
     * screenHeight / 1.8, any other gets height screenHeight / 1.4, and the other side follows
     * from the ratio, cut to a whole number. For example, with 1920 a 1500 by 1000 bitmap becomes
     * 1066 by 711, and a 1000 by 1500 one becomes 914 by 1371.
     */
    public static Bitmap scaleBitmap(int screenHeight, Bitmap b) {
        float ratio = b.getWidth() / (float) b.getHeight();
        float bmwdh;
        float bmhg;
        float bitmapRatio = (ratio);
        System.out.println("bitmapRatio" + bitmapRatio);
        // A ratio above 1 means wider than tall, so a square bitmap takes the else branch.
        if (ratio > 1) {
            bmwdh = (float) screenHeight / (float) 1.8;
            bmhg = (int) (bmwdh / bitmapRatio);
        } else {
            bmhg = (float) screenHeight / (float) 1.4;
            bmwdh = (int) (bitmapRatio * bmhg);
        }
        System.out.println("bitmawdh" + bmwdh);
        System.out.println("bitmhgtt" + bmhg);
        return Bitmap.createScaledBitmap(b, (int) bmwdh, (int) (bmhg), true);
    }

    public CropDialog(Context context) {
        // The translucent no-title theme keeps the screen beneath visible around the crop views.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;

        setupViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cut2);
        Context context = this.context;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        toolbar = (RelativeLayout) findViewById(R.id.rl1);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        resetButton = findViewById(R.id.reset);
        // Reset and cut behave the same way. Each highlights its own button, clears the other two,
        // empties the container, resets the current CropView and adds a fresh one sized to
        // ourBitmap.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropView cropView = CropDialog.cropView;
                zoomButton.setBackgroundResource(0);

                resetButton.setBackgroundResource(R.color.primary_dark);
                cutButton.setBackgroundResource(0);
                // The bitmap check keeps the handler away from cropContainer and ourImage, which
                // are only looked up when a bitmap was present at setup.
                if (AppState.backgroundBitmap != null) {
                    cropContainer.removeAllViews();
                    ourImage.setImageBitmap(null);
                    cropView.reset();
                    updateCropView();
                }
            }
        });

        cutButton = (LinearLayout) findViewById(R.id.cut);
        cutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                zoomButton.setBackgroundResource(0);

                resetButton.setBackgroundResource(0);
                cutButton.setBackgroundResource(R.color.primary_dark);
                if (AppState.backgroundBitmap != null) {
                    CropView cropView = CropDialog.cropView;
                    cropContainer.removeAllViews();
                    ourImage.setImageBitmap(null);
                    cropView.reset();
                    updateCropView();
                }
            }
        });

        closeView = (RelativeLayout) findViewById(R.id.closeView);
        // Tapping closeView only hides it.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeView.setVisibility(View.GONE);
            }
        });

        zoomButton = (LinearLayout) findViewById(R.id.zoom);
        // Zoom takes the touch listener off the CropView and gives the container a
        // BackgroundTouchListener, so touches go to the container. Reset or cut later put a new
        // CropView in place.
        zoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomButton.setBackgroundResource(R.color.primary_dark);
                resetButton.setBackgroundResource(0);
                cutButton.setBackgroundResource(0);
                CropView cropView = CropDialog.cropView;
                if (AppState.backgroundBitmap != null) {
                    cropView.setOnTouchListener(null);
                    cropContainer.setOnTouchListener(new BackgroundTouchListener());
                }
            }
        });

        LinearLayout imgBack = (LinearLayout) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (AppState.backgroundBitmap != null) {
            Bitmap bitmap = AppState.backgroundBitmap;
            ourBitmap = bitmap;
            imageWidth = bitmap.getWidth();
            imageHeight = ourBitmap.getHeight();
            System.out.println("width.height" + imageWidth + "ff" + imageHeight);
            cropContainer = (RelativeLayout) findViewById(R.id.crop_it);
            ImageView show = (ImageView) findViewById(R.id.show);
            ourImage = (ImageView) findViewById(R.id.our_image);
            rootLayout = (RelativeLayout) findViewById(R.id.rootRelative);
            // Stays hidden until Done starts producing a result, and is hidden again if the cut
            // comes out empty.
            rootLayout.setVisibility(View.INVISIBLE);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            float px = (float) 1 * ((float) context.getResources().getDisplayMetrics().density);
            // The larger display side goes to scaleBitmap, so on a 1080 by 1920 screen the bitmap
            // is sized from 1920.
            ourBitmap = Math.max(screenWidth, screenHeight) == screenWidth ? scaleBitmap(screenWidth, ourBitmap) : scaleBitmap(screenHeight, ourBitmap);
            cropView = new CropView(context, ourBitmap);
            updateCropView();
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }

        LinearLayout doneView = (LinearLayout) findViewById(R.id.done);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no traced points, the background bitmap is returned unchanged. Otherwise it
                // is first replaced by the trimmed cut-out.
                if (AppState.backgroundBitmap != null) {
                    rootLayout.setVisibility(View.VISIBLE);
                    Bitmap bitmap = CropDialog.ourBitmap;

                    if (CropView.points.size() != 0) {
                        cropped = true;
                        System.out.println("boolean_value" + cropped);
                        boolean z = cropped;
                        System.out.println("ImageCrop=-=-=-=-=-width" + screenWidth + screenHeight);
                        System.out.println("freecrop=-width" + ourBitmap.getWidth() + ourBitmap.getHeight());
                        // A blank bitmap with the same size and config as ourBitmap receives the
                        // mask, so the traced points land on the matching ourBitmap pixels.
                        bitmap = Bitmap.createBitmap(ourBitmap.getWidth(), ourBitmap.getHeight(), ourBitmap.getConfig());
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint();
                        // The blur radius of 20 softens the edge of the filled outline, so the
                        // cut-out fades at its border instead of ending sharply.
                        paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
                        paint.setAntiAlias(true);
                        Path path = new Path();

                        int i = 0;
                        // The first point starts the outline, not (0,0). lineTo joins the traced
                        // points in order, and the default fill style fills the shape.
                        while (i < CropView.points.size()) {
                            if (i == 0) path.moveTo(((Point) CropView.points.get(i)).x, ((Point) CropView.points.get(i)).y);
                            path.lineTo(((Point) CropView.points.get(i)).x, ((Point) CropView.points.get(i)).y);
                            i++;
                        }
                        System.out.println("points" + CropView.points.size());
                        canvas.drawPath(path, paint);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        // cropped was set just above, so SRC_IN is the mode used. ourBitmap is
                        // kept only where the mask was drawn, weighted by the mask's alpha.
                        if (z) {
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        } else {
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                        }
                        canvas.drawBitmap(ourBitmap, 0.0f, 0.0f, paint);
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // i4 and i track the smallest x and y, and i3 and i2 the largest. They
                        // start outside any real pixel, so the first visible pixel sets all four.
                        int i2 = -1;
                        int i3 = -1;
                        int i4 = Integer.MAX_VALUE;
                        i = Integer.MAX_VALUE;
                        // bounding box of the non-transparent pixels
                        for (int y = 0; y < bitmap.getHeight(); y++) {
                            for (int x = 0; x < bitmap.getWidth(); x++) {
                                // A pixel counts when its alpha byte, bits 24 to 31 of the colour,
                                // is above zero. For example, visible pixels only in x 10 to 20
                                // and y 5 to 8 give an 11 by 4 cut at (10, 5).
                                if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                                    if (x < i4) {
                                        i4 = x;
                                    }
                                    if (x > i3) {
                                        i3 = x;
                                    }
                                    if (y < i) {
                                        i = y;
                                    }
                                    if (y > i2) {
                                        i2 = y;
                                    }
                                }
                            }
                        }
                        // When no pixel was visible, the bounds keep their start values and this
                        // test fails. The dialog then hides rootLayout and stays open without a
                        // result.
                        if (i3 >= i4 && i2 >= i) {
                            bitmap = Bitmap.createBitmap(bitmap, i4, i, (i3 - i4) + 1, (i2 - i) + 1);
                        } else {
                            bitmap = null;
                        }

                        if (bitmap == null) {
                            rootLayout.setVisibility(View.INVISIBLE);
                            return;
                        }
                        // The trimmed cut-out replaces the shared background bitmap and is the
                        // image sent back below.
                        AppState.backgroundBitmap = bitmap;
                    }
                    CropDialog cropDialog = CropDialog.this;
                    CropListener cropListener = cropDialog.cropListener;

                    Bitmap bitmap2 = AppState.backgroundBitmap;
                    // The cast needs cropListener to be a StickerActivity1.CropResultListener,
                    // whose outer activity receives the result.
                    StickerActivity1.CropResultListener listener = (StickerActivity1.CropResultListener) cropListener;
                    StickerActivity1 activity = listener.outer;
                    Context self = activity.self;

                    try {
                        // Clears the activity's cache directory before the result is returned.
                        activity.deleteRecursively(self.getCacheDir());
                    } catch (Exception ignored) {
                        // a failed cache clean-up does not stop returning the image
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG keeps the transparency around the cut, and the quality value 100 has no
                    // effect for this lossless format.
                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    Intent intent = new Intent();
                    intent.putExtra("image", byteArray);
                    // The bytes go to the activity's caller under the "image" key, and then the
                    // activity and this dialog both close.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();

                    cropDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Acts only after onStop has cleared cropView while the container and a bitmap exist. It
        // rescales from the larger display side and adds a new CropView. On the first show the
        // constructor's CropView is still set, so nothing happens.
        if (cropView == null && cropContainer != null && AppState.backgroundBitmap != null) {
            ourBitmap = scaleBitmap(Math.max(screenWidth, screenHeight), AppState.backgroundBitmap);
            cropContainer.removeAllViews();
            updateCropView();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping the static references when the dialog stops is what lets onStart detect that it
        // must rebuild.
        cropView = null;
        ourBitmap = null;
    }

    public void updateCropView() {
        // Sizes cropContainer to exactly ourBitmap and adds a new CropView over it, so ourBitmap
        // must be set. Reset, cut and onStart empty the container first, so the old CropView is
        // gone before the new one is added.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cropContainer.getLayoutParams();
        params.height = ourBitmap.getHeight();
        params.width = ourBitmap.getWidth();
        cropContainer.setLayoutParams(params);
        cropView = new CropView(context, ourBitmap);
        cropContainer.addView(cropView);
    }

    /**
     * Has no methods. Done only uses it by casting to StickerActivity1.CropResultListener.
     */
    public interface CropListener {
    }
}
