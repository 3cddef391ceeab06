package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.util.ToolHighlighter;
import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.VeevCollageActivity;
import com.Altator.women.Fashiondress.activities.SplashActivity;

/**
 * One listener serves two hosts. Id 0 handles the collage tool close and save buttons. Any other
 * id resets the splash editor.
 */
public final class CollageSplashClickListener implements View.OnClickListener {
    
	private final int id;
	private final g.d_2 host;
	
	public CollageSplashClickListener(g.d_2 host, int id) {
        this.id = id;
        this.host = host;
	}
	
   @Override
   public final void onClick(View view) {
	   switch (id) {
	   case 0:
		   // The host type must match id, or this cast throws ClassCastException.
		   VeevCollageActivity activity = (VeevCollageActivity) host;
		   VeevCollageActivity instance = VeevCollageActivity.instance;
           Drawable drawable = null;
           // Close buttons hide the tools and go back, then return so toolState stays unchanged.
           switch (view.getId()) {
               case R.id.imageViewCloseFilter:
               case R.id.imageViewCloseLayer:
               case R.id.imageViewCloseText:
               case R.id.imageViewClosebackground:
               case R.id.image_view_close_sticker:
                   activity.hideTools();
                   activity.onBackPressed();
                   return;
               case R.id.image_view_save_sticker:
                   activity.mainToolsLayout.setVisibility(View.VISIBLE);
                   throw null;
               case R.id.imageViewSaveFilter:
                   activity.mainToolsLayout.setVisibility(View.VISIBLE);
                   activity.filterLayout.setVisibility(View.GONE);
                   activity.collageView.updateLayout(true);
                   activity.collageView.setTouchEnable(true);
                   activity.hideTools();
                   break;
               case R.id.imageViewSaveLayer:
                   activity.mainToolsLayout.setVisibility(View.VISIBLE);
                   activity.layerLayout.setVisibility(View.GONE);
                   activity.hideTools();
                   // Saving layers copies layout, radian, padding and aspect ratio from
                   // collageView into the activity so they outlast this tool.
                   activity.layout = activity.collageView.getQueShotLayout();
                   activity.collageRadian = activity.collageView.getCollageRadian();
                   activity.collagePadding = activity.collageView.getCollagePadding();
                   activity.collageView.updateLayout(true);
                   activity.collageView.setTouchEnable(true);
                   activity.aspectRatio = activity.collageView.getAspectRatio();
                   break;
               case R.id.imageViewSaveText:
                   activity.mainToolsLayout.setVisibility(View.VISIBLE);
                   activity.textLayout.setVisibility(View.GONE);
                   activity.textToolsLayout.setVisibility(View.GONE);
                   activity.collageView.setHandlingSticker(null);
                   activity.collageView.updateLayout(true);
                   activity.textControlsLayout.setVisibility(View.GONE);
                   activity.hideTools();
                   break;
               case R.id.imageViewSavebackground:
                   activity.mainToolsLayout.setVisibility(View.VISIBLE);
                   activity.backgroundLayout.setVisibility(View.GONE);
                   activity.hideTools();
                   activity.collageView.updateLayout(true);
                   activity.collageView.setTouchEnable(true);
                   // Mode 0 is a plain color, so the background must be a ColorDrawable or the
                   // cast fails. Mode 1 counts as neither color nor bitmap, and any other mode as
                   // bitmap. Both of those keep the drawable.
                   if (activity.collageView.getBackgroundResourceMode() == 0) {
                       activity.currentBackground.isColor = true;
                       activity.currentBackground.isBitmap = false;
                       activity.currentBackground.color = ((ColorDrawable) activity.collageView.getBackground()).getColor();
                   } else {
                       if (activity.collageView.getBackgroundResourceMode() == 1) {
                           activity.currentBackground.isColor = false;
                           activity.currentBackground.isBitmap = false;
                       } else {
                           activity.currentBackground.isColor = false;
                           activity.currentBackground.isBitmap = true;
                       }
                       drawable = activity.collageView.getBackground();
                   }
                   // stays null for a plain color background
                   activity.currentBackground.drawable = drawable;
                   break;
               default:
                   return;
           }
           // Only the save branches reach this point. Close buttons and unknown views return
           // earlier.
           activity.toolState = 1;
           break;
	   default:
		   SplashActivity activity1 = (SplashActivity) host;
		
	        // Reset selects the reset tab, marks the other three unselected and gives all four the
	        // plain text color.
	        activity1.resetTab.setBackgroundResource(R.drawable.background_selected_color);
			activity1.colorTab.setBackgroundResource(R.drawable.background_unslelected);
			activity1.grayTab.setBackgroundResource(R.drawable.background_unslelected);
			activity1.zoomTab.setBackgroundResource(R.drawable.background_unslelected);
			ToolHighlighter.applyTextColor(activity1, R.color.text_color, activity1.resetTab);
			ToolHighlighter.applyTextColor(activity1, R.color.text_color, activity1.colorTab);
			ToolHighlighter.applyTextColor(activity1, R.color.text_color, activity1.grayTab);
			ToolHighlighter.applyTextColor(activity1, R.color.text_color, activity1.zoomTab);
			activity1.optionsLayout.setVisibility(View.GONE);
			// workingBitmap is rebuilt from sourceBitmap via toGrayscale. The view returns to
			// scale 1.0 and draw mode 0, and the recorded strokes are dropped.
			SplashActivity.workingBitmap = SplashActivity.toGrayscale(SplashActivity.sourceBitmap);
			SplashActivity.splashView.reset();
			SplashActivity.splashView.scaleFactor = 1.0f;
			SplashActivity.splashView.updateScale();
			SplashActivity.splashView.drawMode = 0;
			SplashActivity.splashView.updateMode();
			SplashActivity.splashView.redraw();
			SplashActivity.strokes.clear();
	   }
    }
}
