/*
 * Feeds a grid of gallery images, each drawn as a square a third of the screen wide, and turns a
 * tap on a cell into a pick for the hosting picker screen. getView reuses cells through a holder
 * kept in the view's tag, loads each image path with Glide and attaches a click handler. On click,
 * the handler appends the item to the activity's selectedImages, refreshes it, adds a removable
 * thumbnail to its selectedContainer and starts a background scroll task. The click path works
 * only once pickerCallback is set, and it treats that callback as the GridPickerActivity itself.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Altator.women.Fashiondress.GridPickerActivity;
import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.ScrollToEndTask;

import java.util.ArrayList;

import model.ImageItem;
import app.picker.PickerCallback;

public final class AlbumGridAdapter extends ArrayAdapter<ImageItem> {
    /**
     * Caches the two image views of one cell so a recycled cell skips the findViewById lookups.
     */
    public static final class AlbumViewHolder {
        public ImageView clickOverlay;
        public ImageView imageView;
    }

    public AlbumGridAdapter(GridPickerActivity context, ArrayList arrayList) {
        super(context, R.layout.item_list_album, arrayList);
        this.layoutResId = R.layout.item_list_album;
        this.context = context;
        this.albums = arrayList;
        Display defaultDisplay = context.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // One third of the screen width in pixels, e.g. 1080 / 3 = 360; integer division drops any
        // remainder, so three cells may fall a pixel or two short of the full width.
        this.itemSize = displayMetrics.widthPixels / 3;
    }

    public PickerCallback pickerCallback;

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = view;
        AlbumViewHolder albumViewHolder;
        // Sizes are applied only when a cell is first inflated; recycled cells keep the square
        // size set here.
        if (view2 == null) {
            view2 = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, viewGroup, false);
            albumViewHolder = new AlbumViewHolder();
            albumViewHolder.imageView = (ImageView) view2.findViewById(R.id.imageItem);
            albumViewHolder.clickOverlay = (ImageView) view2.findViewById(R.id.click);
            ViewGroup.LayoutParams rootParams = ((RelativeLayout) view2.findViewById(R.id.layoutRoot)).getLayoutParams();
            rootParams.height = this.itemSize;
            albumViewHolder.imageView.getLayoutParams().width = this.itemSize;
            albumViewHolder.imageView.getLayoutParams().height = this.itemSize;
            albumViewHolder.clickOverlay.getLayoutParams().width = this.itemSize;
            albumViewHolder.clickOverlay.getLayoutParams().height = this.itemSize;
            view2.setTag(albumViewHolder);
        } else {
            albumViewHolder = (AlbumViewHolder) view2.getTag();
        }
        ImageItem imageItem = this.albums.get(i);
        com.bumptech.glide.Glide.with(this.context).load(imageItem.path).placeholder(R.drawable.image_show).into(albumViewHolder.imageView);
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set a tap does nothing; otherwise the callback must be the
                // GridPickerActivity, since the cast below fails for any other type.
                if (pickerCallback != null) {
                    GridPickerActivity pickerActivity = (GridPickerActivity) pickerCallback;
                    // The limit is checked before adding, e.g. with maxCount 9 the ninth pick is
                    // accepted and the tenth shows the toast; nothing checks for repeats, so the
                    // same image can take several slots.
                    if (pickerActivity.selectedImages.size() < pickerActivity.maxCount) {
                        pickerActivity.selectedImages.size();
                        imageItem.getClass();
                        pickerActivity.selectedImages.add(imageItem);
                        pickerActivity.refreshSelection();
                        View inflate = View.inflate(pickerActivity, R.layout.item_album_selected, null);
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_view_item);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        com.bumptech.glide.Glide.with(pickerActivity).load(imageItem.path).placeholder(R.drawable.image_show).into(imageView);
                        ((ImageView) inflate.findViewById(R.id.image_view_remove)).setOnClickListener(new RemoveImageClickListener(pickerActivity, inflate, imageItem));
                        pickerActivity.selectedContainer.addView(inflate);
                        // A Handler made here in onClick is tied to the main thread's looper, and
                        // it is handed with the activity to the task run on a new thread.
                        Handler handler = new Handler();
                        new Thread(new ScrollToEndTask(pickerActivity, handler)).start();
                        return;
                    }
                    Toast.makeText(pickerActivity, "Limit " + pickerActivity.maxCount + " images", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view2;
    }

    public final Context context;

    public final ArrayList<ImageItem> albums;

    public int itemSize;

    public final int layoutResId;
}
