/*
 * Orders ImageItem entries newest first by their file's last-modified time. File.lastModified
 * returns 0 for a missing file, so such items sort last.
 */
package app.ui;

import java.io.File;
import java.util.Comparator;

import model.ImageItem;

public final class FileDateComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        File file = new File(((ImageItem) obj).path);
        File file2 = new File(((ImageItem) obj2).path);
        return file.lastModified() > file2.lastModified() ? -1 : file.lastModified() < file2.lastModified() ? 1 : 0;
    }
}
