package app.bodyedit;

/**
 * Background tool: the photo over its grey background (colour splash), painted back in by finger.
 */
public class SaturationSquareBackgroundFragment extends SquareEffectFragment {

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
