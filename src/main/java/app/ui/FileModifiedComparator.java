/*
 * Sorts ImageItem objects newest first by the last-modified time of the file at each path. A later
 * time returns -1 so that item comes first, and equal times give 0. A missing file reports 0 from
 * lastModified and so sorts last.
 */
package app.ui;

import java.io.File;
import java.util.Comparator;

import model.ImageItem;

public final class FileModifiedComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        ImageItem image1 = (ImageItem) o;
        ImageItem image2 = (ImageItem) o1;
        File file1 = new File(image1.path);
        File file2 = new File(image2.path);
        if (file1.lastModified() > file2.lastModified()) {
            return -1;
        } else {
            if (file1.lastModified() < file2.lastModified()) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
