package app.picker;

/**
 * Marker for the host of AlbumGridAdapter; a tap on a photo adds it to the host
 * GridPickerActivity's selection.
 */
public interface PickerCallback {
}
