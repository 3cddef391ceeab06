package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Altator.women.Fashiondress.ImagePickerActivity1;
import com.Altator.women.Fashiondress.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import model.ImageItem;

/**
 * Album grid of ImagePickerActivity1: one cell per folder with its first image as cover. A tap
 * shows that folder's images in the picker's image grid.
 */
public final class AlbumAdapter extends BaseAdapter {
    public final ImagePickerActivity1 activity;
    public final ArrayList<ImageItem> albums;
    public ImagePickerActivity1 listener;

    public AlbumAdapter(ImagePickerActivity1 activity, ArrayList<ImageItem> albums) {
        this.activity = activity;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.item_album, parent, false);
        final ImageItem album = albums.get(position);
        ((TextView) view.findViewById(R.id.text_view_name_album)).setText(album.folderName);
        ImageView cover = view.findViewById(R.id.image_view_album);
        Glide.with(activity).load(new File(album.path)).placeholder(R.drawable.image_show).into(cover);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The image list is shared with the running grid, so it is emptied first.
                    listener.allImages.clear();
                    listener.loadImages(album.folderPath);
                }
            }
        });
        return view;
    }
}
