/*
 * Three or fewer cells form one row; more cells split into two rows, smaller first, so 5 gives 2
 * then 3.
 */
package circle;

import collage.GridCollageLayout;

/**
 * A grid of count round cells (style 1).
 */
public class CircleCollageLayout extends GridCollageLayout {
    public final int count;

    public CircleCollageLayout(int count) {
        super(rows(count <= 3 ? new int[]{count} : new int[]{count / 2, count - count / 2}));
        this.count = count;
        this.style = 1;
    }
}
