/*
 * Orders ImageItems by their files' modification times, read through
 * GridPickerActivity.getLastModified, for the date sort.
 */
package com.Altator.women.Fashiondress;

import java.io.File;
import java.util.Comparator;

import model.ImageItem;

public final class DateComparator implements Comparator<ImageItem> {

    @Override
    public int compare(ImageItem lhs, ImageItem rhs) {

        long x = GridPickerActivity.getLastModified(
                new File(lhs.path)
        );

        long y = GridPickerActivity.getLastModified(
                new File(rhs.path)
        );

        // Gives 1 when lhs is newer, 0 when the times are equal and -1 otherwise. For example, lhs
        // 2000 against rhs 1000 gives 1, and the return inverts it to -1, so lhs sorts first.
        int result = (x > y ? 1 : GridPickerActivity.getLastModified(
                new File(lhs.path)
        ) == GridPickerActivity.getLastModified(
                new File(rhs.path)
        ) ? 0 : -1);

        // Newest first
        return result <= 0 ? result < 0 ? 1 : 0 : -1;
    }
}
