/*
 * Supplies the home screen's pager pages. getItem builds a new fragment for a position, and
 * getCount reports the tab count the caller passed in, so the pager asks only for pages 0 to
 * tabCount - 1.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Altator.women.Fashiondress.ImagePickerFragment;
import com.Altator.women.Fashiondress.PhotoFolderFragment;

/**
 * Pages of the home screen, in the order of its tabs: Suits, Backgrounds, Frames, Creations.
 */
public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    public final int tabCount;

    public TabPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        // With this behaviour, only the page on screen reaches the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 each map to their own fragment; any other position falls to the
        // default.
        switch (position) {
            case 0:
                return new SuitListFragment();
            case 1:
                return new ImagePickerFragment();
            case 2:
                return new PhotoPickerFragment2();
            default:
                return new PhotoFolderFragment();
        }
    }

    @Override
    public int getCount() {
        // This count is not checked against getItem's cases, so a count above 4 adds more
        // PhotoFolderFragment pages.
        return tabCount;
    }
}
