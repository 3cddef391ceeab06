package app.brush;

/** Marker for the brush tool's host; implementers are reached through a cast. */
public interface BrushViewListener {
}
