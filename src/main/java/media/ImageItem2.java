package media;

/**
 * One picture of the media store: its file, its thumbnail and the folder it is in.
 */
public final class ImageItem2 {
    public String folderName;
    public String path;
    public String thumbPath;
}
