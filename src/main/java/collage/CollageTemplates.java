/*
 * Builds the candidate collages for n photos from row splits and their transposed column forms.
 * Each of these goes through add, which drops one whose cells repeat an earlier entry. The circle
 * and heart layouts are appended afterwards without that check.
 */
package collage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import circle.CircleCollageLayout;
import heart.HeartCollageLayout;

/**
 * The collage templates offered for a number of photos: rows and columns in a few splits, then
 * round and heart cells.
 */
public final class CollageTemplates {

    public static List<CollageLayout> forCount(int n) {
        ArrayList<CollageLayout> list = new ArrayList<>();
        int half = n / 2;
        int third = n / 3;
        int[] ones = new int[n];
        Arrays.fill(ones, 1);
        add(list, new GridCollageLayout(GridCollageLayout.rows(half, n - half)));
        add(list, new RectCollageLayout(RectCollageLayout.columns(half, n - half)));
        // Thirds are offered only from six photos up, where each row gets at least two cells; the
        // last row takes the rest, so 7 gives 2, 2, 3.
        if (n >= 6) {
            add(list, new GridCollageLayout(GridCollageLayout.rows(third, third, n - 2 * third)));
            add(list, new RectCollageLayout(RectCollageLayout.columns(third, third, n - 2 * third)));
        }
        add(list, new GridCollageLayout(GridCollageLayout.rows(1, n - 1)));
        add(list, new GridCollageLayout(GridCollageLayout.rows(n - 1, 1)));
        add(list, new RectCollageLayout(RectCollageLayout.columns(1, n - 1)));
        add(list, new RectCollageLayout(RectCollageLayout.columns(n - 1, 1)));
        add(list, new GridCollageLayout(GridCollageLayout.rows(n)));
        add(list, new GridCollageLayout(GridCollageLayout.rows(ones)));
        // These two bypass add. For n = 2, the circle layout has the same cells as rows(2) yet is
        // still listed.
        list.add(new CircleCollageLayout(n));
        list.add(new HeartCollageLayout(n));
        return list;
    }

    // Skips a layout whose cells equal those of one already listed.
    private static void add(List<CollageLayout> list, CollageLayout layout) {
        for (CollageLayout other : list) {
            if (key(other).equals(key(layout))) {
                return;
            }
        }
        list.add(layout);
    }

    /**
     * Cells are joined in list order, so the same rectangles in another order give a different
     * key. For n = 2, rows(1, 1) repeats four times and is kept once, leaving rows(1, 1),
     * columns(1, 1) and rows(2).
     */
    private static String key(CollageLayout layout) {
        StringBuilder key = new StringBuilder();
        for (CollageLayout.CellInfo cell : layout.info.cellInfos) {
            key.append(cell.startX).append(',').append(cell.startY).append(',').append(cell.endX).append(',').append(cell.endY).append(';');
        }
        return key.toString();
    }
}
