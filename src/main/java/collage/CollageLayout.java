package collage;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A collage template: cells given as fractions of the outer bounds (Info.cellInfos), laid out in
 * pixels with a padding, a corner radius (radian) and a cell shape (style 0 rectangle, 1 circle,
 * 2 heart).
 */
public class CollageLayout {

    /** Everything needed to rebuild a layout. type 0 is a grid layout, other types rect layouts. */
    public static final class Info {
        public int type;
        public float left, top, right, bottom;
        public float padding, radian;
        public int style;
        public final ArrayList<CellInfo> cellInfos = new ArrayList<>();
    }

    public static final class CellInfo {
        public float startX, startY, endX, endY;

        public CellInfo(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }
    }

    public final Info info;
    public final List<CollageCell> cells = new ArrayList<>();
    public final RectF outerBounds = new RectF();
    public float padding;
    public float radian;
    public int style;

    public CollageLayout(Info info) {
        this.info = info;
        this.padding = info.padding;
        this.radian = info.radian;
        this.style = info.style;
    }

    /** The info with the current bounds, padding, radius and cell corners. */
    public Info getInfo() {
        info.left = outerBounds.left;
        info.top = outerBounds.top;
        info.right = outerBounds.right;
        info.bottom = outerBounds.bottom;
        info.padding = padding;
        info.radian = radian;
        info.style = style;
        for (int i = 0; i < cells.size() && i < info.cellInfos.size(); i++) {
            CollageCell cell = cells.get(i);
            CellInfo cellInfo = info.cellInfos.get(i);
            cellInfo.startX = cell.startPoint().x;
            cellInfo.startY = cell.startPoint().y;
            cellInfo.endX = cell.endPoint().x;
            cellInfo.endY = cell.endPoint().y;
        }
        return info;
    }

    public List getCells() {
        return cells;
    }

    public int getCount() {
        return info.cellInfos.size();
    }

    public int getAreaCount() {
        return getCount();
    }

    public void setOuterBounds(RectF bounds) {
        outerBounds.set(bounds);
    }

    /** Builds one cell per CellInfo and lays them out in the outer bounds. */
    public void layout() {
        cells.clear();
        for (CellInfo cellInfo : info.cellInfos) {
            cells.add(new CollageCell(cellInfo.startX, cellInfo.startY, cellInfo.endX, cellInfo.endY));
        }
        update();
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setRadian(float radian) {
        this.radian = radian;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    /** Recomputes every cell's pixel rectangle and clip path. */
    public void update() {
        for (CollageCell cell : cells) {
            cell.layout(outerBounds, padding, radian, style);
        }
    }

    /** Orders the cells top to bottom, then left to right, so pieces fill them in reading order. */
    public void arrange() {
        Collections.sort(cells, new Comparator<CollageCell>() {
            @Override
            public int compare(CollageCell a, CollageCell b) {
                return a.startPoint().y != b.startPoint().y
                        ? Float.compare(a.startPoint().y, b.startPoint().y) : Float.compare(a.startPoint().x, b.startPoint().x);
            }
        });
    }

    public void reset() {
        cells.clear();
    }
}
