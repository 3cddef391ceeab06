package albums;

/**
 * Marker for the host of AlbumAdapter2; a tap on an album is handled by the host
 * GridPickerActivity.
 */
public interface AlbumClickListener {
}
