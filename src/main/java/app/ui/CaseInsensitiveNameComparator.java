/*
 * Sorts ImageItem entries by name, ignoring case. Each argument is cast, so any other element type
 * throws.
 */
package app.ui;

import model.ImageItem;

import java.util.Comparator;

public final class CaseInsensitiveNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((ImageItem) obj).name.compareToIgnoreCase(((ImageItem) obj2).name);
    }
}
