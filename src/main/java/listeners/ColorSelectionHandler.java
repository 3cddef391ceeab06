package listeners;

/**
 * Receives the position tapped in a thumbnail list (BackgroundAdapter, NeonAdapter, LineAdapter).
 */
public interface ColorSelectionHandler {
    void onPositionSelected(int position);
}
