/*
 * Keeps FullViewActivity.currentPosition in step with the selected ViewPager page, so the open and
 * share click handlers act on the visible file; scroll callbacks are ignored.
 */
package app.viewer;

import androidx.viewpager.widget.ViewPager;

import com.Altator.women.Fashiondress.activity.FullViewActivity;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final FullViewActivity activity;

    public PageChangeListener(FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        FullViewActivity fullViewActivity = this.activity;
        // The new index goes to standard output rather than the Android log.
        fullViewActivity.currentPosition = position;
        System.out.println("Current position==" + fullViewActivity.currentPosition);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int offsetPixels) {
    }
}
