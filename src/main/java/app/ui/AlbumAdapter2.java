/*
 * Lists albums in a picker, each row showing the album name and a cover that Glide loads from the
 * cover file path. Rows are recycled through a view holder kept in the view tag. When a listener
 * is set, a row tap switches the GridPickerActivity to that album: it sets the title from the
 * folder name, puts a fresh AlbumGridAdapter on the photo grid, makes the grid visible and starts
 * a LoadPhotosTask for the folder. The context must be an Activity and the listener a
 * GridPickerActivity, because both are cast.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Altator.women.Fashiondress.GridPickerActivity;
import com.Altator.women.Fashiondress.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;

import albums.AlbumClickListener;
import model.ImageItem;

public final class AlbumAdapter2 extends ArrayAdapter<ImageItem> {

    public final Context context;

    public final int layoutId;

    public final ArrayList<ImageItem> albums;

    public AlbumClickListener listener;

    public AlbumAdapter2(Context context, ArrayList<ImageItem> albums) {
        super(context, R.layout.item_album, albums);
        layoutId = R.layout.item_album;
        this.context = context;
        this.albums = albums;

        Activity activity = (Activity) context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        android.view.WindowManager manager = activity.getWindow().getWindowManager();
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int spacing = width / 6;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View view;
        AlbumViewHolder holder;

        // A new row is inflated and its views looked up once; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            view = ((Activity) context).getLayoutInflater().inflate(layoutId, parent, false);

            holder = new AlbumViewHolder();
            holder.nameView = view.findViewById(R.id.text_view_name_album);
            holder.imageView = view.findViewById(R.id.image_view_album);

            RelativeLayout relativeLayout = view.findViewById(R.id.relative_layout_root);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AlbumViewHolder) convertView.getTag();
        }

        final ImageItem album = albums.get(position);
        holder.nameView.setText(album.name);

        RequestManager requestManager = Glide.with(context);

        RequestBuilder drawableCall = requestManager.asDrawable();
        RequestBuilder fileCall = drawableCall.load(new File(album.coverPath));
        ((RequestBuilder) fileCall.placeholder(R.drawable.image_show)).into(holder.imageView);
        // The listener is replaced on every bind, so a recycled row always reports its current
        // position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AlbumAdapter2.this.listener != null) {
                    AlbumClickListener albumListener = AlbumAdapter2.this.listener;
                    GridPickerActivity activity = (GridPickerActivity) albumListener;
                    // The tapped album is read by position from the activity's own albums list, so
                    // that list must be in the same order as this adapter's.
                    String aPath = activity.albums.get(position).folderPath;
                    activity.getTitleBar().setTitle(new File(aPath).getName());
                    activity.photoAdapter = new AlbumGridAdapter(activity, activity.photos);
                    activity.photoAdapter.pickerCallback = activity;
                    activity.photoGrid.setAdapter(activity.photoAdapter);
                    activity.photoGrid.setVisibility(View.VISIBLE);
                    activity.new LoadPhotosTask(aPath).execute(new Void[0]);
                }
            }
        });
        return view;
    }


    public static final class AlbumViewHolder {
        public TextView nameView;
        public ImageView imageView;
    }
}
