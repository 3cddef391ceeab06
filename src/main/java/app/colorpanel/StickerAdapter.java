package app.colorpanel;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.nostra13.universalimageloader.utils.L;
import com.infiapp.imagelibrary.editimage.view.StickerView;

import views.ViewInflater;

import imageloader.DisplayOptions;
import imageloader.ImageLoadManager;
import imageloader.LoaderConfiguration;
import imageloader.SubmitTask;
import imageloader.LoaderEngine;
import imageloader.LoadingInfo;
import imageloader.LoadDisplayTask;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import imagetarget.ImageViewTarget;
import sizelimits.ImageSizeLimits;
import displayer.BitmapDisplay;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import app.drawable.StickerItem;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import editor.StickerFragment;

public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DisplayOptions displayOptions;
    public final StickerClickListener clickListener;
    /**
     * Raw list of asset path strings: position i shows paths.get(i), and an empty list gives no
     * items.
     */
    public final ArrayList paths;
    public final StickerFragment host;

    public StickerAdapter(StickerFragment host) {
        // Built once so every bind shares the same options: memory caching on, and yd_image_tx as
        // the placeholder shown while a sticker loads.
        DisplayOptions.Builder builder = new DisplayOptions.Builder();
        builder.cacheInMemory = true;
        builder.loadingImageRes = R.drawable.yd_image_tx;
        DisplayOptions options = new DisplayOptions(builder);
        this.displayOptions = options;
        // One listener instance serves every item and tells them apart by the view tag set in
        // onBindViewHolder.
        StickerClickListener clickListener = new StickerClickListener();
        this.clickListener = clickListener;
        this.paths = new ArrayList();
        this.host = host;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
        String path = (String) paths.get(position);
        ImageLoadManager loader = ImageLoadManager.getInstance();

        String uri = "assets://" + path;
        ImageViewTarget imageAware = new ImageViewTarget(stickerViewHolder.imageView);
        // Fails fast when the loader singleton has no configuration, since every later step reads
        // sizes, caches or resources from it.
        if (loader.configuration == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }

        LoaderConfiguration config = loader.configuration;
        ImageLoadingListener loadingListener = loader.defaultListener;
        DisplayOptions options = this.displayOptions;

        // A null options falls back to the configuration's defaults; here displayOptions is always
        // set by the constructor.
        if (options == null) {
            options = config.defaultOptions;
        }

        String str = uri;
        // Empty URI: drop the view's key from viewKeys, then show emptyUriImageRes if non-zero,
        // else emptyUriImage, else clear the image.
        if (TextUtils.isEmpty(str)) {
            LoaderEngine engine = loader.engine;
            // getClass() only dereferences the reference, so a null engine or listener throws
            // NullPointerException here.
            engine.getClass();
            engine.viewKeys.remove(imageAware.getId());
            imageAware.getWrappedView();

            loadingListener.getClass();

            if (options.emptyUriImage != null || options.emptyUriImageRes != 0) {
                Resources res;

                res = config.resources;

                int resId = options.emptyUriImageRes;
                imageAware.setImageDrawable((resId != 0) ? res.getDrawable(resId) : options.emptyUriImage);
            } else {
                imageAware.setImageDrawable(null);
            }

            imageAware.getWrappedView();

        } else {

            // try to display sticker from cache
            DisplayMetrics dm = config.resources.getDisplayMetrics();
            // Start from the configured maximum size; the display size stands in for any
            // configured value of zero or less.
            int width = config.maxImageWidth;
            if (width <= 0) {
                width = dm.widthPixels;
            }
            int height = config.maxImageHeight;
            if (height <= 0) {
                height = dm.heightPixels;
            }

            ImageSize maxSize = ImageSizeLimits.maxSize;
            Reference referenceImageView = imageAware.viewRef;
            boolean checkActualViewSize = imageAware.checkActualViewSize;

            // Width from the view: its measured width when checkActualViewSize is set and the
            // layout width is not WRAP_CONTENT (-2), else the layout width; MATCH_PARENT (-1)
            // stays non-positive and falls through.
            int width2 = 0;
            View widthView = (View) referenceImageView.get();
            if (widthView != null) {
                ViewGroup.LayoutParams paramsView = widthView.getLayoutParams();
                if (checkActualViewSize && paramsView != null && paramsView.width != -2) {
                    width2 = widthView.getWidth();
                }
                if (width2 <= 0 && paramsView != null) {
                    width2 = paramsView.width;
                }
            }
            // If there is still no positive width, fall back to the mMaxWidth value read through
            // ImageViewTarget.
            if (width2 <= 0) {
                ImageView maxWidthView = (ImageView) referenceImageView.get();
                if (maxWidthView != null) {
                    width2 = ImageViewTarget.getImageViewFieldValue(maxWidthView, "mMaxWidth");
                }
            }

            // Height follows the same three steps as width.
            int height2 = 0;
            View heightView = (View) referenceImageView.get();
            if (heightView != null) {
                ViewGroup.LayoutParams paramsView = heightView.getLayoutParams();
                if (checkActualViewSize && paramsView != null && paramsView.height != -2) {
                    height2 = heightView.getHeight();
                }
                if (height2 <= 0 && paramsView != null) {
                    height2 = paramsView.height;
                }
            }
            if (height2 <= 0) {
                ImageView maxHeightView = (ImageView) referenceImageView.get();
                if (maxHeightView != null) {
                    height2 = ImageViewTarget.getImageViewFieldValue(maxHeightView, "mMaxHeight");
                }
            }

            // Only a positive view-derived size overrides the configured one; for example, config
            // 0x0 on a 1080x1920 screen with a 164x164 view gives a 164x164 target.
            if (width2 > 0) {
                width = width2;
            }
            if (height2 > 0) {
                height = height2;
            }
            ImageSize targetSize = new ImageSize(width, height);

            String memoryCacheKey
                    = new StringBuilder(str).append("_").append(width).append("x").append(height).toString();

            LoaderEngine engine = loader.engine;
            engine.getClass();
            // Records the key this view is now bound to, replacing any earlier key stored under
            // the same id when the holder is recycled.
            engine.viewKeys.put(imageAware.getId(), memoryCacheKey);
            imageAware.getWrappedView();

            loadingListener.getClass();

            // A recycled bitmap counts as a miss, so it is never handed to the view.
            Bitmap bitmap = config.memoryCache.get(memoryCacheKey);
            if (bitmap == null || bitmap.isRecycled()) {
                // On a miss, show the placeholder, with loadingImageRes taking precedence over
                // loadingImage. Otherwise clear the view only if resetBeforeLoading is set;
                // failing both, the view keeps what it showed.
                if (options.loadingImage != null || options.loadingImageRes != 0) {
                    imageAware.setImageDrawable((options.loadingImageRes != 0)
                            ? config.resources.getDrawable(options.loadingImageRes) : options.loadingImage);
                } else if (options.resetBeforeLoading) {
                    imageAware.setImageDrawable(null);
                }

                // One ReentrantLock per URI string, created on first use and shared by later loads
                // of the same URI; the WeakHashMap lets an entry go once its key string is no
                // longer strongly held.
                WeakHashMap weakHashMap3 = engine.uriLocks;
                ReentrantLock reentrantLock = (ReentrantLock) weakHashMap3.get(str);
                if (reentrantLock == null) {
                    reentrantLock = new ReentrantLock();
                    weakHashMap3.put(str, reentrantLock);
                }
                LoadingInfo loadTask =
                        new LoadingInfo(str, imageAware, targetSize, memoryCacheKey, options, loadingListener,
                                reentrantLock);

                // With syncLoading the task runs on this thread; otherwise it is wrapped in
                // SubmitTask and passed to the engine's executor.
                boolean isSync = options.syncLoading;

                Handler taskHandler = null;
                // Async loads use options.handler if set. Failing that, a new Handler is made only
                // on the main thread, so on any other thread, or for sync loads, taskHandler stays
                // null.
                if (!options.syncLoading && (taskHandler = options.handler) == null) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        taskHandler = new Handler();
                    }
                }

                LoadDisplayTask displayRunnable = new LoadDisplayTask(engine, loadTask, taskHandler);
                if (isSync) {
                    displayRunnable.run();
                } else {
                    engine.executor.execute(new SubmitTask(engine, displayRunnable));
                }
            } else {
                // On a cache hit the bitmap is shown straight away through BitmapDisplay, with no
                // task queued.
                L.d("Load image from memory cache [%s]", memoryCacheKey);

                options.getClass();
                options.displayer.getClass();
                BitmapDisplay.display(bitmap, imageAware);
                imageAware.getWrappedView();
            }
        }

        // The tag carries the asset path to StickerClickListener and is set on every bind, so a
        // recycled view reports the sticker it now shows.
        stickerViewHolder.imageView.setTag(path);
        stickerViewHolder.imageView.setOnClickListener(clickListener);

        // Item size scales from a 1080x1920 reference: 164x164 px there, and 109x109 on a 720x1280
        // screen after integer division. Gravity 17 is Gravity.CENTER.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams((host.getActivity().getResources().getDisplayMetrics().widthPixels * 164) / 1080,
                        (host.getActivity().getResources().getDisplayMetrics().heightPixels * 164) / 1920);
        params.gravity = 17;
        params.leftMargin = 15;
        stickerViewHolder.imageView.setLayoutParams(params);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.view_sticker_item, parent, false);
        return new StickerViewHolder(view);

    }

    @Override
    public final int getItemCount() {
        return paths.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // There is a single view type, so onCreateViewHolder ignores viewType.
        return 1;

    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public StickerViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    /**
     * Adds the tapped sticker to host.stickerView as a new, selected item and redraws the view.
     */
    public final class StickerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The path comes from the tag set in onBindViewHolder and is relative to the assets
            // root.
            String path = (String) v.getTag();

            StickerView stickerView = host.stickerView;
            AssetManager assetManager = host.getResources().getAssets();

            Bitmap bitmap = null;
            try {
                // On IOException the stack trace is printed and bitmap stays null.
                InputStream is = assetManager.open(path);
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException i) {
                i.printStackTrace();
            }

            StickerItem item = new StickerItem(stickerView.getContext());
            item.bitmap = bitmap;

            new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

            // centre the sticker in the view, at most half the view's width wide
            int layoutWidth = stickerView.getWidth();
            int layoutHeight = stickerView.getHeight();
            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();

            // The sticker starts at its natural width but no wider than half the view, keeping its
            // aspect ratio: a 600x300 bitmap in a 1000x800 view becomes 500x250.
            int initialWidth = Math.min(imageWidth, layoutWidth >> 1);
            int initialHeight = imageHeight * initialWidth / imageWidth;

            // Top-left corner that centres it: (500-250, 400-125) = (250, 275), so dstRect runs
            // from 250,275 to 750,525.
            int posX = (layoutWidth >> 1) - (initialWidth >> 1);
            int posY = (layoutHeight >> 1) - (initialHeight >> 1);

            item.dstRect = new RectF(posX, posY, posX + initialWidth, posY + initialHeight);

            item.matrix = new Matrix();
            // Translate, then scale about the new top-left: the bitmap origin lands on (250, 275),
            // and the image shrinks by 500/600 and 250/300 without moving that corner.
            item.matrix.postTranslate(item.dstRect.left, item.dstRect.top);
            item.matrix.postScale((float) initialWidth / (float) bitmap.getWidth(),
                    (float) initialHeight / (float) bitmap.getHeight(), item.dstRect.left, item.dstRect.top);

            item.initWidth = item.dstRect.width();
            item.selected = true;

            float deleteIconMargin = 25;
            float cornerMargin = 30;
            // The frame is dstRect grown by 25 px on each side, so the example becomes 225,250 to
            // 775,550.
            item.frameRect = new RectF(item.dstRect);
            item.frameRect.left -= deleteIconMargin;
            item.frameRect.right += deleteIconMargin;
            item.frameRect.top -= deleteIconMargin;
            item.frameRect.bottom += deleteIconMargin;
            item.iconRect = new Rect(0, 0, StickerItem.iconBitmap.getWidth(), StickerItem.iconBitmap.getHeight());
            // Corner handles are 60x60 squares centred on the frame's top-left and bottom-right
            // corners; in the example the top-left one is 195,220 to 255,280.
            item.topLeftRect = new RectF(item.frameRect.left - cornerMargin, item.frameRect.top - cornerMargin,
                    item.frameRect.left + cornerMargin, item.frameRect.top + cornerMargin);

            item.bottomRightRect = new RectF(item.frameRect.right - cornerMargin, item.frameRect.bottom - cornerMargin,
                    item.frameRect.right + cornerMargin, item.frameRect.bottom + cornerMargin);

            // These are separate copies, so changing a detect rect leaves the handle rect alone.
            item.bottomRightDetectRect = new RectF(item.bottomRightRect);
            item.topLeftDetectRect = new RectF(item.topLeftRect);
            // Only the previous current item is deselected; the new item is already marked
            // selected.
            if (stickerView.currentItem != null) {
                stickerView.currentItem.selected = false;
            }
            // The pre-incremented count becomes the map key, so each sticker goes under a key one
            // above the previous count.
            stickerView.imageCount++;
            stickerView.items.put(stickerView.imageCount, item);
            stickerView.invalidate();
        }
    }
}
