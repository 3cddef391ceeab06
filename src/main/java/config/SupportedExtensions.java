package config;

import java.util.Arrays;
import java.util.List;

/**
 * File name endings the collage picker accepts as images (matched case-sensitively).
 */
public final class SupportedExtensions {
    public static final List<String> extensions = Arrays.asList("jpg", "jpeg", "png", "JPG", "JPEG", "PNG", "webp", "bmp");
}
