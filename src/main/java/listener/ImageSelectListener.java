package listener;

/**
 * Marker for the host of adapter.ImageAdapter; a tap on an image adds it to the host
 * ImagePickerActivity1's selection.
 */
public interface ImageSelectListener {
}
