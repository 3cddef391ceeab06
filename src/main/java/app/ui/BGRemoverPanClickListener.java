/*
 * Switches the background remover into pan mode: the image view starts panning, isPanMode is set,
 * selectMode receives 5, and the draw view is put in mode 0 and redrawn.
 */
package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.BGRemoverActivity;

public final class BGRemoverPanClickListener implements View.OnClickListener {
    

	private final BGRemoverActivity activity;
	
	
	public BGRemoverPanClickListener(BGRemoverActivity activity) {
		this.activity = activity;
	}

   @Override
   public void onClick(View view) {
	   activity.imageView.setPan(true);
		activity.isPanMode = true;
		activity.selectMode(5);
		activity.drawView.setMode(0);
		activity.drawView.invalidate();
   }
}
