package media;

import java.util.ArrayList;

/**
 * Paths of the media files the app lists, shared between screens.
 */
public final class PathStore {
    public static ArrayList<String> paths = new ArrayList<>();

    private PathStore() {
    }
}
