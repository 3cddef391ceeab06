package app.ui;

/**
 * One saved picture in a list of files: its place in the sorted list and its absolute path.
 */
public final class ImageEntry {
    public final int id;
    public final String path;

    public ImageEntry(int id, String path) {
        this.id = id;
        this.path = path;
    }
}
