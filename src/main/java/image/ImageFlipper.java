package image;

import java.io.File;

/**
 * File checks for picked images.
 */
public final class ImageFlipper {

    private ImageFlipper() {
    }

    /**
     * True when path names an existing file.
     */
    public static boolean isValidPath(String path) {
        return path != null && new File(path).isFile();
    }
}
