package app.bodyedit;

/**
 * Background tool: the photo over its grey background (colour splash), painted back in by finger.
 */
public class SaturationSquareBackgroundFragment extends SquareEffectFragment {

    public interface FragmentListener {
    }

    public SaturationSquareBackgroundFragment() {
        super(false);
    }
}
