/*
 * Each cell is built from the shared images list and shows a check when the picker's static
 * selectedImages holds that item. A tap goes through listener, not activity. It checks the
 * MAX_IMAGES limit, adds the item to selectedImages, adds a thumbnail to the picker's
 * selectedLayout and refreshes the picker's count. It then calls notifyDataSetChanged so the
 * visible check marks are redrawn. A tap does nothing while listener is null.
 */
package adapter;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.Altator.women.Fashiondress.ImagePickerActivity1;
import com.Altator.women.Fashiondress.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import app.ui.ImageRemoveListener;
import app.ui.PickerPostTask;
import model.ImageItem;

/**
 * Image grid of ImagePickerActivity1 in square cells a third of the screen wide. A tap adds the
 * image to the shared selection (up to MAX_IMAGES) and a thumbnail with a remove button to the
 * selected strip.
 */
public final class ImageAdapter extends BaseAdapter {
    public final ImagePickerActivity1 activity;
    public final ArrayList<ImageItem> images;
    /**
     * Cell side in pixels; a 1080-pixel-wide screen gives 360, so three cells fill a row.
     */
    public final int itemSize;
    /**
     * Receives taps; it is a separate field from activity and must be set before a tap does
     * anything.
     */
    public ImagePickerActivity1 listener;

    public ImageAdapter(ImagePickerActivity1 activity, ArrayList<ImageItem> images) {
        this.activity = activity;
        this.images = images;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        this.itemSize = displayMetrics.widthPixels / 3;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.item_list_album, parent, false);
        final ImageItem item = images.get(position);
        ImageView imageView = view.findViewById(R.id.imageItem);
        ImageView checkView = view.findViewById(R.id.click);
        // The height is set on every bind, recycled views included, so the root and the image view
        // both get itemSize instead of the layout's own height.
        view.findViewById(R.id.layoutRoot).getLayoutParams().height = itemSize;
        imageView.getLayoutParams().height = itemSize;
        // Recycled cells are reset here, so a cell reused for an unselected image loses the check
        // left from the image it showed before.
        checkView.setVisibility(ImagePickerActivity1.selectedImages.contains(item) ? View.VISIBLE : View.GONE);
        Glide.with(activity).load(new File(item.path)).placeholder(R.drawable.image_show).into(imageView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                ImagePickerActivity1 picker = listener;
                // The limit is tested before adding, so once MAX_IMAGES are selected the count
                // stays at MAX_IMAGES and only a short toast shows.
                if (ImagePickerActivity1.selectedImages.size() >= ImagePickerActivity1.MAX_IMAGES) {
                    Toast.makeText(picker, "Limit " + ImagePickerActivity1.MAX_IMAGES + " images", Toast.LENGTH_SHORT).show();
                    return;
                }
                ImagePickerActivity1.selectedImages.add(item);
                View selected = View.inflate(picker, R.layout.item_album_selected, null);
                ImageView thumb = selected.findViewById(R.id.image_view_item);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(picker).load(new File(item.path)).placeholder(R.drawable.image_show).into(thumb);
                selected.findViewById(R.id.image_view_remove).setOnClickListener(new ImageRemoveListener(picker, selected, item));
                picker.selectedLayout.addView(selected);
                picker.updateImageCount();
                // Rebinds the visible cells so the tapped cell's check appears through the
                // contains test in getView.
                notifyDataSetChanged();
                // Scrolls the strip to the new thumbnail once it is laid out.
                new Thread(new PickerPostTask(picker, new Handler())).start();
            }
        });
        return view;
    }
}
