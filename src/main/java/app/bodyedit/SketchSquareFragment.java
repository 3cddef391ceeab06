package app.bodyedit;

/**
 * Square tool: the photo on a square of its pencil-sketch background.
 */
public class SketchSquareFragment extends SquareEffectFragment {

    public interface FragmentListener {
    }

    public SketchSquareFragment() {
        super(true);
    }
}
