package app.bodyedit;

/**
 * Background tool: the photo over its pencil-sketch background, painted back in by finger.
 */
public class SketchSquareBackgroundFragment extends SquareEffectFragment {

    public FragmentListener listener;

    public interface FragmentListener {
    }

    @Override
    protected boolean isSquare() {
        return false;
    }

    @Override
    protected Object editorListener() {
        return listener;
    }
}
