package app.model;

/**
 * One photo of the photo picker: its media-store id and file path.
 */
public class PhotoItem {
    public final int id;
    public final String path;

    public PhotoItem(int id, String path) {
        this.id = id;
        this.path = path;
    }
}
