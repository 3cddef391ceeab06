package app.ui;

import com.Altator.women.Fashiondress.ImagePickerActivity1;

import java.util.Comparator;

/**
 * Orders by name, ignoring case. Both arguments must be model.ImageItem, or the cast throws.
 */
public final class NameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        model.ImageItem imageItem = (model.ImageItem) obj;
        model.ImageItem imageItem2 = (model.ImageItem) obj2;
        int threshold = ImagePickerActivity1.IMAGE_SIZE_THRESHOLD;
        return imageItem.name.compareToIgnoreCase(imageItem2.name);
    }
}
