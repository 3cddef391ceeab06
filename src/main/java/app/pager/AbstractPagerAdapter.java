/*
 * Base class for page adapters. Subclasses must create, match, count and destroy pages, while the
 * other hooks are no-ops with fixed return values. It holds an observable for data-set listeners
 * and a single observer field, and nothing in this class notifies either.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractPagerAdapter {

    public final DataSetObservable dataSetObservable = new DataSetObservable();
    public DataSetObserver observer;

    public abstract Object instantiateItem(ViewGroup container, int position);
    public abstract boolean isViewFromObject(View view, Object object);
    public abstract int getCount();

    public abstract void destroyItem(ViewGroup container, int position, Object object);
    public void finishUpdate(ViewGroup container) { }
    public void restoreState(Parcelable state, ClassLoader loader) { }
    public Parcelable saveState() {
        return null;
    }
    public void setPrimaryItem(Object object) { }
    public void startUpdate() { }
    /**
     * Takes no item and always returns -1, so a subclass must override it to report anything else.
     */
    public int getItemPosition() {
        return -1;
    }
}
