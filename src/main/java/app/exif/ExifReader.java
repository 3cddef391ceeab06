package app.exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the EXIF orientation of an image stream (1-8, 0 when the stream has none or cannot be
 * read, e.g. a stream already read to its end).
 */
public final class ExifReader {
    private final InputStream stream;

    public ExifReader(InputStream stream) {
        this.stream = stream;
    }

    public int getExifInfo() {
        try {
            return new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
