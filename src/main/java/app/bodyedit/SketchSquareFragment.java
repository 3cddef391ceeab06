package app.bodyedit;

/**
 * Square tool: the photo on a square of its pencil-sketch background.
 */
public class SketchSquareFragment extends SquareEffectFragment {

    public FragmentListener listener;

    public interface FragmentListener {
    }

    @Override
    protected boolean isSquare() {
        return true;
    }

    @Override
    protected Object editorListener() {
        return listener;
    }
}
