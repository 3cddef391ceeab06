/*
 * Window-insets listener for a ViewPager. It hands every child the same insets, then reports
 * upward only the smallest value each side had among the pager and its children. The Rect field is
 * reused as scratch space and overwritten on each call.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class PagerInsetsApplier implements OnApplyWindowInsetsListener {
    public final Rect insetsRect;
    public final ViewPager pager;

    @Override public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The pager first applies the insets to itself, and everything below works from what that
        // returns.
        final WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(v, insets);

        // When applied.isConsumed() is true, the insets are returned unchanged and no child is given
        // them.
        if (applied.isConsumed()) {
            return applied;
        }

        // Each side is seeded with the pager's own inset, so a pager with no children returns the
        // same values it received.
        insetsRect.left	= applied.getSystemWindowInsetLeft();
        insetsRect.top	= applied.getSystemWindowInsetTop();
        insetsRect.right	= applied.getSystemWindowInsetRight();
        insetsRect.bottom	= applied.getSystemWindowInsetBottom();

        // Keep the smallest inset reported by any child
        int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child gets the same applied insets rather than what a sibling left over, so
            // side-by-side pages each see the full insets.
            WindowInsetsCompat applyInsetsToChild = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied);
            // For example, if the pager's top is 48 and one child returns a top of 0,
            // insetsRect.top becomes 0.
            insetsRect.left = Math.min(applyInsetsToChild.getSystemWindowInsetLeft(), insetsRect.left);
            insetsRect.top = Math.min(applyInsetsToChild.getSystemWindowInsetTop(), insetsRect.top);
            insetsRect.right = Math.min(applyInsetsToChild.getSystemWindowInsetRight(), insetsRect.right);
            insetsRect.bottom = Math.min(applyInsetsToChild.getSystemWindowInsetBottom(), insetsRect.bottom);
        }

        // replaceSystemWindowInsets returns a new object holding the per-side minimums; applied
        // itself stays as it was.
        return applied.replaceSystemWindowInsets(insetsRect.left, insetsRect.top, insetsRect.right, insetsRect.bottom);
    }

    public PagerInsetsApplier(ViewPager pager) {
        this.pager = pager;
        insetsRect = new Rect();
    }

}
