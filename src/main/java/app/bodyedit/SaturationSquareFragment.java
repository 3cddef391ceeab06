package app.bodyedit;

/**
 * Square tool: the photo on a square of its grey background.
 */
public class SaturationSquareFragment extends SquareEffectFragment {

    public interface FragmentListener {
    }

    public SaturationSquareFragment() {
        super(true);
    }
}
