/*
 * Orders ImageItem objects by their files' last-modified time, newest first, and returns 0 on
 * ties; each argument must be an ImageItem.
 */
package com.Altator.women.Fashiondress;

import java.io.File;
import java.util.Comparator;

import model.ImageItem;

public final class FileDateComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        File file1 = new File(((ImageItem) o1).path);
        File file2 = new File(((ImageItem) o2).path);
        if (file1.lastModified() > file2.lastModified()) {
            return -1;
        } else if (file1.lastModified() < file2.lastModified()) {
            return 1;
        } else {
            return 0;
        }
    }
}
