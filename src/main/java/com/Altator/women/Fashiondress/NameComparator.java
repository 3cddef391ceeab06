/*
 * Orders ImageItems by name, ignoring case, so "apple" comes before "Banana".
 */
package com.Altator.women.Fashiondress;

import java.util.Comparator;

import model.ImageItem;

public final class NameComparator implements Comparator<ImageItem> {
    @Override
    public int compare(ImageItem lhs, ImageItem rhs) {
        return lhs.name.compareToIgnoreCase(rhs.name);
    }
}
