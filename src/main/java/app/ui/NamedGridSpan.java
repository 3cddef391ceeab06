/*
 * An aspect ratio that also carries a start span, an end span and a text label, all fixed at
 * construction.
 */
package app.ui;

public final class NamedGridSpan extends ratio.AspectRatio {
    public final int spanStart;
    public final int spanEnd;
    public final String label;

    public NamedGridSpan(int width, int height, int spanStart, int spanEnd, String label) {
        super(width, height);
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        this.label = label;
    }
}
