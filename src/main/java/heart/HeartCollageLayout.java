/*
 * Sets up a grid of count cells with style 2: rows() gets {count} for up to three cells, else
 * {count/2, count-count/2}, so 5 gives {2, 3}.
 */
package heart;

import collage.GridCollageLayout;

/**
 * A grid of count heart-shaped cells (style 2).
 */
public class HeartCollageLayout extends GridCollageLayout {
    public final int count;

    public HeartCollageLayout(int count) {
        super(rows(count <= 3 ? new int[]{count} : new int[]{count / 2, count - count / 2}));
        this.count = count;
        this.style = 2;
    }
}
