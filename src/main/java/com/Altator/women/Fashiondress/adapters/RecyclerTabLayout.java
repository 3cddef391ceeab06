/*
 * Tab strip that follows a ViewPager, laid out as a horizontal RecyclerView whose items come from
 * a TabPagerAdapter. setUpWithAdapter must be called before the strip reacts: it binds the adapter
 * and listens to the adapter's pager. During a scroll the marked tab jumps early once the
 * threshold is passed. When a page settles, the strip marks it and scrolls it into view.
 */
package com.Altator.women.Fashiondress.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal strip of tabs for a ViewPager. While the pager scrolls, the mark moves to the next
 * tab once the scroll passes positionThreshold of the page.
 */
public class RecyclerTabLayout extends RecyclerView {
    private float positionThreshold = 0.6f;
    private TabPagerAdapter tabAdapter;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single horizontal, non-reversed row, so tab positions equal page positions.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setPositionThreshold(float threshold) {
        positionThreshold = threshold;
    }

    public void setUpWithAdapter(TabPagerAdapter adapter) {
        tabAdapter = adapter;
        setAdapter(adapter);
        adapter.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // Example with the default 0.6: position 1 at offset 0.7 marks tab 2, while offset
                // 0.5 keeps tab 1.
                int marked = offset > positionThreshold ? position + 1 : position;
                // onPageScrolled fires every frame, and each set rebinds the whole list, so the
                // set happens only when the mark actually moves.
                if (marked != tabAdapter.currentIndicatorPosition) {
                    tabAdapter.setCurrentIndicatorPosition(marked);
                }
            }

            @Override
            public void onPageSelected(int position) {
                tabAdapter.setCurrentIndicatorPosition(position);
                // Brings the selected tab into view even if the user tapped the pager rather than
                // the strip.
                smoothScrollToPosition(position);
            }
        });
    }
}
