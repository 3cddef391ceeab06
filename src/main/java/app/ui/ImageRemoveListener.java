/*
 * Removes one picked image from the picker. Its thumbnail view leaves selectedLayout, the item
 * leaves the static selectedImages list, and the count and the grid adapter are refreshed.
 */
package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.ImagePickerActivity1;

import model.ImageItem;

// removes a picked image and its thumbnail view from the image picker
public final class ImageRemoveListener implements View.OnClickListener {
    public final ImagePickerActivity1 picker;
    public final View removedView;
    public final ImageItem photo;

    public ImageRemoveListener(ImagePickerActivity1 picker, View removedView, ImageItem photo) {
        this.picker = picker;
        this.removedView = removedView;
        this.photo = photo;
    }

    @Override
    public final void onClick(View view) {
        picker.selectedLayout.removeView(removedView);
        ImagePickerActivity1.selectedImages.remove(photo);
        // The count and the adapter are refreshed after the list change, so both see the shortened
        // list.
        this.picker.updateImageCount();
        this.picker.imageAdapter.notifyDataSetChanged();
    }
}
