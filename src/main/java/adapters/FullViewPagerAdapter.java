/*
 * Supplies ViewPager pages built from files. Each page is a new ImageView that Glide fills and
 * that is added to the container. That same view is the key ViewPager keeps for the page, which is
 * why isViewFromObject compares by identity and destroyItem removes the object cast back to a
 * View. A tap on any page flips the viewer's three buttons together.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.Altator.women.Fashiondress.activity.FullViewActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * One full-screen page per image file. Tapping a page shows or hides the viewer's buttons.
 */
public final class FullViewPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<File> files;
    public final FullViewActivity viewer;

    public FullViewPagerAdapter(Context context, ArrayList<File> files, FullViewActivity viewer) {
        this.context = context;
        this.files = files;
        this.viewer = viewer;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages rather than failing.
        return files == null ? 0 : files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(files.get(position)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share button's state is the reference, so all three buttons end up with the
                // same visibility; if share is visible, all three turn invisible.
                int visibility = viewer.shareButton.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
                viewer.deleteButton.setVisibility(visibility);
                viewer.shareButton.setVisibility(visibility);
                viewer.whatsappShareButton.setVisibility(visibility);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Pages are rebuilt after a deletion, so a removed file never stays on screen. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
