package app.ui;

// item click callback of GalleryAdapter; GalleryAdapter.onClick reads the host fragment from it
public final class GalleryCallbackImpl implements GalleryAdapter.ItemClickCallback {
    /**
     * Source of the dialog context, the ad timer and the camera launch.
     */
    public final SuitListFragment fragment;

    public GalleryCallbackImpl(SuitListFragment host) {
        this.fragment = host;
    }
}
