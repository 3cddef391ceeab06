package collage;

/**
 * A layout of rows of equal height, each row split into equal cells (type 0).
 */
public class GridCollageLayout extends CollageLayout {

    public GridCollageLayout(Info info) {
        super(info);
        info.type = 0;
    }

    /** One row per entry of cellsPerRow, e.g. (2, 1) gives two cells above one wide cell. */
    public static Info rows(int... cellsPerRow) {
        Info info = new Info();
        for (int r = 0; r < cellsPerRow.length; r++) {
            for (int c = 0; c < cellsPerRow[r]; c++) {
                info.cellInfos.add(new CellInfo((float) c / cellsPerRow[r], (float) r / cellsPerRow.length,
                        (float) (c + 1) / cellsPerRow[r], (float) (r + 1) / cellsPerRow.length));
            }
        }
        return info;
    }
}
