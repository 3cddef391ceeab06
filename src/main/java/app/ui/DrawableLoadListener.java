package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Shows the thumbnail and button when the image is ready and hides the progress bar; a failed load
 * leaves the row as it is.
 */
public final class DrawableLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {

    public final PhotoShareAdapter.ShareViewHolder holder;


    public DrawableLoadListener(PhotoShareAdapter.ShareViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        this.holder.thumbnailView.setVisibility(View.VISIBLE);
        this.holder.actionButton.setVisibility(View.VISIBLE);
        this.holder.progressBar.setVisibility(View.INVISIBLE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
