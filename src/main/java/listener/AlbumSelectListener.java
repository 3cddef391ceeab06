package listener;

/**
 * Marker for the host of adapter.AlbumAdapter; a tap on an album calls back into the host
 * ImagePickerActivity1.
 */
public interface AlbumSelectListener {
}
