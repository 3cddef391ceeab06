/*
 * Builds the pages of a four-page sticker picker on demand. Each call to instantiateItem inflates
 * a fresh sticker_list layout and fills its RecyclerView with a six-column grid whose
 * StickerAdapter gets the paths for one category. It then adds the page to the pager's container
 * and returns the page view itself as the page key. Because the key is the view, isViewFromObject
 * compares the two directly and destroyItem casts the key back to a View to remove it. Nothing is
 * cached, so a page that is destroyed and later requested again is rebuilt from scratch.
 */
package app.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapter.StickerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import util.StickerListHelper;

import java.util.ArrayList;

/**
 * Pager adapter with one sticker grid page per sticker category.
 */
public final class StickerPagerAdapter extends PagerAdapter {
    /**
     * This activity supplies the inflater's base context and the application context, and is
     * passed as the third argument of every StickerAdapter.
     */
    public final PhotoEditorActivity activity;

    public StickerPagerAdapter(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PhotoEditorActivity photoEditorActivity = this.activity;
        // Inflating with a null parent and attachToRoot false gives a detached view; it is
        // attached only by the addView call at the end.
        LayoutInflater layoutInflater = LayoutInflater.from(photoEditorActivity.getBaseContext());
        View view = layoutInflater.inflate(R.layout.sticker_list, null, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_sticker);
        // setHasFixedSize tells the RecyclerView that changes to its adapter's content do not
        // change its own size, which lets it skip some layout passes.
        recyclerView.setHasFixedSize(true);
        Context context = photoEditorActivity.getApplicationContext();
        // The grid has six columns, so items fill a row left to right and then wrap to the next
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        StickerAdapter stickerAdapter;
        // The position picks the category: 0 is emoji, 1 is cute (the final else), 2 is fruit and
        // 3 is heart.
        if (position == 0) {
            Context applicationContext = photoEditorActivity.getApplicationContext();
            // Entries are relative paths of the form stickers/<category>/NN.webp with two-digit
            // numbers; how they are loaded is up to StickerAdapter.
            ArrayList<String> displayImages = new ArrayList<>();
            displayImages.add("stickers/emoji/01.webp");
            displayImages.add("stickers/emoji/02.webp");
            displayImages.add("stickers/emoji/03.webp");
            displayImages.add("stickers/emoji/04.webp");
            displayImages.add("stickers/emoji/05.webp");
            // The next numbers are handed to StickerListHelper.addPaths four at a time, together
            // with the same list.
            StickerListHelper.addPaths(displayImages, "stickers/emoji/06.webp", "stickers/emoji/07.webp", "stickers/emoji/08.webp", "stickers/emoji/09.webp");
            StickerListHelper.addPaths(displayImages, "stickers/emoji/10.webp", "stickers/emoji/11.webp", "stickers/emoji/12.webp", "stickers/emoji/13.webp");
            StickerListHelper.addPaths(displayImages, "stickers/emoji/14.webp", "stickers/emoji/15.webp", "stickers/emoji/16.webp", "stickers/emoji/17.webp");
            displayImages.add("stickers/emoji/18.webp");
            displayImages.add("stickers/emoji/19.webp");
            displayImages.add("stickers/emoji/20.webp");
            stickerAdapter = new StickerAdapter(applicationContext, displayImages, photoEditorActivity);
            recyclerView.setAdapter(stickerAdapter);
        } else if (position != 1) {
            // Fruit stickers for position 2, with paths numbered 01 to 27.
            if (position == 2) {
                Context applicationContext = photoEditorActivity.getApplicationContext();
                ArrayList<String> displayImages = new ArrayList<>();
                displayImages.add("stickers/fruit/01.webp");
                displayImages.add("stickers/fruit/02.webp");
                displayImages.add("stickers/fruit/03.webp");
                displayImages.add("stickers/fruit/04.webp");
                displayImages.add("stickers/fruit/05.webp");
                StickerListHelper.addPaths(displayImages, "stickers/fruit/06.webp", "stickers/fruit/07.webp", "stickers/fruit/08.webp", "stickers/fruit/09.webp");
                StickerListHelper.addPaths(displayImages, "stickers/fruit/10.webp", "stickers/fruit/11.webp", "stickers/fruit/12.webp", "stickers/fruit/13.webp");
                StickerListHelper.addPaths(displayImages, "stickers/fruit/14.webp", "stickers/fruit/15.webp", "stickers/fruit/16.webp", "stickers/fruit/17.webp");
                StickerListHelper.addPaths(displayImages, "stickers/fruit/18.webp", "stickers/fruit/19.webp", "stickers/fruit/20.webp", "stickers/fruit/21.webp");
                StickerListHelper.addPaths(displayImages, "stickers/fruit/22.webp", "stickers/fruit/23.webp", "stickers/fruit/24.webp", "stickers/fruit/25.webp");
                displayImages.add("stickers/fruit/26.webp");
                displayImages.add("stickers/fruit/27.webp");
                stickerAdapter = new StickerAdapter(applicationContext, displayImages, photoEditorActivity);
                recyclerView.setAdapter(stickerAdapter);
            } else if (position == 3) {
                Context applicationContext = photoEditorActivity.getApplicationContext();
                ArrayList<String> displayImages = new ArrayList<>();
                displayImages.add("stickers/heart/01.webp");
                displayImages.add("stickers/heart/02.webp");
                displayImages.add("stickers/heart/03.webp");
                displayImages.add("stickers/heart/04.webp");
                displayImages.add("stickers/heart/05.webp");
                StickerListHelper.addPaths(displayImages, "stickers/heart/06.webp", "stickers/heart/07.webp", "stickers/heart/08.webp", "stickers/heart/09.webp");
                StickerListHelper.addPaths(displayImages, "stickers/heart/10.webp", "stickers/heart/11.webp", "stickers/heart/12.webp", "stickers/heart/13.webp");
                StickerListHelper.addPaths(displayImages, "stickers/heart/14.webp", "stickers/heart/15.webp", "stickers/heart/16.webp", "stickers/heart/17.webp");
                StickerListHelper.addPaths(displayImages, "stickers/heart/18.webp", "stickers/heart/19.webp", "stickers/heart/20.webp", "stickers/heart/21.webp");
                displayImages.add("stickers/heart/22.webp");
                displayImages.add("stickers/heart/23.webp");
                displayImages.add("stickers/heart/24.webp");
                stickerAdapter = new StickerAdapter(applicationContext, displayImages, photoEditorActivity);
                recyclerView.setAdapter(stickerAdapter);
            }
        } else {
            // Position 1 lands here: cute stickers with paths numbered 01 to 28, the highest
            // number of the four categories.
            Context applicationContext = photoEditorActivity.getApplicationContext();
            ArrayList<String> displayImages = new ArrayList<>();
            displayImages.add("stickers/cute/01.webp");
            displayImages.add("stickers/cute/02.webp");
            displayImages.add("stickers/cute/03.webp");
            displayImages.add("stickers/cute/04.webp");
            displayImages.add("stickers/cute/05.webp");
            StickerListHelper.addPaths(displayImages, "stickers/cute/06.webp", "stickers/cute/07.webp", "stickers/cute/08.webp", "stickers/cute/09.webp");
            StickerListHelper.addPaths(displayImages, "stickers/cute/10.webp", "stickers/cute/11.webp", "stickers/cute/12.webp", "stickers/cute/13.webp");
            StickerListHelper.addPaths(displayImages, "stickers/cute/14.webp", "stickers/cute/15.webp", "stickers/cute/16.webp", "stickers/cute/17.webp");
            StickerListHelper.addPaths(displayImages, "stickers/cute/18.webp", "stickers/cute/19.webp", "stickers/cute/20.webp", "stickers/cute/21.webp");
            StickerListHelper.addPaths(displayImages, "stickers/cute/22.webp", "stickers/cute/23.webp", "stickers/cute/24.webp", "stickers/cute/25.webp");
            displayImages.add("stickers/cute/26.webp");
            displayImages.add("stickers/cute/27.webp");
            displayImages.add("stickers/cute/28.webp");
            stickerAdapter = new StickerAdapter(applicationContext, displayImages, photoEditorActivity);
            recyclerView.setAdapter(stickerAdapter);
        }
        // The adapter must add the page to the container itself, because the pager does not add
        // the returned object. A position outside 0 to 3 would get a grid with no adapter, but
        // getCount keeps positions within that range.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // object is the View returned by instantiateItem for this position, so the cast holds; the
        // page is removed and nothing else is released.
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        // The pager's page view is matched against the key that instantiateItem returned, and here
        // the two are the same view.
        return arg0.equals(arg1);
    }

    @Override
    public final int getCount() {
        // The count is fixed at four, one page per category branch in instantiateItem; adding a
        // category means raising this count and adding a branch there.
        return 4;
    }
}
