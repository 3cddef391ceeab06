package app.bodyedit;

/**
 * Background tool: the photo over its pencil-sketch background, painted back in by finger.
 */
public class SketchSquareBackgroundFragment extends SquareEffectFragment {

    public interface FragmentListener {
    }

    public SketchSquareBackgroundFragment() {
        super(false);
    }
}
