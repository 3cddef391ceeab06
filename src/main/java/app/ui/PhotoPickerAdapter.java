/*
 * RecyclerView adapter for the picker's photo grid, built on TabbedAdapter, which holds the album
 * list and the index of the selected tab. The grid shows the photos that getCurrentItems returns.
 * When showCamera is set and tab 0 is selected, position 0 is a camera cell and every photo
 * position shifts by one; getItemCount, getItemViewType and onBindViewHolder all apply that same
 * rule. Thumbnails load through Glide as squares sized from the screen width and the column count.
 * A cell's selected state comes from whether its path is in selectedPaths, which starts with the
 * pre-selected paths.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listener.PhotoSelectionListener;
import app.model.AlbumInfo;
import app.model.PhotoItem;
import views.ViewInflater;

public final class PhotoPickerAdapter extends TabbedAdapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder gives only TYPE_CAMERA the
     * camera scale type and click listener.
     */
    private static final int TYPE_CAMERA = 100;
    private static final int TYPE_PHOTO = 101;

    @NonNull
    public final RequestManager glideRequests;

    /**
     * Square edge in pixels for each thumbnail: screen width divided by column count, e.g. 1080 /
     * 4 = 270.
     */
    public int thumbSize;
    @Nullable
    public PhotoSelectionListener selectionListener = null;
    @Nullable
    public View.OnClickListener cameraClickListener = null;
    /**
     * Paths of the selected photos; a bound cell shows as selected when its photo's path is in
     * this list.
     */
    public ArrayList<String> selectedPaths;
    /**
     * When true and tab 0 is selected, an extra camera cell occupies position 0.
     */
    public boolean showCamera = true;

    public PhotoPickerAdapter(
            @NonNull final FragmentActivity activity,
            @NonNull final RequestManager glideRequests,
            @NonNull final List<AlbumInfo> tabs,
            @Nullable final ArrayList<String> preSelectedPhotos,
            final int colCount) {
        super();
        this.tabs = tabs;
        this.glideRequests = glideRequests;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);
        // This first value is replaced below by the width divided by colCount.
        thumbSize = displayMetrics.widthPixels / 4;
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        // The width is split evenly across the columns; a colCount of 0 throws ArithmeticException
        // from the integer division.
        thumbSize = metrics.widthPixels / colCount;
        // This is a new list, so later selection changes do not alter the caller's
        // preSelectedPhotos list.
        selectedPaths = new ArrayList<>();
        if (preSelectedPhotos != null) {
            selectedPaths.addAll(preSelectedPhotos);
        }
    }

    @Override
    public int getItemCount() {
        // With no tabs loaded, the count is 0 and getCurrentItems is not called; e.g. 10 photos on
        // tab 0 with the camera shown gives 11.
        int itemCount = tabs.size() == 0 ? 0 : getCurrentItems().size();
        if (showCamera && selectedTab == 0) {
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every holder is created as a PhotoViewHolder, so this cast holds for both view types.
        final PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        if (getItemViewType(position) == TYPE_PHOTO) {
            final List<PhotoItem> photos = getCurrentItems();
            // This undoes the camera shift: with the camera cell shown on tab 0, position 3 maps
            // to photo index 2.
            final PhotoItem photo = photos.get((showCamera && selectedTab == 0) ? position - 1 : position);
            final Context context = photoHolder.image.getContext();
            // The Glide load is skipped when the host activity is destroyed or finishing; a
            // context that is not an Activity always loads.
            boolean canLoadImage = true;
            if (context != null && context instanceof Activity) {
                Activity activity = (Activity) context;
                canLoadImage = !activity.isDestroyed() && !activity.isFinishing();
            }
            final ImageView imageView = photoHolder.image;

            if (canLoadImage) {
                // the options object is modified in place and then set as the request manager's default
                RequestOptions options = new RequestOptions();
                RequestOptions transformedOptions = options.centerCrop();
                RequestOptions gifOptions = transformedOptions.dontAnimate();
                // Each thumbnail is requested at thumbSize square, with a placeholder drawable
                // shown while it loads.
                gifOptions.override(thumbSize, thumbSize).placeholder(R.drawable.image_show);
                synchronized (glideRequests) {
                    // These defaults apply to requests built afterwards from glideRequests,
                    // including the load just below.
                    glideRequests.setDefaultRequestOptions(options);
                }
                File file = new File(photo.path);
                // thumbnail(0.5f) loads a half-size version alongside the full request, and the
                // full image replaces it when ready.
                glideRequests.asDrawable()
                        .load(file)
                        .thumbnail(0.5f)
                        .into(imageView);
            }
            // Both the mark and the image receive the selected state, so their drawables can
            // reflect it.
            boolean isSelected = selectedPaths.contains(photo.path);
            photoHolder.selectedMark.setSelected(isSelected);
            imageView.setSelected(isSelected);
            // A new listener is made on every bind so that it carries the current holder and
            // photo.
            imageView.setOnClickListener(new PhotoPickerItemClickListener(this, photoHolder, photo));
        } else {
            // The camera cell only gets a border drawable; its click handling was attached once in
            // onCreateViewHolder.
            photoHolder.image.setImageResource(R.drawable.black_border);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Both view types inflate the same item layout; the camera cell differs only by its scale
        // type and click listener.
        final PhotoViewHolder holder = new PhotoViewHolder(ViewInflater.inflate(parent, R.layout.item_photo, parent, false));
        if (viewType == TYPE_CAMERA) {
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setOnClickListener(new ChainedClickListener(this, holder));
        }
        return holder;
    }

    /**
     * Holds the thumbnail image and the selection mark; the mark starts hidden as GONE.
     */
    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final View selectedMark;

        public PhotoViewHolder(final View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_view_picker);
            selectedMark = itemView.findViewById(R.id.image_view_selected);
            selectedMark.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Cancels any pending Glide load into the recycled image, so a late result does not land
        // in a reused cell.
        glideRequests.clear(((PhotoViewHolder) viewHolder).image);
    }

    @Override
    public int getItemViewType(final int position) {
        // Only position 0 on tab 0 can be the camera cell, and only while showCamera is set.
        return (showCamera && selectedTab == 0 && position == 0) ? TYPE_CAMERA : TYPE_PHOTO;
    }
}
