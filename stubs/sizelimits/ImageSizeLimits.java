// Stand-in for Universal-Image-Loader's private largest bitmap size (ImageSizeUtils), 2048 square.
package sizelimits;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public final class ImageSizeLimits {
    public static final ImageSize maxSize = new ImageSize(2048, 2048);

    private ImageSizeLimits() {
    }
}
