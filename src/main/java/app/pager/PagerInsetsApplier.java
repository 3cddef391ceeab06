package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import m0.o0_2;
import m0.q_2;
import m0.z_2;

public final class PagerInsetsApplier implements q_2 {
    public final Rect insetsRect;
    public final ViewPager pager;

    @Override public final o0_2 a(View v, o0_2 insets) {
        final o0_2 applied = z_2.h(v, insets);

        // When applied.a.m() is true, the insets are returned unchanged and no child is given
        // them.
        if (applied.a.m()) {
            return applied;
        }

        // Seeding with the pager's own insets means the loop can only shrink each side.
        insetsRect.left	= applied.b();
        insetsRect.top	= applied.d();
        insetsRect.right	= applied.c();
        insetsRect.bottom	= applied.a();

        // Keep the smallest inset reported by any child
        int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child gets the same applied insets, not the values already reduced by earlier
            // children.
            o0_2 applyInsetsToChild = z_2.b(pager.getChildAt(i), applied);
            insetsRect.left = Math.min(applyInsetsToChild.b(), insetsRect.left);
            insetsRect.top = Math.min(applyInsetsToChild.d(), insetsRect.top);
            insetsRect.right = Math.min(applyInsetsToChild.c(), insetsRect.right);
            insetsRect.bottom = Math.min(applyInsetsToChild.a(), insetsRect.bottom);
        }

        // insetsRect is reused by every call, so its values only hold for the call that just ran.
        return applied.f(insetsRect.left, insetsRect.top, insetsRect.right, insetsRect.bottom);
    }

    public PagerInsetsApplier(ViewPager pager) {
        this.pager = pager;
        insetsRect = new Rect();
    }

}
