package ratio;

/**
 * A width:height pair such as 4:5; getRatio() is width / height.
 */
public class AspectRatio {

    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public float getRatio() {
        return (float) width / (float) height;
    }
}
