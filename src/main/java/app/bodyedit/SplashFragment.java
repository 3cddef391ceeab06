package app.bodyedit;

/**
 * Square tool: the photo on a square of its blurred background (square bg).
 */
public class SplashFragment extends SquareEffectFragment {

    public interface FragmentListener {
    }

    public SplashFragment() {
        super(true);
    }
}
