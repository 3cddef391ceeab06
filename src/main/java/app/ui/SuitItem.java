/*
 * Pairs a list position with a drawable resource id, both fixed at construction.
 */
package app.ui;

public final class SuitItem {

    public final int index;
    public final int drawableId;

    public SuitItem(int position, int resId) {
        this.index = position;
        this.drawableId = resId;
    }
}
