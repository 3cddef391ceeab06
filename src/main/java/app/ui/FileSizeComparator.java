/*
 * Orders ImageItem entries by file size, read through GridPickerActivity.getFileSize, with larger
 * files first.
 */
package app.ui;

import com.Altator.women.Fashiondress.GridPickerActivity;

import java.io.File;
import java.util.Comparator;

import model.ImageItem;

public final class FileSizeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        long length = GridPickerActivity.getFileSize(new File(((ImageItem) obj).path));
        long length2 = GridPickerActivity.getFileSize(new File(((ImageItem) obj2).path));
        int i2;
        // i2 is 1, 0 or -1 when the first size is larger, equal or smaller. The return flips it,
        // so sizes 500 and 200 give -1 and the 500 item sorts first.
        if (length > length2) {
            i2 = 1;
        } else if (GridPickerActivity.getFileSize(new File(((ImageItem) obj).path)) == GridPickerActivity.getFileSize(new File(((ImageItem) obj2).path))) {
            i2 = 0;
        } else {
            i2 = -1;
        }
        // Larger files come first
        return i2 <= 0 ? i2 < 0 ? 1 : 0 : -1;
    }
}
