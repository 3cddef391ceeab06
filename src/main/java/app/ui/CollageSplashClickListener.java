/*
 * Handles clicks for two hosts, chosen by the id given at construction. With id 0 the host is the
 * collage editor. Its close buttons hide the tools and go back. Each save button restores the
 * tools list and re-enables collage controls, then sets mode to 1; the layout and background saves
 * also store the edited values. Any other id treats the host as the splash editor and resets it to
 * manual grayscale editing through static SplashActivity state: button highlighting, a regenerated
 * grayscale bitmap, the splash view's scale, mode and brush, and the stroke list.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import style.ToolHighlighter;
import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.VeevCollageActivity;
import com.Altator.women.Fashiondress.activities.SplashActivity;

public final class CollageSplashClickListener implements View.OnClickListener {
    
	/**
	 * 0 requires the host to be a VeevCollageActivity and any other value a SplashActivity; a
	 * mismatched host fails the cast with ClassCastException on the first click.
	 */
	private final int id;
	private final androidx.appcompat.app.AppCompatActivity host;
	
	public CollageSplashClickListener(androidx.appcompat.app.AppCompatActivity host, int id) {
        this.id = id;
        this.host = host;
	}
	
   @Override
   public final void onClick(View view) {
	   switch (id) {
	   case 0:
		   VeevCollageActivity activity = (VeevCollageActivity) host;
		   VeevCollageActivity instance = VeevCollageActivity.instance;
           Drawable drawable = null;
           // Close buttons hide the tools and go back, then return so mode stays unchanged.
           switch (view.getId()) {
               case R.id.imageViewCloseFilter:
               case R.id.imageViewCloseLayer:
               case R.id.imageViewCloseText:
               case R.id.imageViewClosebackground:
               case R.id.image_view_close_sticker:
                   activity.hideTools();
                   activity.onBackPressed();
                   return;
               // Sticker save stores no values of its own; it only restores the tools list and
               // hands touch back to the collage view.
               case R.id.image_view_save_sticker:
                   activity.toolsRecycler.setVisibility(View.VISIBLE);
                   activity.collageView.setControlsEnabled(true);
                   activity.collageView.setTouchEnable(true);
                   activity.hideTools();
                   break;
               case R.id.imageViewSaveFilter:
                   activity.toolsRecycler.setVisibility(View.VISIBLE);
                   activity.filterPanel.setVisibility(View.GONE);
                   activity.collageView.setControlsEnabled(true);
                   activity.collageView.setTouchEnable(true);
                   activity.hideTools();
                   break;
               // Copies the view's current layout, corner radian, padding and aspect ratio into
               // the activity, so the activity holds the values chosen in the panel.
               case R.id.imageViewSaveLayer:
                   activity.toolsRecycler.setVisibility(View.VISIBLE);
                   activity.changeLayoutPanel.setVisibility(View.GONE);
                   activity.hideTools();
                   activity.layout = activity.collageView.getQueShotLayout();
                   activity.savedRadian = activity.collageView.getCollageRadian();
                   activity.savedPadding = activity.collageView.getCollagePadding();
                   activity.collageView.setControlsEnabled(true);
                   activity.collageView.setTouchEnable(true);
                   activity.aspectRatio = activity.collageView.getAspectRatio();
                   break;
               case R.id.imageViewSaveText:
                   activity.toolsRecycler.setVisibility(View.VISIBLE);
                   activity.addTextLayout.setVisibility(View.GONE);
                   activity.confirmTextPanel.setVisibility(View.GONE);
                   // Clearing the handling sticker leaves no text selected once the text panels
                   // are gone.
                   activity.collageView.setHandlingSticker(null);
                   activity.collageView.setControlsEnabled(true);
                   activity.confirmSaveText.setVisibility(View.GONE);
                   activity.hideTools();
                   break;
               case R.id.imageViewSavebackground:
                   activity.toolsRecycler.setVisibility(View.VISIBLE);
                   activity.backgroundPanel.setVisibility(View.GONE);
                   activity.hideTools();
                   activity.collageView.setControlsEnabled(true);
                   activity.collageView.setTouchEnable(true);
                   // Mode 0 is treated as a plain color: the background is cast to ColorDrawable
                   // and only its int color is kept, so this mode requires a ColorDrawable
                   // background.
                   if (activity.collageView.getBackgroundResourceMode() == 0) {
                       activity.backgroundState.isColor = true;
                       activity.backgroundState.hasDrawable = false;
                       activity.backgroundState.colorOrResId = ((ColorDrawable) activity.collageView.getBackground()).getColor();
                   } else {
                       // Mode 1 and every other mode both keep the background drawable itself;
                       // they differ only in hasDrawable, which is false for 1 and true otherwise.
                       if (activity.collageView.getBackgroundResourceMode() == 1) {
                           activity.backgroundState.isColor = false;
                           activity.backgroundState.hasDrawable = false;
                       } else {
                           activity.backgroundState.isColor = false;
                           activity.backgroundState.hasDrawable = true;
                       }
                       drawable = activity.collageView.getBackground();
                   }
                   // stays null for a plain color background
                   activity.backgroundState.drawable = drawable;
                   break;
               default:
                   return;
           }
           // Only the save cases reach here, setting mode 1 after their panel work.
           activity.mode = 1;
           break;
	   default:
		   SplashActivity activity1 = (SplashActivity) host;
		
	        // Manual gets the selected background and the other three get the unselected one; all
	        // four then receive the same text_color tint.
	        activity1.manualButton.setBackgroundResource(R.drawable.background_selected_color);
			activity1.colorButton.setBackgroundResource(R.drawable.background_unslelected);
			activity1.grayButton.setBackgroundResource(R.drawable.background_unslelected);
			activity1.zoomButton.setBackgroundResource(R.drawable.background_unslelected);
			ToolHighlighter.tint(activity1, R.color.text_color, activity1.manualButton);
			ToolHighlighter.tint(activity1, R.color.text_color, activity1.colorButton);
			ToolHighlighter.tint(activity1, R.color.text_color, activity1.grayButton);
			ToolHighlighter.tint(activity1, R.color.text_color, activity1.zoomButton);
			activity1.colorsLayout.setVisibility(View.GONE);
			// Rebuilding workingBitmap from sourceBitmap in grayscale drops earlier splash
			// coloring. The view is then reset, returned to scale 1 and fitted, and only after
			// that are mode 0 and its brush applied and the view redrawn.
			SplashActivity.workingBitmap = SplashActivity.toGrayscale(SplashActivity.sourceBitmap);
			SplashActivity.splashView.reset();
			SplashActivity.splashView.scale = 1.0f;
			SplashActivity.splashView.fit();
			SplashActivity.splashView.mode = 0;
			SplashActivity.splashView.updateBrush();
			SplashActivity.splashView.redraw();
			SplashActivity.strokes.clear();
	   }
    }
}
