package views;

import android.app.Activity;
import android.view.View;

/**
 * Colours one tool tab and returns the next tab, so a screen can chain the calls over all its tabs.
 */
public final class AdLoadingHelper {

    private AdLoadingHelper() {
    }

    public static View highlightAndFind(Activity activity, int colorRes, View view, int nextId) {
        view.setBackgroundColor(activity.getResources().getColor(colorRes));
        return activity.findViewById(nextId);
    }
}
