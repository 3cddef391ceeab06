/*
 * Lists the media store's image paths in a grid, and a tap on one goes to pick. With multiChoice
 * false, pick replaces selectedItems with that one path and hands it on at once. With multiChoice
 * true, picks pile up in selectedItems and, as thumbnails, in selectedContainer, in the same
 * order, until Done. deliver passes a copy of the picks to listener and, when it closes, empties
 * both the list and the strip before hiding the gallery. The host sets listener, multiChoice,
 * maxCount and closeOnPick before the view is made, because maxCount is read into the label there.
 */
package gallery;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo gallery shown in place over the home screen: the device's pictures in a grid, picked one
 * at a time (singleChoice) or up to maxCount together into the strip at the bottom (multiChoice).
 * A single pick, or Done, hands the paths to the listener.
 */
public class GalleryFragment extends Fragment {
    /** Receives the picked paths. */
    public interface OnPickListener {
        void onPicked(ArrayList<String> paths);
    }

    /**
     * It may be null; deliver then sends nothing but still clears and closes as usual.
     */
    public OnPickListener listener;
    public boolean singleChoice = true;
    public boolean multiChoice;
    /**
     * Only single picks read this, because Done always closes.
     */
    public boolean closeOnPick = true;
    /**
     * Caps multi-choice picks: pick refuses any more, and trimSelection cuts back to it.
     */
    public int maxCount = 1;
    public TextView maxLabel;
    public ViewGroup selectedContainer;
    public final List<String> selectedItems = new ArrayList<>();
    public final List<String> photos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        maxLabel = view.findViewById(R.id.gallery_max);
        // This text is also shown as the toast when the strip is full, so it must be set before
        // any pick.
        maxLabel.setText(String.format(getString(R.string.gallery_lib_max), maxCount));
        selectedContainer = view.findViewById(R.id.gallery_selected);
        view.findViewById(R.id.gallery_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        view.findViewById(R.id.gallery_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(true);
            }
        });
        RecyclerView grid = view.findViewById(R.id.gallery_grid);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The photos are read before the adapter is set, so its first count is already right.
        loadPhotos();
        grid.setAdapter(new PhotoAdapter());
        // Picks kept from an earlier view are shown again, so the strip still matches
        // selectedItems after the view is remade.
        for (String path : selectedItems) {
            addThumb(path);
        }
    }

    /** The media store's pictures, newest first; none when it cannot be read. */
    private void loadPhotos() {
        photos.clear();
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor leaves the list empty; the try block closes a cursor that is not null
            // in every case.
            while (cursor != null && cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // A RuntimeException, such as a SecurityException when the read permission is missing,
            // keeps whatever rows were read before it.
            Log.w("GalleryFragment", "media store not readable", e);
        }
    }

    /** A tap on a photo: single choice delivers it at once; multi choice adds it to the strip. */
    public void pick(String path) {
        if (!multiChoice) {
            selectedItems.clear();
            selectedItems.add(path);
            deliver(false);
        } else if (selectedItems.size() >= maxCount) {
            Toast.makeText(getContext(), maxLabel.getText(), Toast.LENGTH_SHORT).show();
        } else {
            selectedItems.add(path);
            addThumb(path);
        }
    }

    /** Shows a pick in the strip; tapping it there takes it back. */
    private void addThumb(String path) {
        // This turns 64 dp into pixels, e.g. 128 px at density 2.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        ImageView thumb = new ImageView(getContext());
        thumb.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        thumb.setPadding(2, 2, 2, 2);
        Picasso.get().load(new File(path)).resize(size, size).centerCrop().into(thumb);
        thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strip children and selectedItems are appended together, so a thumb's index in
                // the strip is also its pick's index in the list.
                selectedItems.remove(selectedContainer.indexOfChild(v));
                selectedContainer.removeView(v);
            }
        });
        selectedContainer.addView(thumb);
    }

    /** Drops the picks beyond maxCount, from the list and from the strip. */
    public void trimSelection() {
        while (selectedItems.size() > maxCount) {
            // Picks are dropped from the end, e.g. maxCount 2 with four picks removes the last
            // two.
            selectedItems.remove(selectedItems.size() - 1);
        }
        // The strip is null until the view is made, so a trim before then touches only the list.
        while (selectedContainer != null && selectedContainer.getChildCount() > maxCount) {
            selectedContainer.removeViewAt(selectedContainer.getChildCount() - 1);
        }
    }

    private void deliver(boolean done) {
        // An empty selection sends nothing and leaves the gallery open.
        if (selectedItems.isEmpty()) {
            return;
        }
        if (listener != null) {
            // A copy goes out, so clearing selectedItems below does not empty the listener's list.
            listener.onPicked(new ArrayList<>(selectedItems));
        }
        // Done always closes. A single pick closes only with closeOnPick; otherwise its path stays
        // in selectedItems until the next tap replaces it.
        if (done || closeOnPick) {
            selectedItems.clear();
            if (selectedContainer != null) {
                selectedContainer.removeAllViews();
            }
            close();
        }
    }

    /** Hides the gallery and the container it sits in. */
    public void close() {
        View view = getView();
        // A detached view has no parent, so the parent is hidden only while the view still sits in
        // one.
        if (view != null && view.getParent() instanceof View) {
            ((View) view.getParent()).setVisibility(View.GONE);
        }
        if (isAdded()) {
            // The hide is committed allowing state loss, so closing still works after the host's
            // state has been saved.
            getParentFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    /** The grid of device photos, three to a row. */
    final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return photos.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Each cell is 110 dp tall, and its width fills one of the three grid columns.
            int size = (int) (110 * parent.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            image.setPadding(2, 2, 2, 2);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String path = photos.get(position);
            ImageView image = (ImageView) holder.itemView;
            // Each cell loads a 200 by 200 centre crop, whatever its size on screen.
            Picasso.get().load(new File(path)).resize(200, 200).centerCrop().into(image);
            // The listener is set again on every bind, so a recycled cell sends the path it now
            // shows, not the one it held before.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(path);
                }
            });
        }
    }
}
