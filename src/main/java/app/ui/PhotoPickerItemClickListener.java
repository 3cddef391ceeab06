/*
 * Handles a tap on one picker photo: the cell's selection mark is shown, then the path is routed
 * by the picker's showMainActivity flag. False opens PhotoEditorActivity with the path under
 * SELECTED_PHOTOS. True asks the live collage activity to load the path with LoadImageTask. The
 * picker finishes in both cases.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.model.PhotoItem;
import app.listener.PhotoSelectionListener;
import com.Altator.women.Fashiondress.PhotoPickerActivity;
import com.Altator.women.Fashiondress.VeevCollageActivity;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

public final class PhotoPickerItemClickListener implements View.OnClickListener {
	private final PhotoPickerAdapter owner;
	private final PhotoPickerAdapter.PhotoViewHolder item;
	private final PhotoItem entry;

	public PhotoPickerItemClickListener(PhotoPickerAdapter adapter, PhotoPickerAdapter.PhotoViewHolder holder, PhotoItem photoItem) {
		owner = adapter;
		item = holder;
		entry = photoItem;
	}

	@Override
	public void onClick(View view) {
		item.selectedMark.setVisibility(View.VISIBLE);
		PhotoSelectionListener selectionListener = owner.selectionListener;
		int selectedPos = item.getAdapterPosition();
		owner.selectedPaths.size();
		boolean selected = owner.selectedPaths.contains(entry.path);
		// The adapter's selectionListener must be a PhotoPickerActivity.PhotoListener or this cast
		// throws; its activity supplies the flag and the context used to start and finish.
		PhotoPickerActivity listenerActivity = ((PhotoPickerActivity.PhotoListener) selectionListener).activity;
		boolean photoSelected = listenerActivity.showMainActivity;
		String selectedPath = entry.path;
		if (!photoSelected) {
			Intent editorIntent = new Intent(listenerActivity, PhotoEditorActivity.class);
			editorIntent.putExtra("SELECTED_PHOTOS", selectedPath);
			listenerActivity.startActivity(editorIntent);
		}else {
			VeevCollageActivity instance = VeevCollageActivity.instance;
			// Null once the collage is destroyed; its view would get the photo no more.
			if (instance != null) instance.new LoadImageTask().execute(new String[]{selectedPath});
		}
		listenerActivity.finish();
	}
}
