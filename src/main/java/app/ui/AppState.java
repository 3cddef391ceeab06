/*
 * Process-wide static state shared by the ad and picker screens. GalleryAdapter2 resets
 * pendingIndex, writes pendingId, selectedBitmap and adState, bumps clickCount, and reads
 * stickerBitmap and unlockedIds. RewardClickListener adds to rewardedIds and reads it back when an
 * ad is dismissed.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

public final class AppState {
    public static int adState = 0;
    public static boolean adsEnabled;
    public static Bitmap backgroundBitmap = null;
    public static Bitmap cropBitmap = null;
    public static int lastIndex = 0;
    public static Bitmap layerBitmap = null;
    public static int mode = 0;
    public static Bitmap overlayBitmap = null;
    public static int pendingId = 0;
    public static int pendingIndex = 0;
    public static Bitmap previewBitmap = null;
    public static Uri photoUri = null;
    public static Bitmap selectedBitmap = null;
    public static int selectedFrame = 0;
    public static Bitmap stickerBitmap = null;
    public static Bitmap resultBitmap = null;
    public static Bitmap maskBitmap = null;
    public static Bitmap frameBitmap = null;
    public static Bitmap thumbBitmap = null;
    /**
     * Counts only taps on unlocked rows in GalleryAdapter2, including taps that go to the image
     * picker. A count of 2, or any multiple of 4, sends the tap through the interstitial path.
     */
    public static int clickCount = 0;
    public static final ArrayList<Integer> recentIds = new ArrayList<>();
    public static final ArrayList<Integer> favoriteIds = new ArrayList<>();
    public static final ArrayList<Integer> unlockedIds = new ArrayList<>();
    /**
     * RewardClickListener adds an item id here when a reward is earned and checks it on dismissal.
     * Nothing shown removes entries, so an id stays counted as rewarded once added.
     */
    public static final ArrayList<Integer> rewardedIds = new ArrayList<>();

    static {
        new ArrayList<>();
        new ArrayList<>();
    }
}
