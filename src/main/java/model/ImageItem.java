package model;

/**
 * One image or album entry of the collage pickers. For an album, folderPath and folderName name
 * the folder and path (or coverPath) is its first image.
 */
public class ImageItem {
    public String name;
    public String path;
    public String folderName;
    public String folderPath;
    public String coverPath;

    public ImageItem() {
    }

    public ImageItem(String name, String path, String folderPath) {
        this.name = name;
        this.path = path;
        this.folderPath = folderPath;
    }
}
