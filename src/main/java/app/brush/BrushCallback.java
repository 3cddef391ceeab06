package app.brush;

/** Told by a BrushDrawer each time a stroke is finished on it. */
public interface BrushCallback {
    void onViewAdded(BrushDrawer drawer);
}
