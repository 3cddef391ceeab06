package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Shows the thumbnail and button in a() and hides the progress bar; b() leaves the row as it is.
 */
public final class DrawableLoadListener implements r5.e_2<Drawable> {

    public final PhotoShareAdapter.ShareViewHolder holder;


    public DrawableLoadListener(PhotoShareAdapter.ShareViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a(Drawable drawable) {
        this.holder.thumbnailView.setVisibility(View.VISIBLE);
        this.holder.actionButton.setVisibility(View.VISIBLE);
        this.holder.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void b() {
    }
}
