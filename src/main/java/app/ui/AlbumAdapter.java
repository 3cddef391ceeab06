/*
 * Feeds a list of albums to an AdapterView, one item_directory row per album. Rows are recycled
 * through a holder kept in each view's tag. Each bind loads the album cover through Glide, capped
 * in size and preceded by a small thumbnail, then shows the album's name and photo count. The
 * adapter keeps the caller's list itself rather than a copy.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Altator.women.Fashiondress.R;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import app.model.AlbumInfo;

public final class AlbumAdapter extends BaseAdapter {

    public final List<AlbumInfo> albums;
    public final RequestManager requestManager;

    public AlbumAdapter(RequestManager requestManager, List<AlbumInfo> albums) {
        this.requestManager = requestManager;
        this.albums = albums;
    }

    public final class AlbumViewHolder {
        public final ImageView coverView;
        public final TextView nameView;
        public final TextView countView;

        public AlbumViewHolder(View itemView) {
            coverView = itemView.findViewById(R.id.image_view_cover_album);
            nameView = itemView.findViewById(R.id.text_view_name);
            countView = itemView.findViewById(R.id.text_view_count);
        }

        void bind(AlbumInfo entry) {
            RequestOptions options = new RequestOptions();
            options.dontAnimate().dontTransform().override(800, 800);
            // The default options are set on the shared RequestManager, under its lock, on every
            // bind. They then apply to this load and to any later load made through the same
            // manager.
            synchronized (requestManager) {
                requestManager.setDefaultRequestOptions(options);
            }
            // thumbnail(0.1f) first shows a copy at a tenth of the target size; the 800 by 800
            // override caps the full decode.
            requestManager.load(entry.coverPath).thumbnail(0.1f).into(coverView);

            nameView.setText(entry.name);
            // Concatenating with "" passes text, so setText does not take the int count as a
            // string resource id.
            countView.setText("" + entry.photos.size());
        }
    }

    @Override
    public final int getCount() {
        return albums.size();
    }

    @Override
    public final Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return albums.get(position).hashCode();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so one is inflated and given a new
        // holder as its tag; otherwise the tag already holds that row's holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_directory, parent, false);
            viewHolder = new AlbumViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AlbumViewHolder) convertView.getTag();
        }

        AlbumInfo entry = albums.get(position);
        viewHolder.bind(entry);

        return convertView;
    }
}
