/*
 * Fills a sticker strip from the app's assets each time the view is made, and shows the source
 * photo beneath stickerView. The shared ImageLoadManager is set up before the StickerAdapter is
 * built. Paths are gathered under stickers/ one folder deep, in the order the asset manager lists
 * them. The adapter has them all before it is attached to the strip.
 */
package editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import com.infiapp.imagelibrary.editimage.view.StickerView;

import java.io.IOException;

import app.colorpanel.StickerAdapter;
import imageloader.ImageLoadManager;
import imageloader.LoaderConfiguration;

/**
 * Sticker page of the edit-image library: the stickers of the app's assets (stickers/<set>/) in a
 * strip; a tap puts one on stickerView over EditorFragment.sourceBitmap.
 */
public class StickerFragment extends Fragment {
    public StickerView stickerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_sticker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) view.findViewById(R.id.image_edit_sticker)).setImageBitmap(EditorFragment.sourceBitmap);
        stickerView = view.findViewById(R.id.sticker_edit_view);
        // The loader is one shared instance, and an existing configuration is kept, so only the
        // first view to get here sets it up.
        if (ImageLoadManager.getInstance().configuration == null) {
            ImageLoadManager.getInstance().init(new LoaderConfiguration(requireContext()));
        }

        StickerAdapter adapter = new StickerAdapter(this);
        try {
            for (String entry : getResources().getAssets().list("stickers")) {
                String[] names = getResources().getAssets().list("stickers/" + entry);
                // Listing a file rather than a folder gives no names, so a top-level file under
                // stickers/ is kept as a path of its own.
                if (names.length == 0) {
                    adapter.paths.add("stickers/" + entry); // a file
                }
                // Only one level is walked: every name inside a set folder is added as a path just
                // as it is listed.
                for (String name : names) {
                    adapter.paths.add("stickers/" + entry + "/" + name);
                }
            }
        } catch (IOException e) {
            // A failed listing is only printed; the paths found before it stay in the adapter and
            // are shown.
            e.printStackTrace();
        }
        RecyclerView strip = view.findViewById(R.id.recycler_edit_stickers);
        strip.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(adapter);
    }
}
