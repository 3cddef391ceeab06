package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (media-store bucket) of the photo picker: its name, cover and photos, newest first.
 */
public class AlbumInfo {
    public String id;
    public String name;
    public String coverPath;
    public final List<PhotoItem> photos = new ArrayList<>();
    private final List<String> photoPaths = new ArrayList<>();

    /** The photo paths, refreshed from photos on each call. */
    public List<String> getPhotoPaths() {
        photoPaths.clear();
        for (PhotoItem photo : photos) {
            photoPaths.add(photo.path);
        }
        return photoPaths;
    }
}
