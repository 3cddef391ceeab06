/*
 * BaseAdapter for a grid of StickerEntry items. Each cell loads its sticker drawable with Picasso
 * and shows a selection badge only when badgeCount is above 0. Cells are recycled through a
 * GridViewHolder kept in the view's tag. The stickers array is public and held by reference, so
 * getView always reads its current contents.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Altator.women.Fashiondress.R;

import com.squareup.picasso.Picasso;

public final class StickerGridAdapter extends BaseAdapter {

	public final LayoutInflater inflater;
	public StickerEntry[] stickers;
	public StickerGridAdapter(Context context, StickerEntry[] imageIds) {
		
		final BitmapFactory.Options options = new BitmapFactory.Options();
		
		// The inflater is taken once from the given context and reused for every cell.
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		BitmapFactory
				.decodeResource(context.getResources(), 
						R.drawable.empty_photo);
		options.inSampleSize = 2;
		this.stickers = imageIds;
	}
	

	@Override
	public int getCount() {		
		return stickers.length;
	}

	@Override
	public Object getItem(int position) {		
		return stickers[position];
	}

	@Override
	public long getItemId(int position) {		
		// The position doubles as the id, so ids change whenever entries move in the array.
		return position;
	}
	
	/**
	 * Keeps the cell's image and badge views so a recycled cell skips findViewById.
	 */
	public static final class GridViewHolder {
		public final ImageView image;
		public final ImageView selectedBadge;
		
		public GridViewHolder(View view) {
			image = (ImageView) view.findViewById(R.id.imageView);
			selectedBadge = (ImageView) view.findViewById(R.id.image_view_item_selected);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = convertView;
		GridViewHolder viewHolder;
		// A new cell is inflated with a null parent and its holder saved as the tag; a recycled
		// cell reads its holder back from that tag.
		if (convertView == null) {		
			view = inflater.inflate(R.layout.sticker_grid_item, null);
			viewHolder = new GridViewHolder(view);
			view.setTag(viewHolder);			
		} else {
			viewHolder = (GridViewHolder) view.getTag();
		}
		// With a null callback, load results are not observed, so nothing happens on success or
		// failure.
		Picasso.get()
			.load(stickers[position].stickerId)
			.into(viewHolder.image, null);
		
		int badgeCount = stickers[position].badgeCount;
		ImageView iv = viewHolder.selectedBadge;
		// Only INVISIBLE and VISIBLE are toggled, so a badge set to GONE elsewhere stays GONE. For
		// example, badgeCount 2 shows the badge and 0 hides it.
		if (badgeCount > 0) {
			if (iv.getVisibility() == View.INVISIBLE)
				iv.setVisibility(View.VISIBLE);
		} else {
			if (iv.getVisibility() == View.VISIBLE)
				iv.setVisibility(View.INVISIBLE);
		}			
		return view;
	}

}
