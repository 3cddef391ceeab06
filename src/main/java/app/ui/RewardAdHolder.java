/*
 * Holds the host PhotoPickerFragment2 that the rewarded-ad listener and the countdown timer reach
 * through it.
 */
package app.ui;

public final class RewardAdHolder implements GalleryAdapter2.OnItemClickListener {
    public final PhotoPickerFragment2 host;
    public RewardAdHolder(PhotoPickerFragment2 photoPickerFragment) {
        host = photoPickerFragment;
    }
}
