/*
 * Sorts ImageItems newest first by File.lastModified. A missing file reads as 0, so it sorts after
 * the files that exist.
 */
package com.Altator.women.Fashiondress;

import java.io.File;
import java.util.Comparator;

import model.ImageItem;

public final class ModifiedTimeComparator implements Comparator<ImageItem> {
    @Override
    public int compare(ImageItem lhs, ImageItem rhs) {
        File lhsFile = new File(lhs.path);
        File rhsFile = new File(rhs.path);

        if (lhsFile.lastModified() > rhsFile.lastModified()) return -1;
        if (lhsFile.lastModified() < rhsFile.lastModified()) return 1;
        return 0;
    }
}
