/*
 * BaseAdapter for a navigation list of sticker categories, pairing each icon drawable with the
 * label at the same index. The count comes from iconIds, and both arrays hold 19 entries. getItem
 * and getItemId return the fixed values null and 0, and every getView inflates a fresh row instead
 * of reusing convertView.
 */
package app.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Altator.women.Fashiondress.R;

public final class StickerNavAdapter extends BaseAdapter {

	public final Context context;
	/* We should make sure that there is the same number of icons and labels */
	
	public final int[] iconIds = {R.drawable.xmas29,R.drawable.hny19, R.drawable.glasses_02, R.drawable.accessory_03, R.drawable.mask_2, 
			R.drawable.tb_8,R.drawable.beard_11,R.drawable.wig_02, R.drawable.snap_flower_crown_0, R.drawable.comic_02,
			R.drawable.list_icon_emotion_3, R.drawable.list_icon_love, R.drawable.list_icon_love_bird, R.drawable.list_icon_monster, 
			R.drawable.list_icon_flag,R.drawable.hat_04,R.drawable.a1,R.drawable.b1,R.drawable.b42};
	
	/**
	 * Labels follow iconIds by index; for example, position 2 shows glasses_02 with "Goggles".
	 */
	public final String[] labels = {"Merry Christmas", "Happy New Year","Goggles","Tattoo","Mask","Tarban","Beard","Wig",
			"Flower queen","Quotes", "Emoji", "Love", "Love Birds", "Monsters","Flags","Hat","Lion","Cat","Animal"};
	
	public StickerNavAdapter(Context context) {
		this.context = context;				
	}
	
	@Override
	public int getCount() {
		return iconIds.length;		
	}
	

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers must use the position with iconIds or labels
		// instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * convertView is ignored, so each call, including during scrolling, inflates a new row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.sticker_nav_list_item, parent, false);
		
		TextView labelTextView = (TextView) view.findViewById(R.id.nav_list_text);
		ImageView iconImageView = (ImageView) view.findViewById(R.id.nav_list_image);
		
		labelTextView.setText(labels[position]);
		Resources res = context.getResources();
        // Resources.getDrawable(int) loads the icon without a theme, and an id that is not in the
        // resources throws Resources.NotFoundException.
        Drawable icon = res.getDrawable(iconIds[position]);
		iconImageView.setImageDrawable(icon);
		
		return view;
	}
	
	
}
