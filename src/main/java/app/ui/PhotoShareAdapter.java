/*
 * Shows a RecyclerView list of promo entries, each with a name, a Glide-loaded thumbnail and a
 * button, and opens the entry's url in a viewing app when any of those three is tapped.
 * onCreateViewHolder inflates the promotionalpro layout into a ShareViewHolder, and
 * onBindViewHolder fills it by position. The holder's click handler records the chosen url in
 * selectedUrl before starting the view intent.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.PhotoShareActivity;
import com.Altator.women.Fashiondress.R;

import java.util.ArrayList;
import java.util.List;

import views.ViewInflater;

public final class PhotoShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public final Context context;
    public final List<PromoItem> items;
    public String selectedUrl;

    public PhotoShareAdapter(PhotoShareActivity context, ArrayList<PromoItem> items) {
        this.context = context;
        this.items = items;
        Log.d(String.valueOf(context), "movies: " + items);
    }

    @Override
    public final int getItemCount() {
        // Return the number of items in the list
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Item ids are simply positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Inner class so click handling can reach the adapter's items, context and selectedUrl.
     */
    public final class ShareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView;
        public final ImageView thumbnailView;
        public final ProgressBar progressBar;
        public final Button actionButton;

        public ShareViewHolder(View itemView) {
            super(itemView);

            // Initialize the views
            nameView = itemView.findViewById(R.id.moviename);
            thumbnailView = itemView.findViewById(com.karumi.dexter.R.id.image);
            progressBar = itemView.findViewById(R.id.progress);
            int position = this.getAdapterPosition();
            actionButton = itemView.findViewById(R.id.btn1);
            // Set click listeners
            thumbnailView.setOnClickListener(this);
            nameView.setOnClickListener(this);
            actionButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Handle the click event and open the URL
            int position = getAdapterPosition();
            selectedUrl = items.get(position).url;

            // ACTION_VIEW lets the system pick an app for the URI's scheme; since the context here
            // is an activity, no new-task flag is needed.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(selectedUrl));  // Use the URL from the list
            context.startActivity(intent);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the view for each item
        View view = ViewInflater.inflate(parent, R.layout.promotionalpro, parent, false);

        return new ShareViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates ShareViewHolder instances; the
        // thumbnail load below skips Glide's memory cache, so each bind fetches the image again
        // from the disk cache or its source.
        ShareViewHolder holder = (ShareViewHolder) viewHolder;
        // Bind data to the views
        PromoItem currentItem = items.get(position);

        // Set the title
        holder.nameView.setText(currentItem.name);

        // Load the thumbnail image using Glide
        com.bumptech.glide.Glide.with(this.context)
                .load(items.get(position).thumbnailUrl)
                .skipMemoryCache(true)
                .listener(new DrawableLoadListener(holder)).into(holder.thumbnailView);
    }
}
