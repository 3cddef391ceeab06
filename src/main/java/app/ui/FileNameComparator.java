package app.ui;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name, last name first; saved pictures are named by date, so the newest leads.
 */
public final class FileNameComparator implements Comparator<File> {
    @Override
    public int compare(File a, File b) {
        return b.getName().compareTo(a.getName());
    }
}
