package data;

import java.util.ArrayList;

/**
 * Paths of the photos picked for a collage.
 */
public final class PickedImages {
    public static final ArrayList<String> paths = new ArrayList<>();
}
