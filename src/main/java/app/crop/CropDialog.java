/*
 * Shows a full-screen dialog where the user draws a freehand outline over the shared background
 * picture and gets back only the part it encloses. On setup the picture from AppState is scaled to
 * the screen, wrapped in a CropPathView and placed in a container sized to match, so outline
 * points share the bitmap's coordinates. Reset and Cut discard that view and add a fresh one. Done
 * turns the static point list into a blurred mask, keeps the picture inside it, trims to the
 * visible pixels, stores the result back in AppState and hands it to the listener. The static
 * cropView and sourceBitmap are shared by every instance.
 */
package app.crop;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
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

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.BackgroundTouchListener;

import app.ui.CropPathView;
import app.ui.AppState;

public final class CropDialog extends Dialog {
    /**
     * Static, so whichever view the latest addCropView created is the one Reset, Cut and Zoom act
     * on, across all dialog instances.
     */
    public static CropPathView cropView = null;
    /**
     * Scaled copy of the background, assigned in setupViews; Done masks and trims this copy, not
     * AppState's unscaled original.
     */
    public static Bitmap sourceBitmap;
    public final Context context;
    public RelativeLayout cropContainer;
    public RelativeLayout rootLayout;
    public RelativeLayout contentLayout;
    /**
     * Must be assigned before Done is tapped, because Done calls it unconditionally once a
     * background picture exists.
     */
    public CropListener listener;
    public RelativeLayout closeView;
    public int screenWidth, screenHeight;
    /**
     * Size of the picture before scaling; it is only logged.
     */
    public int imageWidth, imageHeight;
    /**
     * Set true in Done just before masking, where it selects SRC_IN over SRC_OUT.
     */
    public boolean insideCrop;
    public ImageView imageView;

    public interface CropListener {
        void onCropped(Bitmap image);
    }

    public CropDialog(Context ctx) {
        // The translucent, title-less theme lets whatever lies beneath show through transparent
        // parts of the layout.
        super(ctx, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = ctx;
        setupViews();
    }

    public final void setupViews() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cut2);

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        contentLayout = (RelativeLayout) findViewById(R.id.rl1);
        new ProgressDialog(context);

        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();


        LinearLayout erase = (LinearLayout) findViewById(R.id.reset);
        erase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard matches setup: cropContainer, imageView and cropView are only assigned
                // when a background picture existed at that time.
                if (AppState.backgroundBitmap != null) {
                    cropContainer.removeAllViews();

                    imageView.setImageBitmap(null);
                    // reset is called on the old view before addCropView replaces it with a new
                    // CropPathView.
                    cropView.reset();
                    addCropView();
                }
            }
        });

        LinearLayout cut = (LinearLayout) findViewById(R.id.cut);
        cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.backgroundBitmap != null) {
                    // Like reset, the container is cleared first so only the new crop view remains.
                    cropContainer.removeAllViews();
                    imageView.setImageBitmap(null);
                    cropView.reset();
                    addCropView();
                }
            }
        });


        closeView = (RelativeLayout) findViewById(R.id.closeView);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay hides it; nothing in this dialog makes it visible again.
                closeView.setVisibility(View.GONE);
            }
        });


        LinearLayout zoom = (LinearLayout) findViewById(R.id.zoom);
        zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropView = cropView;
                if (AppState.backgroundBitmap != null) {

                    // The crop view's touch listener is cleared and the container gets a
                    // BackgroundTouchListener instead, so container touches are handled there from
                    // now on.
                    cropView.setOnTouchListener(null);
                    cropContainer.setOnTouchListener(new BackgroundTouchListener());

                }
            }
        });

        LinearLayout lin_back = (LinearLayout) findViewById(R.id.imgBack);
        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Without a background picture the content is hidden and the crop fields stay null,
        // leaving only the back button useful.
        if (AppState.backgroundBitmap != null) {
            CropDialog.sourceBitmap = AppState.backgroundBitmap;
            imageWidth = sourceBitmap.getWidth();
            imageHeight = sourceBitmap.getHeight();

            System.out.println("width." + "height" + imageWidth + "ff" + imageHeight);


            cropContainer = (RelativeLayout) findViewById(R.id.crop_it);
            ImageView crd = (ImageView) findViewById(R.id.show);
            imageView = (ImageView) findViewById(R.id.our_image);
            rootLayout = (RelativeLayout) findViewById(R.id.rootRelative);

            // Kept hidden until Done starts; Done shows it while building the result and hides it
            // again if the result is empty.
            rootLayout.setVisibility(RelativeLayout.INVISIBLE);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            this.screenWidth = metrics.widthPixels;
            this.screenHeight = metrics.heightPixels;

            float density = context.getResources().getDisplayMetrics().density;

            // The larger screen side is passed, so on a 1080x1920 screen scaleBitmap works from
            // 1920 whatever the orientation.
            sourceBitmap = screenWidth > screenHeight ? scaleBitmap(screenWidth, sourceBitmap) : scaleBitmap(screenHeight, sourceBitmap);

            // This view is replaced straight away by the one addCropView builds.
            cropView = new CropPathView(context, sourceBitmap);

            addCropView();

            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }


        LinearLayout done = (LinearLayout) findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.backgroundBitmap != null) {
                    rootLayout.setVisibility(RelativeLayout.VISIBLE);
                    Bitmap newBitmap = null;
                    Bitmap bitmap = sourceBitmap;
                    // With no points drawn, AppState keeps its original unscaled picture and the
                    // listener receives that unchanged.
                    if (CropPathView.points.size() != 0) {
                        insideCrop = true;
                        System.out.println("boolean_value" + insideCrop);

                        boolean calculatedInside = insideCrop;
                        System.out.println("ImageCrop=-=-=-=-=-width" + screenWidth + "" + "" + screenHeight);
                        System.out.println("freecrop=-width" + bitmap.getWidth() + "" + bitmap.getHeight()
                        );
                        // Same size as the scaled picture and initially transparent; the path
                        // needs no coordinate conversion because addCropView sized the container
                        // to this bitmap.
                        Bitmap mutableBitmap = Bitmap.createBitmap(
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                bitmap.getConfig());
                        Canvas canvas = new Canvas(mutableBitmap);
                        Paint paint2 = new Paint();
                        // A blur radius of 20 pixels feathers the mask edge, so the cut fades out
                        // instead of ending sharply.
                        BlurMaskFilter filter = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
                        paint2.setMaskFilter(filter);
                        paint2.setAntiAlias(true);

                        Path path = new Path();

                        // The first point starts the outline, so the lasso does not run from the
                        // view's origin.
                        for (int i = 0; i < CropPathView.points.size(); i++) {
                            if (i == 0) path.moveTo(((Point) CropPathView.points.get(i)).x, ((Point) CropPathView.points.get(i)).y);
                            path.lineTo(((Point) CropPathView.points.get(i)).x, ((Point) CropPathView.points.get(i)).y);
                        }
                        System.out.println("points" + CropPathView.points.size());
                        // The paint's default fill style fills the outline, implicitly closing it,
                        // and that filled shape becomes the mask's alpha.
                        canvas.drawPath(path, paint2);
                        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        // SRC_IN keeps picture pixels only where the mask has alpha, scaled by it;
                        // SRC_OUT would keep them only where the mask is empty.
                        if (calculatedInside) {
                            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        } else {
                            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                        }

                        // Draw the image to be cropped
                        canvas.drawBitmap(sourceBitmap, 0, 0, paint2);
                        // The box starts inverted, with minimums at full size and maximums at -1,
                        // so the first visible pixel sets all four bounds.
                        int minX = mutableBitmap.getWidth();
                        int minY = mutableBitmap.getHeight();
                        int maxX = -1, maxY = -1;
                        for (int y = 0; y < mutableBitmap.getHeight(); y++) {
                            for (int x = 0; x < mutableBitmap.getWidth(); x++) {
                                // The top byte of the ARGB int is alpha; for 0x80FF0000 the shift
                                // and mask give 128.
                                int alpha = (mutableBitmap.getPixel(x, y) >> 24) & 255;
                                if (alpha > 0)   // pixel is not 100% transparent
                                {
                                    if (x < minX)
                                        minX = x;
                                    if (x > maxX)
                                        maxX = x;
                                    if (y < minY)
                                        minY = y;
                                    if (y > maxY)
                                        maxY = y;
                                }
                            }
                        }
                        // When no pixel survived the mask, nothing is stored or passed on and the
                        // dialog stays open for another lasso, the shared picture kept.
                        if ((maxX < minX) || (maxY < minY)) {
                            rootLayout.setVisibility(RelativeLayout.INVISIBLE);
                            return;
                        } else {
                            // Both bounds are inclusive, hence the +1: visible pixels spanning x
                            // 10..20 and y 5..8 give an 11x4 bitmap taken from (10,5).
                            Bitmap bm = Bitmap.createBitmap(mutableBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
                            newBitmap = bm;
                        }

                        // Replaces the shared picture, so anything reading AppState afterwards
                        // gets the trimmed cut.
                        AppState.backgroundBitmap = newBitmap;
                    }

                    listener.onCropped(AppState.backgroundBitmap);
                    // Dismissed only after the listener has received the picture.
                    dismiss();
                }
            }
        });
    }

    /**
     * Keeps the aspect ratio while fitting one side to a fraction of the given size: a landscape
     * picture gets width = width/1.8, a portrait or square one gets height = width/1.4, and the
     * other side follows from the ratio and is truncated. With 1920 and a 1000x500 picture, the
     * ratio is 2, width 1066.67, height 533, giving 1066x533; a 600x800 picture gives height
     * 1371.43 and width 1028, so 1028x1371.
     */
    public static Bitmap scaleBitmap(int width, Bitmap bitmap) {
        float newWidth, newHeight;
        float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        System.out.println("bitmapRatio" + ratio);
        float maxSize = width;
        if (ratio > 1) {
            newWidth = maxSize / 1.8F;
            newHeight = (int) (newWidth / ratio);
        } else {
            newHeight = maxSize / 1.4F;
            newWidth = (int) (ratio * newHeight);
        }

        System.out.println("bitmawdh" + newWidth);
        System.out.println("bitmhgtt" + newHeight);
        return Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, true);
    }

    /**
     * Sizes the container to the current sourceBitmap and adds a fresh CropPathView, reassigning
     * the static cropView; callers clear the container first, as Reset and Cut do, so only one
     * crop view sits in it.
     */
    public final void addCropView() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cropContainer.getLayoutParams();
        params.height = sourceBitmap.getHeight();
        params.width = sourceBitmap.getWidth();
        cropContainer.setLayoutParams(params);

        cropView = new CropPathView(context, sourceBitmap);

        cropContainer.addView(cropView);
    }
}
