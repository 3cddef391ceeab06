package app.ui;

import com.Altator.women.Fashiondress.ImagePickerActivity1;

import java.util.Comparator;

/**
 * Orders by the j string, ignoring case. Both arguments must be w3.b_2, or the cast throws.
 */
public final class NameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        w3.b_2 imageItem = (w3.b_2) obj;
        w3.b_2 imageItem2 = (w3.b_2) obj2;
        int threshold = ImagePickerActivity1.IMAGE_SIZE_THRESHOLD;
        return imageItem.j.compareToIgnoreCase(imageItem2.j);
    }
}
