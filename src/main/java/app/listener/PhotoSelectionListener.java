package app.listener;

/**
 * Marker for the receiver of photo-picker taps; PhotoPickerItemClickListener casts it to
 * PhotoPickerActivity.PhotoListener.
 */
public interface PhotoSelectionListener {
}
