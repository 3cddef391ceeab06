package app.ui;

import java.util.List;

import app.model.AlbumInfo;

/**
 * Receives the albums read by the photo picker's loader.
 */
public interface EmptyLoaderCallbacks {
    void onResultCallback(List<AlbumInfo> albums);
}
