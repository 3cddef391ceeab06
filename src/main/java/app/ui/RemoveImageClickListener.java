package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.GridPickerActivity;

import model.ImageItem;

/**
 * Remove button of a thumbnail in GridPickerActivity's selected strip: drops the thumbnail and
 * the photo from the selection.
 */
public final class RemoveImageClickListener implements View.OnClickListener {
    public final GridPickerActivity activity;
    public final View thumbnail;
    public final ImageItem item;

    public RemoveImageClickListener(GridPickerActivity activity, View thumbnail, ImageItem item) {
        this.activity = activity;
        this.thumbnail = thumbnail;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        activity.selectedContainer.removeView(thumbnail);
        activity.selectedImages.remove(item);
        activity.refreshSelection();
    }
}
