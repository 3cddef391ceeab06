package collage;

/**
 * A layout whose cells are free rectangles (type 1), e.g. columns built by transposing rows.
 */
public class RectCollageLayout extends CollageLayout {

    public RectCollageLayout(Info info) {
        super(info);
        info.type = 1;
    }

    /** One column per entry of cellsPerColumn, each split into equal cells from top to bottom. */
    public static Info columns(int... cellsPerColumn) {
        Info info = GridCollageLayout.rows(cellsPerColumn);
        for (CellInfo cell : info.cellInfos) {
            float startX = cell.startX, endX = cell.endX;
            cell.startX = cell.startY;
            cell.endX = cell.endY;
            cell.startY = startX;
            cell.endY = endX;
        }
        return info;
    }
}
