/*
 * Base RecyclerView adapter holding a list of albums as tabs and the index of the selected one;
 * getCurrentItems returns that album's photo list.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.AlbumInfo;
import app.model.PhotoItem;

public abstract class TabbedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<AlbumInfo> tabs;

    public ArrayList pendingItems;

    public int selectedTab;

    public TabbedAdapter() {
        this.selectedTab = 0;
        this.tabs = new ArrayList<>();
        this.pendingItems = new ArrayList();
    }

    public final List<PhotoItem> getCurrentItems() {
        // An index past the end is clamped to the last tab. With no tabs the index becomes -1 and
        // get throws.
        if (this.tabs.size() <= this.selectedTab) {
            this.selectedTab = this.tabs.size() - 1;
        }

        return this.tabs.get(this.selectedTab).photos;
    }
}
